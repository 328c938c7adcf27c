/*
 * Holds the alarm-severity profile rows of an SNMP table, each keyed by one integer profile index,
 * and links them to a TableNetraCtAlarmSevTableImpl given at construction. Reads, writes, checks
 * and get-next walks find a row by index. They route the column access through one shared
 * NetraCtAlarmSevProfileEntryMeta under the table lock, since that object keeps the last row set
 * on it. createNewEntry builds a row from a requested index and registers it. createProfile and
 * deleteProfile pass a row's profile index to the severity table implementation's createRows and
 * deleteRows.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;

import java.util.Vector;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class TableNetraCtAlarmSevProfileTable extends RegSnmpMibTable implements java.io.Serializable {


    public TableNetraCtAlarmSevProfileTable(com.sun.jdmk.snmp.agent.SnmpMib myMib, TableNetraCtAlarmSevTableImpl alarmSevTableImpl ) {
        // Without a server argument, the table is built with a null MBeanServer.
        this(myMib, null, alarmSevTableImpl);
    }

	public TableNetraCtAlarmSevProfileTable(com.sun.jdmk.snmp.agent.SnmpMib myMib,
											javax.management.MBeanServer server, 
											TableNetraCtAlarmSevTableImpl alarmSevTableImpl) {
		super(myMib, server);
		node = new NetraCtAlarmSevProfileEntryMeta(myMib);
		this.alarmSeverityTableImpl = alarmSevTableImpl;
	}



    public synchronized void addEntry(NetraCtAlarmSevProfileEntryMBean entry) throws javax.management.snmp.SnmpStatusException  {
    	SnmpIndex index = buildSnmpIndex(entry); 
		addEntry(index, entry);
    }




    protected SnmpOid buildOidFromIndex(SnmpIndex index) throws SnmpStatusException {
    	SnmpOid oid = new SnmpOid();

		// Only one-component indexes are valid; others yield noSuchName.
		if (index.getNbComponents()!=1) {
	    	throw new SnmpStatusException(SnmpStatusException.noSuchName);
		} else {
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


    public SnmpIndex buildSnmpIndex(NetraCtAlarmSevProfileEntryMBean entry) throws SnmpStatusException {
		SnmpOid[] snmpInds = new SnmpOid[1];
		SnmpInt tmpInd=null;
		// A profile index of 3 gives the one-component index 3.
		tmpInd = new SnmpInt(entry.getNetraCtAlarmSevProfileIndex());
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
		NetraCtAlarmSevProfileEntryMBean listEntry = (NetraCtAlarmSevProfileEntryMBean) entry;
		synchronized(this) {
	   	 	node.setInstance(listEntry); 
	    	node.check(value,tmp,0);
		}
    }


    public Object createNewEntry(SnmpIndex index) throws SnmpStatusException {
		Object result;
		// The new row is constructed with the MIB and this table.
		com.sun.ctmgx.snmp.NetraCtAlarmSevProfileEntry entry = new NetraCtAlarmSevProfileEntryImpl(theMib,this);
		Vector components=index.getComponents();

		try {
		    // The first index component becomes the row's profile index; if the index has no
		    // components, elementAt throws ArrayIndexOutOfBoundsException, which is reported as
		    // badValue.
		    entry.NetraCtAlarmSevProfileIndex = ((SnmpOid)components.elementAt(0)).toInteger();
		    this.addEntry(entry);
		    result = entry;
		} catch (ArrayIndexOutOfBoundsException e) {
   	 		throw new SnmpStatusException(SnmpStatusException.badValue);
		} catch (Exception e)	{
    		throw new SnmpStatusException(e.getMessage());
		}

		return result;
    }

	protected void createProfile(NetraCtAlarmSevProfileEntryMBean theEntry) {
		try	{
			int profileIndex = theEntry.getNetraCtAlarmSevProfileIndex();
			// Failures from createRows are printed and swallowed, so the caller is not told when
			// the severity rows could not be created.
			this.alarmSeverityTableImpl.createRows(profileIndex);
		} catch (SnmpStatusException excep) {
			excep.printStackTrace();
		}
	}

	protected void deleteProfile(NetraCtAlarmSevProfileEntryMBean theEntry) {
		try	{
			int profileIndex = theEntry.getNetraCtAlarmSevProfileIndex();
			// Same handling as createProfile: a deleteRows failure is only printed.
			this.alarmSeverityTableImpl.deleteRows(profileIndex);
		} catch (SnmpStatusException excep) {
			excep.printStackTrace();
		}
	}


    public synchronized NetraCtAlarmSevProfileEntryMBean[] getEntries() {
		Object[] tmp = super.getBasicEntries();
		NetraCtAlarmSevProfileEntryMBean[] entries = new NetraCtAlarmSevProfileEntryMBean[tmp.length];
		java.lang.System.arraycopy(tmp, 0, entries, 0, tmp.length);
		return entries;
    }


    protected String getEntryName(Object entry) throws SnmpStatusException {
		NetraCtAlarmSevProfileEntryMBean listEntry = (NetraCtAlarmSevProfileEntryMBean) entry;	 
		StringBuffer readableIndexString = new StringBuffer("TableNetraCtAlarmSevProfileTable");
		readableIndexString.append(":name=com.sun.ctmgx.snmp.NetraCtAlarmSevProfileEntry,");
		// Index 3 gives
		// TableNetraCtAlarmSevProfileTable:name=com.sun.ctmgx.snmp.NetraCtAlarmSevProfileEntry,NetraCtAlarmSevProfileIndex=3.
		readableIndexString.append("NetraCtAlarmSevProfileIndex="+listEntry.getNetraCtAlarmSevProfileIndex());
		return new String(readableIndexString);
    }


    protected SnmpVarBind getNextVarEntry(SnmpIndex index, long column) throws SnmpStatusException {
		long[] tmp = new long[1];
		tmp[0]=column; 
		SnmpOid oid1 =  buildOidFromIndex(index);
		NetraCtAlarmSevProfileEntryMBean entry = null;
		SnmpVarBind result = null;
		Object ent = null;

		try	{
	    	ent=getEntry(index);		
	    	entry = (NetraCtAlarmSevProfileEntryMBean) ent; 
		} catch(SnmpStatusException x)	{
	    	// no entry at this index: continue the walk from the full OID
	    	oid1.insert(column);
	    	oid1.insert(nodeId);
	    	// Rebuilds nodeId.column.index, e.g. 1.2.3, so the inherited getNext can look for the
	    	// next instance after it.
	    	return getNext(oid1.longValue(),0);
		}

		synchronized(this) {
	   	 	node.setInstance(entry);    
	    	result=node.getNext(tmp,0);
		}

		// The meta result carries only the column; appending the index and then prepending nodeId
		// turns column 2 into 2.3 and then 1.2.3.
		result.appendInOid(oid1);
		result.insertInOid(nodeId);
       
		return result; 
    }


    protected SnmpValue getValueOfEntry(SnmpIndex index, long column) throws SnmpStatusException {
		long[] tmp = new long[1];
		tmp[0]=column; 
		SnmpValue res = null;
		NetraCtAlarmSevProfileEntryMBean entry = null;

		entry = (NetraCtAlarmSevProfileEntryMBean) getEntry(index);

		synchronized(this) {
	 		node.setInstance(entry);        
	    	res=node.get(tmp,0); 
		}

		return res;
    }




    public void removeEntry(NetraCtAlarmSevProfileEntryMBean entry) {
		super.removeEntry(entry);
    }


    public SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex index, long column) throws SnmpStatusException {
		long[] tmp = new long[1];
		tmp[0]=column; 
		SnmpValue res = null;
		NetraCtAlarmSevProfileEntryMBean entry = null;

		entry = (NetraCtAlarmSevProfileEntryMBean) getEntry(index);
		synchronized(this) {
	   	 	node.setInstance(entry); 
	    	node.set(value,tmp,0);
	    	// The re-read value, not the input, is returned, so the caller sees what the row
	    	// stores.
	    	res=node.get(tmp,0); 
		}

		return res;
    }


    /**
     * Target of createProfile and deleteProfile; it must be non-null before either is called.
     */
    private TableNetraCtAlarmSevTableImpl alarmSeverityTableImpl = null;
    private NetraCtAlarmSevProfileEntryMeta node;
}
