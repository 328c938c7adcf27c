/*
 * Holds the physical-entity table for the agent and swaps in the Impl table that rows are written
 * into. When given a server, it also registers that table as an MBean. addEntPhysicalEntry logs
 * each row and then inserts it into the table.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.snmp.SnmpStatusException;

public class EntityPhysicalImpl extends EntityPhysical implements Serializable { 
       
    public EntityPhysicalImpl(SnmpMib myMib) {
	super(myMib);
	this.mib = myMib;
	// Replaces the table the superclass constructor built, so later addEntry calls reach the Impl
	// type.
	EntPhysicalTable = new TableEntPhysicalTableImpl(myMib);
    }
       
    public EntityPhysicalImpl(SnmpMib myMib, MBeanServer server) {
	super(myMib, server);
	this.mib = myMib;
	EntPhysicalTable = new TableEntPhysicalTableImpl(myMib, server);
	// With a null server the table is built but not registered. A registration failure is printed,
	// and construction still completes.
	if (server != null) {
	    try {
		ObjectName objname =
		    new ObjectName("EntityPhysical:name=TableEntPhysicalTable");
		server.registerMBean(EntPhysicalTable, objname);
	    } catch (Exception ex) {
		ex.printStackTrace();
	    }
	}
    }
       
    // GETTER AND SETTER

    /**
     * Adds an entry to the EntPhysicalTable.
     *
     * @param entryToRegister
     */
    void addEntPhysicalEntry(EntPhysicalEntryImpl entryToRegister) { 
	// Logs the row's index, description, class and parent position at INFO level, prefixed by a
	// tab.
	debug.write(this, Debug.INFO_LEVEL, "\t" + entryToRegister.EntPhysicalIndex +
		    ", " + entryToRegister.EntPhysicalDescr + 
		    ", " + entryToRegister.EntPhysicalClass +
		    ", " + entryToRegister.EntPhysicalParentRelPos);
	try {
	    EntPhysicalTable.addEntry(entryToRegister); 
	} catch (SnmpStatusException ssx) {
	    // A rejected row is printed and dropped, and the caller gets no signal of the failure.
	    ssx.printStackTrace();
	}
    }

    /**
     * Getter for the MIB.
     *
     * @return mib.
     */
    public SnmpMib getMib() { 
	return mib; 
    }

    // VARIABLES
    private SnmpMib mib;
    private Debug debug = new Debug();
}
