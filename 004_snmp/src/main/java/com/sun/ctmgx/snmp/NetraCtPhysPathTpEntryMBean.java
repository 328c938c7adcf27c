package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * The interface to the netraCtPhysPathTpEntry MBean.
 */

public interface NetraCtPhysPathTpEntryMBean {
    
    /**
     * Method which will get called to check the value before an update.  Same as for a scalar variable.
     * @param x The new value for the variable.  Its exact class is the type for that column.
     */
    public void checkNetraCtPhysPathTpAlarmSeverityIndex(Integer x) throws SnmpStatusException;
    
    /**
     * Getter.
     * @return The value of the corresponding object.
     */
    public Integer getIfIndex() throws SnmpStatusException;
    
    /**
     * Getter.
     * @return The value of the corresponding object.
     */
    public Integer getNetraCtPhysPathTpAlarmSeverityIndex() throws SnmpStatusException;
    
    /**
     * Getter.
     * @return The value of the corresponding object.
     */
    public Integer getNetraCtPhysPathTpHwUnitIndex() throws SnmpStatusException;
    
    /**
     * Getter.
     * @return The value of the corresponding object.
     */
    public Integer getNetraCtPhysPathTpPortID() throws SnmpStatusException;
    
    /**
     * Setter.
     * @param x The new value for the variable.  Its exact class is the type for that column.
     */
    public void setNetraCtPhysPathTpAlarmSeverityIndex(Integer x) throws SnmpStatusException;
    
}
