package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

/**
 * Implementation of the equipment holder table.
 *
 * @see TableNetraCtEquipHolderTable
 */
public class TableNetraCtEquipHolderTableImpl
	extends
		TableNetraCtEquipHolderTable
			implements
				Serializable {
	///////////////////////////////////////////////////////////////
	//Constructors

	/**
	* Create the SnmpTable node.
	*/
	public TableNetraCtEquipHolderTableImpl(SnmpMib myMib) {
		// Only the MIB-only superclass constructor is used. This subclass offers no form that
		// takes an MBeanServer.
		super(myMib);
	}
}
