package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * These are the netraCtEquipHolderEntry columns as seen by the meta node. Only the software load
 * is writable; its check method validates a value before the set is applied.
 */
public interface NetraCtEquipHolderEntryMBean {

    public void checkNetraCtEquipHolderSwLoad (Integer x)
	throws SnmpStatusException;
    public Integer getEntPhysicalIndex()
	throws SnmpStatusException;
    public String getNetraCtEquipHolderAcceptableTypes()
	throws SnmpStatusException;
    public EnumNetraCtEquipHolderSlotStatus getNetraCtEquipHolderSlotStatus()
	throws SnmpStatusException;
    public Integer getNetraCtEquipHolderSwLoad()
	throws SnmpStatusException;
    public EnumNetraCtEquipHolderType getNetraCtEquipHolderType()
	throws SnmpStatusException;
    public void setNetraCtEquipHolderSwLoad(Integer x)
	throws SnmpStatusException;
}
