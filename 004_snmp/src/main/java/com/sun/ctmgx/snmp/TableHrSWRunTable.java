/*
 * Serves the rows of a running-software table to an SNMP agent, each row keyed by the single
 * integer from getHrSWRunIndex. Rows are stored under an index built from that integer. Get, set,
 * check and get-next requests find the row by index and hand it to one shared HrSWRunEntryMeta,
 * which reads or writes the requested column. Since that meta object keeps whichever row was set
 * last, each setInstance and the column access after it run together under the table lock.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class TableHrSWRunTable extends RegSnmpMibTable implements java.io.Serializable {


    public TableHrSWRunTable(com.sun.jdmk.snmp.agent.SnmpMib myMib) {
	super(myMib);
	node = new HrSWRunEntryMeta(myMib);
    }


    public TableHrSWRunTable(com.sun.jdmk.snmp.agent.SnmpMib myMib, javax.management.MBeanServer server) {
	this(myMib);
	this.server = server;	
    }

    public synchronized void addEntry(HrSWRunEntryMBean entry) throws javax.management.snmp.SnmpStatusException  {
	SnmpIndex index = buildSnmpIndex(entry); 
	addEntry(index, entry);
    }




    protected SnmpOid buildOidFromIndex(SnmpIndex index) throws SnmpStatusException {
	SnmpOid oid = new SnmpOid();

	// Rows here have exactly one index component; any other count is answered as noSuchName.
	if (index.getNbComponents()!=1) {
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
	else {
	    try {
		SnmpOid oid1;
		oid1=(SnmpOid)index.getComponents().elementAt(0);
			// Index 42 becomes the OID 42 here.
			SnmpInt.appendToOid(oid1,oid);
	    }
	    catch (ArrayIndexOutOfBoundsException x) {
		throw new SnmpStatusException(SnmpStatusException.noSuchName);
	    }	
	}

	return oid;
    }


    public SnmpIndex buildSnmpIndex(HrSWRunEntryMBean entry) throws SnmpStatusException {
	SnmpOid[] snmpInds = new SnmpOid[1];
	SnmpInt tmpInd=null;
	// Example: a row whose getHrSWRunIndex returns 42 is stored under the one-component index 42.
	tmpInd = new SnmpInt(entry.getHrSWRunIndex());
	snmpInds[0] = tmpInd.toOid();
	SnmpIndex index = new SnmpIndex(snmpInds);

	return index;
    }


    public SnmpIndex buildSnmpIndex(long[] tmp, int pos) throws SnmpStatusException {
	SnmpOid[] snmpInds = new SnmpOid[1];
	snmpInds[0] = SnmpInt.toOid(tmp, pos);
	SnmpIndex index = new SnmpIndex(snmpInds);
	return index;
    }


    public void checkValueOfEntry(SnmpValue value, Object entry, long column) throws SnmpStatusException {
	long[] tmp = new long[1];
	tmp[0]=column;
	HrSWRunEntryMBean listEntry = (HrSWRunEntryMBean) entry;
	// Holding the lock stops another thread from swapping the meta instance between setInstance
	// and check.
	synchronized(this) {
	    node.setInstance(listEntry); 
	    node.check(value,tmp,0);
	}
    }


    public synchronized HrSWRunEntryMBean[] getEntries() {
	Object[] tmp = super.getBasicEntries();
	HrSWRunEntryMBean[] entries = new HrSWRunEntryMBean[tmp.length];
	java.lang.System.arraycopy(tmp, 0, entries, 0, tmp.length);
	return entries;
    }


    protected String getEntryName(Object entry) throws SnmpStatusException {
	HrSWRunEntryMBean listEntry = (HrSWRunEntryMBean) entry;	 
	StringBuffer readableIndexString = new StringBuffer("TableHrSWRunTable");
	readableIndexString.append(":name=com.sun.ctmgx.snmp.HrSWRunEntry,");
		// For index 42 this gives
		// TableHrSWRunTable:name=com.sun.ctmgx.snmp.HrSWRunEntry,HrSWRunIndex=42.
		readableIndexString.append("HrSWRunIndex="+listEntry.getHrSWRunIndex());
	return new String(readableIndexString);
    }


    protected SnmpVarBind getNextVarEntry(SnmpIndex index, long column) throws SnmpStatusException {
	long[] tmp = new long[1];
	tmp[0]=column; 
	SnmpOid oid1 =  buildOidFromIndex(index);
	HrSWRunEntryMBean entry = null;
	SnmpVarBind result = null;
	Object ent = null;

	try {
	    ent=getEntry(index);		
	    entry = (HrSWRunEntryMBean) ent; 
	}
	catch(SnmpStatusException x) {
	    // no entry at this index: continue the walk from the full OID
	    oid1.insert(column);
	    // The two prepends give nodeId.column.index, e.g. 1.2.42, from which the inherited getNext
	    // searches onward.
	    oid1.insert(nodeId);
	    return getNext(oid1.longValue(),0);
	}

	synchronized(this) {
	    node.setInstance(entry);    
	    result=node.getNext(tmp,0);
	}

	// The meta result carries only the column, so the index arcs go after it and nodeId before it,
	// e.g. column 3 becomes 3.42 and then 1.3.42.
	result.appendInOid(oid1);
	result.insertInOid(nodeId);
       
	return result; 
    }


    protected SnmpValue getValueOfEntry(SnmpIndex index, long column) throws SnmpStatusException {
	long[] tmp = new long[1];
	tmp[0]=column; 
	SnmpValue res = null;
	HrSWRunEntryMBean entry = null;

	// Any SnmpStatusException from getEntry propagates unchanged to the caller.
	entry = (HrSWRunEntryMBean) getEntry(index);

	synchronized(this) {
	    node.setInstance(entry);        
	    res=node.get(tmp,0); 
	}

	return res;
    }




    public void removeEntry(HrSWRunEntryMBean entry) {
	super.removeEntry(entry);
    }


    public SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex index, long column) throws SnmpStatusException {
	long[] tmp = new long[1];
	tmp[0]=column; 
	SnmpValue res = null;
	HrSWRunEntryMBean entry = null;

	entry = (HrSWRunEntryMBean) getEntry(index);
	synchronized(this) {
	    node.setInstance(entry); 
	    // Reading back after the write returns what the row now holds, not the value that was
	    // sent.
	    node.set(value,tmp,0);
	    res=node.get(tmp,0); 
	}

	return res;
    }




    private HrSWRunEntryMeta node;
}
