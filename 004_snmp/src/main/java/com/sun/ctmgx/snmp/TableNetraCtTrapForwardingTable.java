/*
 * Holds the rows of an SNMP table indexed by one integer, and can also create rows on request.
 * Rows enter through addEntry, which derives the index from the entry, or through two
 * createNewEntry paths: one from a plain int that also marks the row createAndGo, and one from a
 * request index that fills in only the index field. Every get, set, check and get-next binds its
 * row to the one shared meta node with setInstance inside a block synchronized on the table, so
 * concurrent requests cannot switch rows mid-operation. Row names follow the JMX layout built by
 * getEntryName.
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

public class TableNetraCtTrapForwardingTable
        extends RegSnmpMibTable implements TableNetraCtTrapForwardingTableMBean, java.io.Serializable {

    /**
     * Shared by all rows and visible to subclasses; it must be aimed at a row with setInstance
     * before each use.
     */
    protected NetraCtTrapForwardingEntryMeta node;

    public TableNetraCtTrapForwardingTable(SnmpMib myMib) {
        super(myMib);
        node = new NetraCtTrapForwardingEntryMeta(myMib);
    }

    public TableNetraCtTrapForwardingTable(SnmpMib myMib, MBeanServer server) {
        this(myMib);
        // Sets the inherited server field, which a subclass can use to register new rows.
        super.server = server;
    }

    public synchronized void addEntry(NetraCtTrapForwardingEntryMBean entry)
            throws SnmpStatusException {
        // Files the entry under its own trap-forwarding index, read at the time of the call.
        addEntry(buildSnmpIndex(entry), entry);
    }

    protected SnmpOid buildOidFromIndex(SnmpIndex index)
            throws SnmpStatusException {
        SnmpOid result = new SnmpOid();
        // A one-component index is required; otherwise the request names no row and gets
        // noSuchName.
        if (index.getNbComponents() != 1) {
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        try {
            // Appends the single integer sub-identifier, so index 3 gives the OID 3.
            SnmpInt.appendToOid((SnmpOid) index.getComponents().elementAt(0), result);
        } catch (ArrayIndexOutOfBoundsException ae) {
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        return result;
    }

    public SnmpIndex buildSnmpIndex(NetraCtTrapForwardingEntryMBean entry) throws SnmpStatusException {
        SnmpOid[] index = new SnmpOid[1];
        index[0] = new SnmpInt(entry.getNetraCtTrapForwardingIndex()).toOid();

        SnmpIndex result = new SnmpIndex(index);
        return result;
    }

    public SnmpIndex buildSnmpIndex(long[] id, int start)
            throws SnmpStatusException {
        SnmpOid[] index = new SnmpOid[1];
        {
            int i = 0;
            // Reads the integer at position start, e.g. id {1, 3} with start 1 gives component 3.
            index[i] = SnmpInt.toOid(id, start);
        }
        SnmpIndex result = new SnmpIndex(index);
        return result;
    }

    public void checkValueOfEntry(SnmpValue value, Object rowO, long var)
            throws SnmpStatusException {
        // The column is passed as a one-element array read at position 0, the form the meta node
        // takes.
        long[] row = new long[1];
        row[0] = var;
        NetraCtTrapForwardingEntryMBean entry = (NetraCtTrapForwardingEntryMBean) rowO;
        synchronized (this) {
            node.setInstance(entry);
            node.check(value, row, 0);
        }
    }

    public void createNewEntry(int index) throws SnmpStatusException {

        // The new entry gets the MIB and this table as its owner.
        NetraCtTrapForwardingEntry newEntry = new NetraCtTrapForwardingEntryImpl(theMib, this);

        // The index field must be set before addEntry, because addEntry builds the row index from
        // it.
        newEntry.NetraCtTrapForwardingIndex = new Integer(index);
        // The status is set before insertion, so the row is already createAndGo when it enters the
        // table.
        newEntry.setNetraCtTrapForwardingRowStatus(new EnumNetraCtTrapForwardingRowStatus("createAndGo"));
        addEntry(newEntry);
    }

    public Object createNewEntry(SnmpIndex index)
            throws SnmpStatusException {

        NetraCtTrapForwardingEntry newEntry = new NetraCtTrapForwardingEntryImpl(theMib, this);
        
        // The request index's components; the first is the row's integer key.
        java.util.Vector vector = index.getComponents();
        
        try {
            // Unlike the int overload, only the index is filled in here and no row status is set.
            newEntry.NetraCtTrapForwardingIndex = ((SnmpOid) vector.elementAt(0)).toInteger();
            addEntry(newEntry);
            return newEntry;
        } catch (ArrayIndexOutOfBoundsException ae) {
            // An index with no components makes elementAt throw, reported as badValue.
            throw new SnmpStatusException(SnmpStatusException.badValue);
        } catch (Exception e) {
            // Any other failure, including one from addEntry, becomes a status exception carrying
            // the original message.
            throw new SnmpStatusException(e.getMessage());
        }
    }

    public synchronized NetraCtTrapForwardingEntryMBean[] getEntries() {
        Object[] entries = getBasicEntries();
        NetraCtTrapForwardingEntryMBean[] result;
        result = new NetraCtTrapForwardingEntryMBean[entries.length];
        // Copying under the table lock keeps the typed snapshot consistent with synchronized adds.
        java.lang.System.arraycopy(entries, 0, result, 0, entries.length);
        return result;
    }

    protected String getEntryName(Object rowO)
            throws SnmpStatusException {
        NetraCtTrapForwardingEntryMBean entry = (NetraCtTrapForwardingEntryMBean) rowO;
        // For index 3 the name ends in NetraCtTrapForwardingIndex=3, with the table class as the
        // domain.
        String name = new StringBuffer().append("TableNetraCtTrapForwardingTable").append(":").append("name=com.sun.ctmgx.snmp.NetraCtTrapForwardingEntry").append(",").append("NetraCtTrapForwardingIndex").append("=").append(entry.getNetraCtTrapForwardingIndex())
                .toString();
        return name;
    }

    protected SnmpVarBind getNextVarEntry(SnmpIndex index, long var)
            throws SnmpStatusException {
        long[] row = new long[1];
        row[0] = var;
        // Built before the lookup so the not-found path can extend it.
        SnmpOid oid = buildOidFromIndex(index);
        NetraCtTrapForwardingEntryMBean entry = null;
        SnmpVarBind result = null;
        try {
            entry = (NetraCtTrapForwardingEntryMBean) getEntry(index);
        } catch (SnmpStatusException se) {
            // If entry does not exist, returns next entry
            // if any.
            oid.insert(var);
            // Prepending var and then nodeId forms nodeId.var.index, e.g. 1.2.3, from which the
            // table-wide getNext searches for the next instance.
            oid.insert(nodeId);

            return getNext(oid.longValue(), 0);
        }
        synchronized (this) {
            node.setInstance(entry);
            result = node.getNext(row, 0);
        }
        // Completes the OID so it ends with this row's index and starts with nodeId.
        result.appendInOid(oid);
        result.insertInOid(nodeId);
        return result;
    }

    protected SnmpValue getValueOfEntry(SnmpIndex index, long var)
            throws SnmpStatusException {
        long[] row = new long[1];
        row[0] = var;
        // A lookup failure reaches the caller directly; there is no fallback as in get-next.
        NetraCtTrapForwardingEntryMBean entry = (NetraCtTrapForwardingEntryMBean) getEntry(index);
        synchronized (this) {
            node.setInstance(entry);
            return node.get(row, 0);
        }
    }

    public void removeEntry(NetraCtTrapForwardingEntryMBean entry) {
        // The cast to Object selects the inherited removal, not this overload.
        removeEntry((Object) entry);
    }

    public SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex index, long var)
            throws SnmpStatusException {
        long[] row = new long[1];
        row[0] = var;
        NetraCtTrapForwardingEntryMBean entry = (NetraCtTrapForwardingEntryMBean) getEntry(index);
        synchronized (this) {
            node.setInstance(entry);
            node.set(value, row, 0);
            // Reads back after setting, so the result is the value the entry holds afterwards.
            return node.get(row, 0);
        }
    }
} //  Class TableNetraCtTrapForwardingTable
