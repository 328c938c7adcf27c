package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpStatusException;

public class EntityPhysical implements EntityPhysicalMBean, Serializable { 
       
    /**
     * The table built here is replaced by EntityPhysicalImpl right after super() returns.
     */
    public EntityPhysical(SnmpMib myMib) {
	EntPhysicalTable = new TableEntPhysicalTable(myMib);
    }
       
    public EntityPhysical(SnmpMib myMib, MBeanServer server) {
	EntPhysicalTable = new TableEntPhysicalTable(myMib, server);
    }
       
    // GETTER AND SETTER
    /**
     * Getter for variable accessEntPhysicalTable.
     *
     * @return TableEntPhysicalTable The variable accessEntPhysicalTable to get.
     */
    public TableEntPhysicalTable accessEntPhysicalTable() throws SnmpStatusException { 
	return EntPhysicalTable; 
    }

    /**
     * Getter for the entries of variable EntPhysicalTable.
     *
     * @return  The entries of EntPhysicalTable.
     */
    public EntPhysicalEntryMBean[] getEntPhysicalTable() throws SnmpStatusException { 
	// Returns the entries currently held by the table.
	return (EntPhysicalTable.getEntries());
    }

    /**
     * Protected so EntityPhysicalImpl can swap in a TableEntPhysicalTableImpl after the superclass
     * constructor.
     */
    protected TableEntPhysicalTable EntPhysicalTable;
}
