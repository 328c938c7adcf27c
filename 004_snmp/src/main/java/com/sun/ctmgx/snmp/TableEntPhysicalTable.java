/*
 * Holds table rows, each an EntPhysicalEntryMBean keyed by the single integer its
 * getEntPhysicalIndex returns, on top of RegSnmpMibTable. One EntPhysicalEntryMeta answers column
 * requests for every row. Each access points the meta at the row with setInstance and then calls
 * check, get, getNext or set, both under the table lock, so concurrent requests cannot swap the
 * row in between. buildSnmpIndex and buildOidFromIndex convert between row indexes and OID arcs.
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

/**
 * The entries in this table represent the
 * physical entities contained by the entity indicated
 * by the agent.
 */

public class TableEntPhysicalTable extends RegSnmpMibTable implements Serializable
{
    /**
     * Shared by all rows; its current row is meaningful only inside a synchronized(this) block.
     */
    private EntPhysicalEntryMeta node;

    public TableEntPhysicalTable(SnmpMib myMib) 
    {
        super(myMib);
        node = new EntPhysicalEntryMeta(myMib);
    }

    public TableEntPhysicalTable(SnmpMib myMib, MBeanServer server) 
    {
        super(myMib, server);
        node = new EntPhysicalEntryMeta(myMib);
    }

    public synchronized void addEntry(EntPhysicalEntryMBean entry) 
    throws SnmpStatusException 
    {
        SnmpIndex index = buildSnmpIndex(entry);
        super.addEntry(index, entry);
    }

    protected SnmpOid buildOidFromIndex(SnmpIndex index) 
    throws SnmpStatusException 
    {
        SnmpOid result = new SnmpOid();

        // Only a one-component index is valid; any other count, or a missing component, is
        // reported as noSuchName. Index 3 becomes the OID {3}.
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

    public SnmpIndex buildSnmpIndex(EntPhysicalEntryMBean entry) 
    throws SnmpStatusException 
    {
        SnmpOid oids[] = new SnmpOid[1];

        SnmpInt entPhysicalIndex = new SnmpInt( entry.getEntPhysicalIndex() );
        oids[0] = entPhysicalIndex.toOid();
        return new SnmpIndex(oids);
    }
 
    public SnmpIndex buildSnmpIndex(long oid[], int start) 
    throws SnmpStatusException 
    {
        SnmpOid oids[] = new SnmpOid[1];

        // Reads a single integer arc starting at oid[start].
        oids[0] = SnmpInt.toOid(oid, start);
        return new SnmpIndex(oids);
    }

    public void checkValueOfEntry(SnmpValue value, Object entry, long var) 
    throws SnmpStatusException 
    {

        // The column is handed to the meta as the one-arc suffix {var}, read at depth 0.
        long oids[] = new long[1];
        oids[0] = var;

        EntPhysicalEntryMBean physicalEntry = (EntPhysicalEntryMBean) entry;
        synchronized(this) 
        {
            node.setInstance(physicalEntry);
            node.check(value, oids, 0);
        }
    }

    public synchronized EntPhysicalEntryMBean[] getEntries() 
    {
		// The copy into a typed array needs every stored entry to be an EntPhysicalEntryMBean;
		// otherwise arraycopy throws ArrayStoreException.
		Object list[] = getBasicEntries();
		EntPhysicalEntryMBean tmp[] = new EntPhysicalEntryMBean[list.length];
				
		java.lang.System.arraycopy(list, 0, tmp, 0, list.length);

		return tmp;
    }

    /**
     * For the row with index 3 this builds
     * TableEntPhysicalTable:name=com.sun.ctmgx.snmp.EntPhysicalEntry,EntPhysicalIndex=3. The local
     * node hides the meta field.
     */
    protected String getEntryName(Object obj) throws SnmpStatusException 
    {
	 EntPhysicalEntryMBean node = (EntPhysicalEntryMBean) obj;

    	StringBuffer strb = new StringBuffer();

	 strb.append("TableEntPhysicalTable").append(":");
	 strb.append("name=com.sun.ctmgx.snmp.EntPhysicalEntry");
	 strb.append(",");

	 strb.append("EntPhysicalIndex").append("=");
	 strb.append( node.getEntPhysicalIndex() );
	    
	 return new String(strb);
    }

    protected SnmpVarBind getNextVarEntry(SnmpIndex index, long var) 
    throws SnmpStatusException {

	 long oids[] = new long[1];
	 oids[0] = var;
		
	 SnmpOid oid = buildOidFromIndex(index);
	 EntPhysicalEntryMBean entry = null;
	 SnmpVarBind ret = null;
        
	 try 
	 {
	     entry = (EntPhysicalEntryMBean) getEntry(index);
	 }
	 catch (SnmpStatusException x) 
	 {
	    // When no row has this index, the full OID is rebuilt as nodeId, var, index, with each
	    // insert adding in front. The table's own getNext then finds what follows it.
	    oid.insert(var);
	    oid.insert(nodeId);
	    return getNext(oid.longValue(), 0);
	 }

	 synchronized(this) 
	 {
	    node.setInstance(entry);
	    ret = node.getNext(oids, 0);
	 }

	 // The meta's varbind OID covers only the column. Appending the index and prefixing nodeId
	 // gives it the same nodeId, column, index layout as the retry above.
	 ret.appendInOid(oid);
	 ret.insertInOid(nodeId);

	 return ret;
    }

    public void removeEntry(EntPhysicalEntryMBean entry) 
    {
		super.removeEntry(entry);
    }
	
    protected SnmpValue getValueOfEntry(SnmpIndex index, long var) 
    throws SnmpStatusException 
    {
		long oids[] = new long[1];
		oids[0] = var;

		// getEntry runs before the lock, so an unknown index fails without touching the shared
		// meta.
		EntPhysicalEntryMBean entry = 
		    (EntPhysicalEntryMBean) getEntry(index);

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

		EntPhysicalEntryMBean entry = (EntPhysicalEntryMBean) getEntry(index);

		synchronized(this) 
		{
		    node.setInstance(entry);
		    // Writing and re-reading under one lock makes the returned value come from the same
		    // row the write went to.
		    node.set(value, oids, 0);
		    return node.get(oids, 0);
		}
    }
}
