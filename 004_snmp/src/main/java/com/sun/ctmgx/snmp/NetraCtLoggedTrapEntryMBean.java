package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * View of a logged-trap row. RowStatus is the one writable column, with
 * checkNetraCtLoggedTrapRowStatus to validate a value and setNetraCtLoggedTrapRowStatus to apply
 * it.
 */
public interface NetraCtLoggedTrapEntryMBean {
    /**
     * Check method for variable NetraCtLoggedTrapRowStatus
     */
    public void checkNetraCtLoggedTrapRowStatus(EnumNetraCtLoggedTrapRowStatus var) throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtLoggedTrapID
     */
    public Integer getNetraCtLoggedTrapID() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtLoggedTrapIndex
     */
    public Long getNetraCtLoggedTrapIndex() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtLoggedTrapObject
     */
    public String getNetraCtLoggedTrapObject() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtLoggedTrapRowStatus
     */
    public EnumNetraCtLoggedTrapRowStatus getNetraCtLoggedTrapRowStatus() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtLoggedTrapTime
     */
    public Byte[] getNetraCtLoggedTrapTime() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtTrapLogSrc
     */
    public String getNetraCtTrapLogSrc() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtTrapLogType
     */
    public EnumNetraCtTrapLogType getNetraCtTrapLogType() throws SnmpStatusException ;
    
    /**
     * Setter for variable NetraCtLoggedTrapRowStatus
     */
    public void setNetraCtLoggedTrapRowStatus(EnumNetraCtLoggedTrapRowStatus var) throws SnmpStatusException ;
    
}
