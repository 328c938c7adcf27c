/*
 * Keeps the rows of an SNMP MIB table, one per managed entry, each indexed by the entry's single
 * integer ifIndex. Entries are added and removed directly. Get, get-next, set and check requests
 * first turn the request index into a row, then hand the column number to one shared meta node.
 * That node is pointed at one row at a time, so each call binds the row with setInstance and runs
 * the operation in a block synchronized on the table, which stops two requests from swapping rows
 * under each other.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class TableNetraCtPhysPathTpTable
    extends RegSnmpMibTable
    implements java.io.Serializable {

    /**
     * One meta object shared by all rows, aimed at a row by setInstance before every get, set,
     * check or get-next.
     */
    private NetraCtPhysPathTpEntryMeta node;

    public TableNetraCtPhysPathTpTable(SnmpMib myMib) {
        super(myMib);
        node = new NetraCtPhysPathTpEntryMeta(myMib);
    }

    public TableNetraCtPhysPathTpTable(SnmpMib myMib, MBeanServer server) {
        this(myMib);
        // Stores the server in the inherited field; the one-argument constructor leaves that field
        // as the superclass sets it.
        super.server = server;
    }

    public synchronized void addEntry(NetraCtPhysPathTpEntryMBean entry)
           throws SnmpStatusException {
        // The index is built from the entry itself, so the row sits under whatever ifIndex the
        // entry reports when it is added.
        addEntry(buildSnmpIndex(entry), entry);
    }

    protected SnmpOid buildOidFromIndex(SnmpIndex index)
            throws SnmpStatusException {
        SnmpOid result = new SnmpOid();
        // This table's index has exactly one component; any other count cannot name a row and is
        // reported as noSuchName.
        if (index.getNbComponents() != 1)
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        try {
            // Appends the integer component's sub-identifier to the empty OID, so an index of 7
            // gives the OID 7.
            SnmpInt.appendToOid((SnmpOid) index.getComponents().elementAt(0),
                                result);
        } catch(ArrayIndexOutOfBoundsException ae) {
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        return result;
    }
    public SnmpIndex buildSnmpIndex(NetraCtPhysPathTpEntryMBean entry)
        throws SnmpStatusException {
        SnmpOid[] index = new SnmpOid[1];
        // ifIndex 4 becomes a one-component index whose OID is 4.
        index[0] = new SnmpInt(entry.getIfIndex()).toOid();

        SnmpIndex result = new SnmpIndex(index);
        return result;
    }
    public SnmpIndex buildSnmpIndex(long[] id, int start)
            throws SnmpStatusException {
        SnmpOid[] index = new SnmpOid[1];
        {
            int i = 0;
            // Takes the integer sub-identifier at position start, e.g. id {2, 9} with start 1
            // gives the component 9.
            index[i] = SnmpInt.toOid(id, start);
        }
        SnmpIndex result = new SnmpIndex(index);
        return result;
    }
    public void checkValueOfEntry(SnmpValue value, Object rowO, long var)
           throws SnmpStatusException {
        // The meta node takes the column as an array plus a position, so var is wrapped in a
        // one-element array read at 0.
        long[] row = new long[1];
    row[0] = var;
        NetraCtPhysPathTpEntryMBean entry = (NetraCtPhysPathTpEntryMBean) rowO;
        synchronized(this) {
            node.setInstance(entry);
            node.check(value, row, 0);
        }
    }
    public synchronized NetraCtPhysPathTpEntryMBean[] getEntries() {
        Object[] entries = getBasicEntries();
        NetraCtPhysPathTpEntryMBean[] result;
        // Copies the untyped entries into a typed array; the method lock keeps the copy from
        // interleaving with the synchronized addEntry.
        result = new NetraCtPhysPathTpEntryMBean[entries.length];
        java.lang.System.arraycopy(entries, 0, result, 0, entries.length);
        return result;
    }
    
    protected String getEntryName(Object rowO) throws SnmpStatusException {
        NetraCtPhysPathTpEntryMBean entry = (NetraCtPhysPathTpEntryMBean) rowO;
	// Builds the JMX object name with the table class as domain, a fixed name key, then the
	// ifIndex key, e.g. ending in IfIndex=4 for ifIndex 4.
	String name = new StringBuffer()
	.append("TableNetraCtPhysPathTpTable")
	.append(":")
	.append("name=com.sun.ctmgx.snmp.NetraCtPhysPathTpEntry")
			.append(",")
	            .append("IfIndex")
		    .append("=")
 			.append(entry.getIfIndex().toString())
	        .toString();
	return name;
    }
    protected SnmpVarBind getNextVarEntry(SnmpIndex index, long var)
            throws SnmpStatusException {
        long[] row = new long[1];
    row[0] = var;
        // Built before the lookup so the fallback below can extend it.
        SnmpOid oid = buildOidFromIndex(index);
        NetraCtPhysPathTpEntryMBean entry = null;
        SnmpVarBind result = null;
        try {
            entry = (NetraCtPhysPathTpEntryMBean) getEntry(index);
        } catch(SnmpStatusException se) {
            // If entry does not exist, returns next entry
            // if any.
            oid.insert(var);
            // Prepending var and then nodeId turns index 5 into nodeId.var.5, e.g. 1.3.5 for node
            // 1 and column 3, and the table-wide getNext searches onward from that full OID.
            oid.insert(nodeId);

            return getNext(oid.longValue(), 0);
        }
        synchronized(this) {
            node.setInstance(entry);
            result = node.getNext(row, 0);
        }
        // Completes the binding's OID so it ends with this row's index and starts with nodeId.
        result.appendInOid(oid);
        result.insertInOid(nodeId);
        return result;
    }
    protected SnmpValue getValueOfEntry(SnmpIndex index, long var)
            throws SnmpStatusException {
        long[] row = new long[1];
    row[0] = var;
        // A failed lookup propagates to the caller here; only get-next has a fallback.
        NetraCtPhysPathTpEntryMBean entry = (NetraCtPhysPathTpEntryMBean) getEntry(index);
        synchronized(this) {
            node.setInstance(entry);
            return node.get(row, 0);
        }
    }
    public void removeEntry(NetraCtPhysPathTpEntryMBean entry) {
        // The cast to Object selects the inherited removal instead of recursing into this
        // overload.
        removeEntry((Object) entry);
    }
    public SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex index, long var)
            throws SnmpStatusException {
        long[] row = new long[1];
    row[0] = var;
        NetraCtPhysPathTpEntryMBean entry = (NetraCtPhysPathTpEntryMBean) getEntry(index);
        synchronized(this) {
            node.setInstance(entry);
            node.set(value, row, 0);
            // Reads the column back after the set, so the response holds the value the entry keeps
            // afterwards.
            return node.get(row, 0);
        }
    }
}
 //  Class TableNetraCtPhysPathTpTable
