/*
 * Presents network-interface rows to an SNMP agent, keyed by the single integer from getIfIndex.
 * addEntry files a row under the index derived from that integer. Each request type looks the row
 * up by index, points the one shared IfEntryMeta at it and lets that object read, write or check
 * the column. The pointing and the column access share one synchronized block, because a second
 * thread could otherwise redirect the meta object between the two.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class TableIfTable extends RegSnmpMibTable implements java.io.Serializable {


    public TableIfTable(com.sun.jdmk.snmp.agent.SnmpMib myMib) {
	super(myMib);
	node = new IfEntryMeta(myMib);
    }


    public TableIfTable(com.sun.jdmk.snmp.agent.SnmpMib myMib, javax.management.MBeanServer server) {
	this(myMib);
	this.server = server;	
    }

    public synchronized void addEntry(IfEntryMBean entry) throws javax.management.snmp.SnmpStatusException  {
	SnmpIndex index = buildSnmpIndex(entry); 
	addEntry(index, entry);
    }




    protected SnmpOid buildOidFromIndex(SnmpIndex index) throws SnmpStatusException {
	SnmpOid oid = new SnmpOid();

	// A one-component index is the only shape accepted; anything else is reported as noSuchName.
	if (index.getNbComponents()!=1) {
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
	else {
	    try {
		SnmpOid oid1;
		oid1=(SnmpOid)index.getComponents().elementAt(0);
			SnmpInt.appendToOid(oid1,oid);
	    }
	    catch (ArrayIndexOutOfBoundsException x) {
		throw new SnmpStatusException(SnmpStatusException.noSuchName);
	    }	
	}

	return oid;
    }


    public SnmpIndex buildSnmpIndex(IfEntryMBean entry) throws SnmpStatusException {
	SnmpOid[] snmpInds = new SnmpOid[1];
	SnmpInt tmpInd=null;
	// With getIfIndex returning 5, the row's index is the single OID component 5.
	tmpInd = new SnmpInt(entry.getIfIndex());
	snmpInds[0] = tmpInd.toOid();
	SnmpIndex index = new SnmpIndex(snmpInds);

	return index;
    }


    protected SnmpIndex buildSnmpIndex(Object entry) throws SnmpStatusException {
	// Casts then delegates, so an argument that is not an IfEntryMBean fails with
	// ClassCastException.
	return buildSnmpIndex((IfEntryMBean) entry);
    }


    public SnmpIndex buildSnmpIndex(long[] tmp, int pos) throws SnmpStatusException {
	SnmpOid[] snmpInds = new SnmpOid[1];
	// Decodes one integer index starting at position pos of the request's OID arcs.
	snmpInds[0] = SnmpInt.toOid(tmp, pos);
	SnmpIndex index = new SnmpIndex(snmpInds);
	return index;
    }


    public void checkValueOfEntry(SnmpValue value, Object entry, long column) throws SnmpStatusException {
	long[] tmp = new long[1];
	tmp[0]=column;
	IfEntryMBean listEntry = (IfEntryMBean) entry;
	synchronized(this) {
	    node.setInstance(listEntry); 
	    node.check(value,tmp,0);
	}
    }


    public synchronized IfEntryMBean[] getEntries() {
	Object[] tmp = super.getBasicEntries();
	IfEntryMBean[] entries = new IfEntryMBean[tmp.length];
	// An empty table gives a zero-length array; System.arraycopy throws ArrayStoreException if a
	// stored entry is not an IfEntryMBean.
	java.lang.System.arraycopy(tmp, 0, entries, 0, tmp.length);
	return entries;
    }


    protected String getEntryName(Object entry) throws SnmpStatusException {
	IfEntryMBean listEntry = (IfEntryMBean) entry;	 
	StringBuffer readableIndexString = new StringBuffer("TableIfTable");
	readableIndexString.append(":name=com.sun.ctmgx.snmp.IfEntry,");
		// Index 5 yields TableIfTable:name=com.sun.ctmgx.snmp.IfEntry,IfIndex=5.
		readableIndexString.append("IfIndex="+listEntry.getIfIndex());
	return new String(readableIndexString);
    }


    protected SnmpVarBind getNextVarEntry(SnmpIndex index, long column) throws SnmpStatusException {
	long[] tmp = new long[1];
	tmp[0]=column; 
	SnmpOid oid1 =  buildOidFromIndex(index);
	IfEntryMBean entry = null;
	SnmpVarBind result = null;
	Object ent = null;

	try {
	    ent=getEntry(index);		
	    entry = (IfEntryMBean) ent; 
	}
	catch(SnmpStatusException x) {
	    // no entry at this index: continue the walk from the full OID
	    oid1.insert(column);
	    oid1.insert(nodeId);
	    // With nodeId 1, column 10 and index 5, this searches onward from 1.10.5.
	    return getNext(oid1.longValue(),0);
	}

	synchronized(this) {
	    node.setInstance(entry);    
	    result=node.getNext(tmp,0);
	}

	// The meta binding names only the column, e.g. 10; the index arcs and nodeId turn it into 10.5
	// and then 1.10.5.
	result.appendInOid(oid1);
	result.insertInOid(nodeId);
       
	return result; 
    }


    protected SnmpValue getValueOfEntry(SnmpIndex index, long column) throws SnmpStatusException {
	long[] tmp = new long[1];
	tmp[0]=column; 
	SnmpValue res = null;
	IfEntryMBean entry = null;

	// A failed lookup throws SnmpStatusException out of this method unchanged.
	entry = (IfEntryMBean) getEntry(index);

	synchronized(this) {
	    node.setInstance(entry);        
	    res=node.get(tmp,0); 
	}

	return res;
    }




    public void removeEntry(IfEntryMBean entry) {
	super.removeEntry(entry);
    }


    public SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex index, long column) throws SnmpStatusException {
	long[] tmp = new long[1];
	tmp[0]=column; 
	SnmpValue res = null;
	IfEntryMBean entry = null;

	entry = (IfEntryMBean) getEntry(index);
	synchronized(this) {
	    node.setInstance(entry); 
	    node.set(value,tmp,0);
	    // The value returned is re-read from the row after the set, not the one passed in.
	    res=node.get(tmp,0); 
	}

	return res;
    }




    private IfEntryMeta node;
}
