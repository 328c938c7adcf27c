/*
 * Interface the meta node calls to read and write one equipment-table row. Every column has a
 * getter. Only admin status, alarm severity index, location and user label also have set and check
 * methods. Each method reports SNMP errors by throwing SnmpStatusException.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

public interface NetraCtEquipEntryMBean {

    /**
     * The check methods are called from the meta node's check, so throwing here rejects a value
     * before any setter runs.
     */
    public void checkNetraCtEquipAdminStatus (EnumNetraCtEquipAdminStatus x)
	throws SnmpStatusException;
    public void checkNetraCtEquipAlarmSeverityIndex (Integer x)
	throws SnmpStatusException;
    public void checkNetraCtEquipLocation (String x)
	throws SnmpStatusException;
    public void checkNetraCtEquipUserLabel (String x)
	throws SnmpStatusException;
    /**
     * Row index: buildSnmpIndex turns this value into the table index.
     */
    public Integer getEntPhysicalIndex()
	throws SnmpStatusException;
    public EnumNetraCtEquipAdminStatus getNetraCtEquipAdminStatus()
	throws SnmpStatusException;
    public Integer getNetraCtEquipAlarmSeverityIndex()
	throws SnmpStatusException;
    public String getNetraCtEquipLocation()
	throws SnmpStatusException;
    public EnumNetraCtEquipOperStatus getNetraCtEquipOperStatus()
	throws SnmpStatusException;
    public String getNetraCtEquipUserLabel()
	throws SnmpStatusException;
    public String getNetraCtEquipVendor()
	throws SnmpStatusException;
    public String getNetraCtEquipVersion()
	throws SnmpStatusException;
    public void setNetraCtEquipAdminStatus(EnumNetraCtEquipAdminStatus x)
	throws SnmpStatusException;
    public void setNetraCtEquipAlarmSeverityIndex(Integer x)
	throws SnmpStatusException;
    public void setNetraCtEquipLocation(String x)
	throws SnmpStatusException;
    public void setNetraCtEquipUserLabel(String x)
	throws SnmpStatusException;
}
