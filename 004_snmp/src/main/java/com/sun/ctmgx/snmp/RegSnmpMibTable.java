/*
 * Keeps an SNMP table's rows in step with an MBean server. addEntry stores the row in the table
 * and then registers it as an MBean; removeEntry unregisters the MBean before dropping the row.
 * Names come from the subclass's getEntryName, so a row must give the same name on add and on
 * remove. With the one-argument constructor the server stays null, and only the table changes.
 * Registration errors are printed and swallowed, so the table change still happens.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibTableRemCreate;

import java.io.Serializable;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.snmp.SnmpStatusException;

/**
 * MIB table that registers its entries as MBeans when a server is given.
 */
public abstract class RegSnmpMibTable extends SnmpMibTableRemCreate 
    implements Serializable {

    public RegSnmpMibTable(SnmpMib myMib) {
	super(myMib);
    }

    public RegSnmpMibTable(SnmpMib myMib, MBeanServer server) {
	super(myMib);
	this.server = server;
    }

    /**
     * Refuses every remote row creation; rows enter only through addEntry.
     */
    public Object createNewEntry(SnmpIndex index)
	throws SnmpStatusException {
	throw new SnmpStatusException("can not create a new entry.");
    }

    public synchronized void addEntry(SnmpIndex oid, Object entry)
	throws SnmpStatusException {
	super.addEntry(oid, entry);
	if (server != null) {
	    try {
		// create the object name for this entry
		ObjectName objName = createEntryObjectName(entry);
		// Runs after the row is already in the table, so a failure here leaves a row without an
		// MBean.
		server.registerMBean(entry, objName);
	    } catch (Exception e) {
		java.lang.System.err.println(e.toString());
		e.printStackTrace();
	    }
	}

    }

    protected ObjectName createEntryObjectName(Object entry)
	throws MalformedObjectNameException, SnmpStatusException {
	String entryName = getEntryName(entry);
	return new ObjectName(entryName);
    }


    /** 
     *  Entry name as object name
     */
    protected abstract String getEntryName(Object entry)
	throws SnmpStatusException;

    public void removeEntry(Object entry) {
	if (server != null) {
	    try {
		// create the object name for this entry
		ObjectName objName = createEntryObjectName(entry);
		server.unregisterMBean(objName);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
	// Runs even if unregistering failed.
	super.removeEntry(entry);
    }

    protected MBeanServer server;
}
