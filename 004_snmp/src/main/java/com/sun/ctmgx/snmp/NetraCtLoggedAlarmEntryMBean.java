package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * Read-only view of a logged-alarm row. The Meta node wraps severity and backed-up as SnmpInt, the
 * backup object as SnmpOid, and both texts as SnmpString.
 */
public interface NetraCtLoggedAlarmEntryMBean {
    /**
     * Getter for variable NetraCtLoggedAlarmBUObject
     */
    public String getNetraCtLoggedAlarmBUObject() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtLoggedAlarmBackedUp
     */
    public EnumNetraCtLoggedAlarmBackedUp getNetraCtLoggedAlarmBackedUp() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtLoggedAlarmRepairAct
     */
    public String getNetraCtLoggedAlarmRepairAct() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtLoggedAlarmSeverity
     */
    public EnumNetraCtLoggedAlarmSeverity getNetraCtLoggedAlarmSeverity() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtLoggedAlarmSpecificProb
     */
    public String getNetraCtLoggedAlarmSpecificProb() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtLoggedTrapIndex
     */
    public Long getNetraCtLoggedTrapIndex() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtTrapLogSrc
     */
    public String getNetraCtTrapLogSrc() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtTrapLogType
     */
    public EnumNetraCtTrapLogType getNetraCtTrapLogType() throws SnmpStatusException ;
    
}
