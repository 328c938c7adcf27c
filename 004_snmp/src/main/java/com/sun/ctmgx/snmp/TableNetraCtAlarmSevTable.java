/*
 * Serves alarm-severity rows keyed by two index components: the integer from
 * getNetraCtAlarmSevProfileIndex followed by the OID from getNetraCtAlarmSevTrapId. Indexes are
 * built from a row's getters or decoded from request OID arcs. buildOidFromIndex turns an index
 * back into arcs in the same order. Each column access sets the row on the one shared
 * NetraCtAlarmSevEntryMeta and uses it inside a synchronized block, which keeps another thread
 * from changing that instance in between.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;

import java.util.Vector;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class TableNetraCtAlarmSevTable extends RegSnmpMibTable implements java.io.Serializable {


    public TableNetraCtAlarmSevTable(com.sun.jdmk.snmp.agent.SnmpMib myMib) {
	super(myMib);
	node = new NetraCtAlarmSevEntryMeta(myMib);
    }


    public TableNetraCtAlarmSevTable(com.sun.jdmk.snmp.agent.SnmpMib myMib, javax.management.MBeanServer server) {
	this(myMib);
	this.server = server;	
    }

    public synchronized void addEntry(NetraCtAlarmSevEntryMBean entry) throws javax.management.snmp.SnmpStatusException  {
	SnmpIndex index = buildSnmpIndex(entry); 
	addEntry(index, entry);
    }




    protected SnmpOid buildOidFromIndex(SnmpIndex index) throws SnmpStatusException {
	SnmpOid oid = new SnmpOid();

	// Exactly two components are required, profile index first and trap id second; other counts
	// give noSuchName.
	if (index.getNbComponents()!=2) {
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
	else {
	    try {
		SnmpOid oid1;
		Vector components = index.getComponents();
		oid1=(SnmpOid)components.elementAt(0);
			// The profile integer's arcs come first, followed by the trap id's arcs through
			// SnmpOid.appendToOid, so the order matches buildSnmpIndex.
			SnmpInt.appendToOid(oid1,oid);
		oid1=(SnmpOid)components.elementAt(1);
			SnmpOid.appendToOid(oid1,oid);
	    }
	    catch (ArrayIndexOutOfBoundsException x) {
		throw new SnmpStatusException(SnmpStatusException.noSuchName);
	    }	
	}

	return oid;
    }


    public SnmpIndex buildSnmpIndex(NetraCtAlarmSevEntryMBean entry) throws SnmpStatusException {
	SnmpOid[] snmpInds = new SnmpOid[2];
	SnmpInt tmpInd=null;
	tmpInd = new SnmpInt(entry.getNetraCtAlarmSevProfileIndex());
	snmpInds[0] = tmpInd.toOid();
	SnmpOid tmpOid=null;
	// The trap id value is wrapped as an SnmpOid to form the second index component, after the
	// profile integer.
	tmpOid = new SnmpOid(entry.getNetraCtAlarmSevTrapId());
	snmpInds[1] = tmpOid.toOid();
	SnmpIndex index = new SnmpIndex(snmpInds);

	return index;
    }


    public SnmpIndex buildSnmpIndex(long[] tmp, int pos) throws SnmpStatusException {
	SnmpOid[] snmpInds = new SnmpOid[2];
	int	npos = pos;
	snmpInds[0] = SnmpInt.toOid(tmp, npos);
	// nextOid gives the position where the integer component ends, and the trap id is decoded from
	// there.
	npos=SnmpInt.nextOid(tmp, npos);
	snmpInds[1] = SnmpOid.toOid(tmp, npos);
	SnmpIndex index = new SnmpIndex(snmpInds);
	return index;
    }


    public void checkValueOfEntry(SnmpValue value, Object entry, long column) throws SnmpStatusException {
	long[] tmp = new long[1];
	tmp[0]=column;
	NetraCtAlarmSevEntryMBean listEntry = (NetraCtAlarmSevEntryMBean) entry;
	synchronized(this) {
	    // The lock keeps the meta instance fixed between setInstance and check.
	    node.setInstance(listEntry); 
	    node.check(value,tmp,0);
	}
    }



    public synchronized NetraCtAlarmSevEntryMBean[] getEntries() {
	Object[] tmp = super.getBasicEntries();
	NetraCtAlarmSevEntryMBean[] entries = new NetraCtAlarmSevEntryMBean[tmp.length];
	// An empty table returns a zero-length array.
	java.lang.System.arraycopy(tmp, 0, entries, 0, tmp.length);
	return entries;
    }


    protected String getEntryName(Object entry) throws SnmpStatusException {
	NetraCtAlarmSevEntryMBean listEntry = (NetraCtAlarmSevEntryMBean) entry;	 
	StringBuffer readableIndexString = new StringBuffer("TableNetraCtAlarmSevTable");
	readableIndexString.append(":name=com.sun.ctmgx.snmp.NetraCtAlarmSevEntry,");
		readableIndexString.append("NetraCtAlarmSevProfileIndex="+listEntry.getNetraCtAlarmSevProfileIndex()+",");
		// Both keys are listed, profile index first, separated by a comma.
		readableIndexString.append("NetraCtAlarmSevTrapId="+listEntry.getNetraCtAlarmSevTrapId());
	return new String(readableIndexString);
    }


    protected SnmpVarBind getNextVarEntry(SnmpIndex index, long column) throws SnmpStatusException {
	long[] tmp = new long[1];
	tmp[0]=column; 
	SnmpOid oid1 =  buildOidFromIndex(index);
	NetraCtAlarmSevEntryMBean entry = null;
	SnmpVarBind result = null;
	Object ent = null;

	try {
	    ent=getEntry(index);		
	    entry = (NetraCtAlarmSevEntryMBean) ent; 
	}
	catch(SnmpStatusException x) {
	    // no entry at this index: continue the walk from the full OID
	    oid1.insert(column);
	    oid1.insert(nodeId);
	    // The rebuilt OID is nodeId.column followed by the profile and trap-id arcs, from which
	    // the inherited getNext looks onward.
	    return getNext(oid1.longValue(),0);
	}

	synchronized(this) {
	    node.setInstance(entry);    
	    result=node.getNext(tmp,0);
	}

	// The meta result names only the column; both index parts are appended, then nodeId is
	// prepended.
	result.appendInOid(oid1);
	result.insertInOid(nodeId);
       
	return result; 
    }


    protected SnmpValue getValueOfEntry(SnmpIndex index, long column) throws SnmpStatusException {
	long[] tmp = new long[1];
	tmp[0]=column; 
	SnmpValue res = null;
	NetraCtAlarmSevEntryMBean entry = null;

	// An SnmpStatusException from getEntry propagates unchanged.
	entry = (NetraCtAlarmSevEntryMBean) getEntry(index);

	synchronized(this) {
	    node.setInstance(entry);        
	    res=node.get(tmp,0); 
	}

	return res;
    }




    public void removeEntry(NetraCtAlarmSevEntryMBean entry) {
	super.removeEntry(entry);
    }


    public SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex index, long column) throws SnmpStatusException {
	long[] tmp = new long[1];
	tmp[0]=column; 
	SnmpValue res = null;
	NetraCtAlarmSevEntryMBean entry = null;

	entry = (NetraCtAlarmSevEntryMBean) getEntry(index);
	synchronized(this) {
	    node.setInstance(entry); 
	    node.set(value,tmp,0);
	    // Reads the column back after setting it, returning the stored value rather than the
	    // argument.
	    res=node.get(tmp,0); 
	}

	return res;
    }




    private NetraCtAlarmSevEntryMeta node;
}
