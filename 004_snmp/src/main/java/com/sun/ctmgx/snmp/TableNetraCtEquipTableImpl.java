package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

/**
 * Implementation of the equipment table.
 *
 * @see TableNetraCtEquipTable
 */
public class TableNetraCtEquipTableImpl
	extends
		TableNetraCtEquipTable
			implements
				Serializable {
	///////////////////////////////////////////////////////////////
	//Constructors

	/**
	* Create the SnmpTable node.
	*/
	public TableNetraCtEquipTableImpl(SnmpMib myMib) {
		// Only the MIB-only superclass constructor is used here.
		super(myMib);
	}
}
