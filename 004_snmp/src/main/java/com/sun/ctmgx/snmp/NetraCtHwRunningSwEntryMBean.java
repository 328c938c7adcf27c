package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * Read-only view of a running-software row. The Meta node reads column values through it, and
 * there are no setters.
 */
public interface NetraCtHwRunningSwEntryMBean {
    /**
     * Getter for variable NetraCtHwRunningSwHwIndex
     */
    public Integer getNetraCtHwRunningSwHwIndex() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtHwRunningSwIndex
     */
    public Integer getNetraCtHwRunningSwIndex() throws SnmpStatusException ;
    
    /**
     * Getter for variable NetraCtHwRunningSwSwIndex
     */
    public Integer getNetraCtHwRunningSwSwIndex() throws SnmpStatusException ;
    
}
