/*
 * Keeps the rows of an SNMP MIB table, each indexed by the single integer entPhysicalIndex of its
 * entry. Rows are added and removed directly. Get, get-next, set and check requests resolve the
 * request index to a row and then delegate the column to one shared meta node. Because that node
 * serves one row at a time, every call pairs setInstance with the operation inside a block
 * synchronized on the table, so concurrent requests cannot interleave between binding and use.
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

public class TableNetraCtPlugInUnitTable
    extends RegSnmpMibTable
    implements java.io.Serializable {

    /**
     * Single meta object for all rows; setInstance must precede each operation on it.
     */
    private NetraCtPlugInUnitEntryMeta node;

    public TableNetraCtPlugInUnitTable(SnmpMib myMib) {
        super(myMib);
        node = new NetraCtPlugInUnitEntryMeta(myMib);
    }

    public TableNetraCtPlugInUnitTable(SnmpMib myMib, MBeanServer server) {
        this(myMib);
        // Stores the server in the inherited field; the one-argument constructor does not set it.
        super.server = server;
    }

    public synchronized void addEntry(NetraCtPlugInUnitEntryMBean entry)
           throws SnmpStatusException {
        // The index comes from the entry's entPhysicalIndex, so the row is filed under that value
        // as read at insertion.
        addEntry(buildSnmpIndex(entry), entry);
    }

    protected SnmpOid buildOidFromIndex(SnmpIndex index)
            throws SnmpStatusException {
        SnmpOid result = new SnmpOid();
        // Only a one-component index can name a row here; any other count is reported as
        // noSuchName.
        if (index.getNbComponents() != 1)
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        try {
            // Appends the component's integer sub-identifier to the empty OID, so index 12 yields
            // the OID 12.
            SnmpInt.appendToOid((SnmpOid) index.getComponents().elementAt(0),
                                result);
        } catch(ArrayIndexOutOfBoundsException ae) {
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        return result;
    }
    public SnmpIndex buildSnmpIndex(NetraCtPlugInUnitEntryMBean entry)
        throws SnmpStatusException {
        SnmpOid[] index = new SnmpOid[1];
        // entPhysicalIndex 12 becomes a one-component index whose OID is 12.
        index[0] = new SnmpInt(entry.getEntPhysicalIndex()).toOid();

        SnmpIndex result = new SnmpIndex(index);
        return result;
    }
    protected SnmpIndex buildSnmpIndex(Object entry)
           throws SnmpStatusException {
        // Lets callers holding only an Object get the same index, by casting and delegating to the
        // typed overload.
        return buildSnmpIndex((NetraCtPlugInUnitEntryMBean) entry);
    } 

    public SnmpIndex buildSnmpIndex(long[] id, int start)
            throws SnmpStatusException {
        SnmpOid[] index = new SnmpOid[1];
        {
            int i = 0;
            // Reads the integer at position start of id, e.g. id {5, 12} with start 1 gives the
            // component 12.
            index[i] = SnmpInt.toOid(id, start);
        }
        SnmpIndex result = new SnmpIndex(index);
        return result;
    }
    public void checkValueOfEntry(SnmpValue value, Object rowO, long var)
           throws SnmpStatusException {
        long[] row = new long[1];
    // The meta node addresses the column through an array and a position, hence the one-element
    // array read at 0.
    row[0] = var;
        NetraCtPlugInUnitEntryMBean entry = (NetraCtPlugInUnitEntryMBean) rowO;
        synchronized(this) {
            node.setInstance(entry);
            node.check(value, row, 0);
        }
    }
    public synchronized NetraCtPlugInUnitEntryMBean[] getEntries() {
        Object[] entries = getBasicEntries();
        NetraCtPlugInUnitEntryMBean[] result;
        result = new NetraCtPlugInUnitEntryMBean[entries.length];
        // Copies into a typed array under the table lock, so the snapshot is not taken halfway
        // through a synchronized add.
        java.lang.System.arraycopy(entries, 0, result, 0, entries.length);
        return result;
    }
    
    protected String getEntryName(Object rowO) throws SnmpStatusException {
        NetraCtPlugInUnitEntryMBean entry = (NetraCtPlugInUnitEntryMBean) rowO;
	// Builds the JMX object name: table class as domain, a fixed name key, then e.g.
	// EntPhysicalIndex=12 for index 12.
	String name = new StringBuffer()
	.append("TableNetraCtPlugInUnitTable")
	.append(":")
	.append("name=com.sun.ctmgx.snmp.NetraCtPlugInUnitEntry")
			.append(",")
	            .append("EntPhysicalIndex")
		    .append("=")
 			.append(entry.getEntPhysicalIndex())
	        .toString();
	return name;
    }
    protected SnmpVarBind getNextVarEntry(SnmpIndex index, long var)
            throws SnmpStatusException {
        long[] row = new long[1];
    row[0] = var;
        // Computed first so the not-found path can reuse it.
        SnmpOid oid = buildOidFromIndex(index);
        NetraCtPlugInUnitEntryMBean entry = null;
        SnmpVarBind result = null;
        try {
            entry = (NetraCtPlugInUnitEntryMBean) getEntry(index);
        } catch(SnmpStatusException se) {
            // If entry does not exist, returns next entry
            // if any.
            oid.insert(var);
            // Prepending var and then nodeId gives nodeId.var.index, e.g. 2.4.12 for node 2,
            // column 4 and index 12, and the table-wide getNext continues from that OID.
            oid.insert(nodeId);

            return getNext(oid.longValue(), 0);
        }
        synchronized(this) {
            node.setInstance(entry);
            result = node.getNext(row, 0);
        }
        // Completes the returned OID so it ends with this row's index and begins with nodeId.
        result.appendInOid(oid);
        result.insertInOid(nodeId);
        return result;
    }
    protected SnmpValue getValueOfEntry(SnmpIndex index, long var)
            throws SnmpStatusException {
        long[] row = new long[1];
    row[0] = var;
        // Unlike get-next, a failed lookup here goes straight to the caller.
        NetraCtPlugInUnitEntryMBean entry = (NetraCtPlugInUnitEntryMBean) getEntry(index);
        synchronized(this) {
            node.setInstance(entry);
            return node.get(row, 0);
        }
    }
    public void removeEntry(NetraCtPlugInUnitEntryMBean entry) {
        // Casting to Object reaches the inherited removal rather than calling this method again.
        removeEntry((Object) entry);
    }
    public SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex index, long var)
            throws SnmpStatusException {
        long[] row = new long[1];
    row[0] = var;
        NetraCtPlugInUnitEntryMBean entry = (NetraCtPlugInUnitEntryMBean) getEntry(index);
        synchronized(this) {
            node.setInstance(entry);
            node.set(value, row, 0);
            // The value is read back after the set, so the reply reflects what the entry holds
            // afterwards.
            return node.get(row, 0);
        }
    }
}
 //  Class TableNetraCtPlugInUnitTable
