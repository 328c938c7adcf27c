/*
 * Base holder-table row that keeps each column in a field with a default and returns it through
 * the MBean getters. Only the software-load column can be written, and its check accepts any
 * value. The constructor ignores the SnmpMib it is given.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtEquipHolderEntry implements NetraCtEquipHolderEntryMBean,
    Serializable {

    /**
     * The software-load column defaults to 1 and is the only one this class lets SNMP change.
     */
    protected Integer NetraCtEquipHolderSwLoad = new Integer(1);
    protected EnumNetraCtEquipHolderSlotStatus NetraCtEquipHolderSlotStatus =
	new EnumNetraCtEquipHolderSlotStatus();
    protected String NetraCtEquipHolderAcceptableTypes =
	new String("JDMK 4.0");
    protected EnumNetraCtEquipHolderType NetraCtEquipHolderType =
	new EnumNetraCtEquipHolderType();
    /**
     * Row index, defaulting to 1 until something assigns a real entity index.
     */
    protected Integer EntPhysicalIndex = new Integer(1);

    public NetraCtEquipHolderEntry(SnmpMib myMib) {

    }

    /**
     * No validation: every value, including null, passes this check.
     */
    public void checkNetraCtEquipHolderSwLoad (Integer x)
	throws SnmpStatusException {

    }

    public Integer getEntPhysicalIndex()
	throws SnmpStatusException {

	return EntPhysicalIndex;
    }

    public String getNetraCtEquipHolderAcceptableTypes()
	throws SnmpStatusException {

	return NetraCtEquipHolderAcceptableTypes;
    }

    public EnumNetraCtEquipHolderSlotStatus getNetraCtEquipHolderSlotStatus()
	throws SnmpStatusException {

	return NetraCtEquipHolderSlotStatus;
    }

    public Integer getNetraCtEquipHolderSwLoad()
	throws SnmpStatusException {

	return NetraCtEquipHolderSwLoad;
    }

    public EnumNetraCtEquipHolderType getNetraCtEquipHolderType()
	throws SnmpStatusException {

	return NetraCtEquipHolderType;
    }

    public void setNetraCtEquipHolderSwLoad(Integer x)
	throws SnmpStatusException {

	this.NetraCtEquipHolderSwLoad = x;
    }
}
