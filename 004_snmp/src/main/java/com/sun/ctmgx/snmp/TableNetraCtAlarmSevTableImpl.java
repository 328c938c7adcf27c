package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;

/**
 * Implementation of the alarm severity table.
 * For a given sub-index it holds one NetraCtAlarmSevEntry row per known trap OID.
 *
 * @see TableNetraCtAlarmSevTable
 */
public class TableNetraCtAlarmSevTableImpl
	extends
		TableNetraCtAlarmSevTable
			implements
				Serializable {
	///////////////////////////////////////////////////////////////
	//Constructors

	/**
	* Create the SnmpTable node.
	*/
	public TableNetraCtAlarmSevTableImpl(SnmpMib myMib, NetraCtMIBObjectsImpl group) {
		super(myMib);
		this.group = group;
	}

	/**
	 * The server is handed to the superclass constructor before group is set.
	 */
	public TableNetraCtAlarmSevTableImpl(SnmpMib myMib, NetraCtMIBObjectsImpl group, MBeanServer server) {
		super(myMib, server);
		this.group = group;
	}

	// Trap OIDs that get a severity row.
	private static String alarmSevTrapIds[] = null;
	static {
                // Row order here is the order createRows adds and deleteRows removes. Both methods
                // read this one array, so every row created for a sub-index is also looked up on
                // delete.
                alarmSevTrapIds = new String[13];
        alarmSevTrapIds[0] = "1.3.6.1.6.3.1.1.5.4";
        alarmSevTrapIds[1] = "1.3.6.1.6.3.1.1.5.3";
        alarmSevTrapIds[2] = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.61";
        alarmSevTrapIds[3] = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.62";
        alarmSevTrapIds[4] = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.71";
        alarmSevTrapIds[5] = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.72";
        alarmSevTrapIds[6] = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.73";
        alarmSevTrapIds[7] = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.74";
        alarmSevTrapIds[8] = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.75";
        alarmSevTrapIds[9] = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.76";
        alarmSevTrapIds[10] = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.82";
        alarmSevTrapIds[11] = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.34";
        alarmSevTrapIds[12] = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.31";
	}

        /**
	 * Creates and adds one entry per trap OID for the given sub-index.
	 *
	 * @param sub The subIndex of the row the SnmpIndex has to be built of.
	 *
	 * @exception SnmpStatusException An error occured during entries creation.
	 */
	protected void createRows(int sub) throws SnmpStatusException {
		// Each call adds exactly one row per OID in alarmSevTrapIds, so thirteen rows for every
		// sub-index.
		int max = alarmSevTrapIds.length;
		NetraCtAlarmSevEntryMBean node = null;
        for (int i=0; i < max; i++) {
            this.addEntry(new NetraCtAlarmSevEntryImpl(this.theMib,this.group,sub,alarmSevTrapIds[i]));
        }
	}

	/**
	 * Removes the entry of each trap OID for the given sub-index.
	 *
	 * @param sub The subIndex of the row the SnmpIndex has to be built of.
	 *
	 * @exception SnmpStatusException An error occured during entries removal.
	 */
	protected void deleteRows(int sub) throws SnmpStatusException {
        // A row index has two parts: the sub-index, then the trap OID. ids[0] stays fixed for the
        // whole loop and only ids[1] changes per OID.
        SnmpOid ids[] = new SnmpOid[2];
        ids[0] = new SnmpOid(sub);
        int max = alarmSevTrapIds.length;
		NetraCtAlarmSevEntryMBean node = null;
		SnmpIndex ix = null;
        for (int i=0; i < max; i++) {
            ids[1] = new SnmpOid(alarmSevTrapIds[i]);
            // An exception from the lookup or the removal ends the loop, so rows for the OIDs
            // after it stay in the table.
            node = (NetraCtAlarmSevEntryMBean)super.getEntry(new SnmpIndex(ids));
            this.removeEntry(node);
        }
	}

	///////////////////////////////////////////////////////////////
	//User variable declaration
	protected NetraCtMIBObjectsImpl group = null;
}
