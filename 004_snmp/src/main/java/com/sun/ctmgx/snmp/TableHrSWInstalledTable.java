/*
 * Keeps table rows, each an HrSWInstalledEntryMBean keyed by the single integer from
 * getHrSWInstalledIndex, on top of RegSnmpMibTable. A single HrSWInstalledEntryMeta answers column
 * requests for all rows. Every access first points it at the row with setInstance and then
 * delegates check, get, getNext or set, both inside synchronized(this) so no other request can
 * repoint it in between. buildSnmpIndex and buildOidFromIndex convert between row indexes and OID
 * arcs.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class TableHrSWInstalledTable extends RegSnmpMibTable implements Serializable
{
    /**
     * Serves every row; its current instance holds only while the table lock is held.
     */
    private HrSWInstalledEntryMeta node;

    public TableHrSWInstalledTable(SnmpMib myMib)
    {
        super(myMib);
        node = new HrSWInstalledEntryMeta(myMib);    
    }

    public TableHrSWInstalledTable(SnmpMib myMib, MBeanServer server) 
    {
        // Runs the one-argument setup, which creates the meta, and then stores server directly in
        // the inherited field instead of passing it to the superclass constructor.
        this(myMib);
        this.server = server;
    }

    public synchronized void addEntry(HrSWInstalledEntryMBean entry) 
    throws SnmpStatusException 
    {
        SnmpIndex index = buildSnmpIndex(entry);
        super.addEntry(index, entry);
    }

    protected SnmpOid buildOidFromIndex(SnmpIndex index) 
    throws SnmpStatusException 
    {
        SnmpOid result = new SnmpOid();

        // Exactly one index component is required, and anything else fails with noSuchName; index
        // 12 becomes the OID {12}.
        if (index.getNbComponents() != 1)
        {
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }

        try 
        {
            SnmpInt.appendToOid((SnmpOid) index.getComponents().elementAt(0), result);
        }
        catch (ArrayIndexOutOfBoundsException x) 
        {
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        return result;
    }

    public SnmpIndex buildSnmpIndex(HrSWInstalledEntryMBean entry) throws SnmpStatusException {
        SnmpOid oids[] = new SnmpOid[1];

        SnmpInt hrSWInstalledIndex = new SnmpInt(entry.getHrSWInstalledIndex() );
        oids[0] = hrSWInstalledIndex.toOid();

        return new SnmpIndex(oids);
    }

    public SnmpIndex buildSnmpIndex(long oid[], int start) throws SnmpStatusException {
        SnmpOid oids[] = new SnmpOid[1];

        // Reads a single integer arc starting at oid[start].
        oids[0] = SnmpInt.toOid(oid, start);

        return new SnmpIndex(oids);
    }

    public void checkValueOfEntry(SnmpValue value, Object entry, long var) 
    throws SnmpStatusException 
    {
        // The column travels as the one-arc suffix {var}, which the meta reads at depth 0.
        long oids[] = new long[1];

        oids[0] = var;

        HrSWInstalledEntryMBean hrSWInstalledEntry = (HrSWInstalledEntryMBean) entry;

        synchronized(this) 
        {
            node.setInstance(hrSWInstalledEntry);
            node.check(value, oids, 0);
        }
    }

    public synchronized HrSWInstalledEntryMBean[] getEntries() {
        Object list[] = getBasicEntries();
        HrSWInstalledEntryMBean tmp[] = new HrSWInstalledEntryMBean[list.length];
        // arraycopy checks each element, so an entry that is not an HrSWInstalledEntryMBean makes
        // it throw ArrayStoreException.
        java.lang.System.arraycopy(list, 0, tmp, 0, list.length);
        return tmp;
    }

    /**
     * For index 12 this yields
     * TableHrSWInstalledTable:name=com.sun.ctmgx.snmp.HrSWInstalledEntry,HrSWInstalledIndex=12.
     */
    protected String getEntryName(Object obj) throws SnmpStatusException {

	HrSWInstalledEntryMBean node = (HrSWInstalledEntryMBean) obj;

	StringBuffer strb = new StringBuffer();

	strb.append("TableHrSWInstalledTable").append(":");
	strb.append("name=com.sun.ctmgx.snmp.HrSWInstalledEntry");
	strb.append(",");

	strb.append("HrSWInstalledIndex").append("=");
	strb.append( node.getHrSWInstalledIndex() );


	return new String(strb);
    }

    protected SnmpVarBind getNextVarEntry(SnmpIndex index, long var) 
    throws SnmpStatusException 
    {
        long oids[] = new long[1];
        oids[0] = var;

        SnmpOid oid = buildOidFromIndex(index);
        HrSWInstalledEntryMBean entry = null;
        SnmpVarBind ret = null;

        try 
        {
            entry = (HrSWInstalledEntryMBean) getEntry(index);
        }
        catch (SnmpStatusException x) 
        {
            // With no row at this index, the OID is rebuilt as nodeId, var, index, with each
            // insert going in front. The table's getNext then finds the variable after it.
            oid.insert(var);
            oid.insert(nodeId);
            return getNext(oid.longValue(), 0);
        }

        synchronized(this) 
        {
            node.setInstance(entry);
            ret = node.getNext(oids, 0);
        }

        // The meta returns an OID for the column alone. Appending the index and prefixing nodeId
        // give it the nodeId, column, index layout used above.
        ret.appendInOid(oid);
        ret.insertInOid(nodeId);

        return ret;
    }

    public void removeEntry(HrSWInstalledEntryMBean entry) 
    {
        super.removeEntry(entry);
    }

    protected SnmpValue getValueOfEntry(SnmpIndex index, long var) throws SnmpStatusException 
    {
        long oids[] = new long[1];
        oids[0] = var;

        // An unknown index throws from getEntry before the shared meta is touched.
        HrSWInstalledEntryMBean entry = (HrSWInstalledEntryMBean) getEntry(index);
        synchronized(this) 
        {
	      node.setInstance(entry);
	      return node.get(oids, 0);
	  }
    }

    public SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex index, long var) 
    throws SnmpStatusException 
    {
        long oids[] = new long[1];
        oids[0] = var;

        HrSWInstalledEntryMBean entry = (HrSWInstalledEntryMBean) getEntry(index);
        synchronized(this) 
        {
            node.setInstance(entry);
            // Setting and re-reading under the same lock returns the value of the row just
            // written, as the node reports it after the set.
            node.set(value, oids, 0);
            return node.get(oids, 0);
        }
    }
}
