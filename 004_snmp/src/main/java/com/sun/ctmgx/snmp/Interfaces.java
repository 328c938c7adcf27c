/*
 * Holds the interfaces group's state, a TableIfTable built on the given MIB plus an interface
 * count, and exposes both through the InterfacesMBean getters. The two-argument constructor also
 * registers the table with the MBean server when one is given. A registration failure is only
 * printed, so the object is still built and usable.
 */
package com.sun.ctmgx.snmp;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.snmp.SnmpStatusException;

public class Interfaces implements InterfacesMBean, java.io.Serializable {

    protected TableIfTable IfTable;

    /**
     * Starts at 1 here; InterfacesImpl resets it to 0 and then moves it with each added or removed
     * row.
     */
    protected Integer IfNumber = new Integer(1);

    public Interfaces(com.sun.jdmk.snmp.agent.SnmpMib myMib) {
	IfTable = new TableIfTable(myMib);
    }

    public Interfaces(com.sun.jdmk.snmp.agent.SnmpMib myMib, MBeanServer server) {
	IfTable = new TableIfTable(myMib, server);
	ObjectName controlName = null;
	if (server != null) {
	    try {
		controlName = new ObjectName("Interfaces:" + "name=TableIfTable");
		server.registerMBean(IfTable,controlName);
	    } catch (java.lang.Exception e) {
		e.printStackTrace();
	    }
	}
    }

    public  TableIfTable accessIfTable() throws SnmpStatusException { 
	return IfTable; 
    }

    public  Integer getIfNumber() throws SnmpStatusException { 
	return IfNumber; 
    }

    public IfEntryMBean[] getIfTable() throws SnmpStatusException {
	return IfTable.getEntries();
    }
}
