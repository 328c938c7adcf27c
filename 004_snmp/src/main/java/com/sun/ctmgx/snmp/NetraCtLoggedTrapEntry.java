package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

/**
 * Default row for the logged-trap table. RowStatus is the only column with a check and a setter.
 */
public class NetraCtLoggedTrapEntry implements NetraCtLoggedTrapEntryMBean, Serializable {
    /**
     * TrapRowStatus - type EnumNetraCtLoggedTrapRowStatus
     */
    protected EnumNetraCtLoggedTrapRowStatus NetraCtLoggedTrapRowStatus = new EnumNetraCtLoggedTrapRowStatus();

    /**
     * TrapObject - type String
     */
    protected String NetraCtLoggedTrapObject = new String("1.3.6.1.4.1.42");

    /**
     * TrapID - type Integer
     */
    protected Integer NetraCtLoggedTrapID = new Integer( 1 );

    /**
     * TrapTime - type Byte[]
     */
    protected Byte [] NetraCtLoggedTrapTime = new Byte[] { new Byte("74"),new Byte("68"),new Byte("77"),new Byte("75") };

    /**
     * TrapIndex - type Long
     */
    protected Long NetraCtLoggedTrapIndex = new Long( 1 );

    /**
     * TrapLogSrc - type String
     */
    protected String NetraCtTrapLogSrc = new String("203.0.113.100");

    /**
     * TrapLogType - type EnumNetraCtTrapLogType
     */
    protected EnumNetraCtTrapLogType NetraCtTrapLogType = new EnumNetraCtTrapLogType();

    /**
     * The MIB argument is not used here.
     */
    public NetraCtLoggedTrapEntry(SnmpMib myMib) {
    }

    /**
     * Check method for variable NetraCtLoggedTrapRowStatus
     */
    public void checkNetraCtLoggedTrapRowStatus( EnumNetraCtLoggedTrapRowStatus var ) throws SnmpStatusException {
    }
    
    /**
     * Getter for variable NetraCtLoggedTrapID
     */
    public Integer getNetraCtLoggedTrapID() throws SnmpStatusException {
        return NetraCtLoggedTrapID;
    }
    
    /**
     * Getter for variable NetraCtLoggedTrapIndex
     */
    public Long getNetraCtLoggedTrapIndex() throws SnmpStatusException {
        return NetraCtLoggedTrapIndex;
    }
    
    /**
     * Getter for variable NetraCtLoggedTrapObject
     */
    public String getNetraCtLoggedTrapObject() throws SnmpStatusException {
        return NetraCtLoggedTrapObject;
    }
    
    /**
     * Getter for variable NetraCtLoggedTrapRowStatus
     */
    public EnumNetraCtLoggedTrapRowStatus getNetraCtLoggedTrapRowStatus() throws SnmpStatusException {
        return NetraCtLoggedTrapRowStatus;
    }
    
    /**
     * Getter for variable NetraCtLoggedTrapTime
     */
    public Byte[] getNetraCtLoggedTrapTime() throws SnmpStatusException {
        // Returns the array itself, so changes made by the caller show up in the row.
        return NetraCtLoggedTrapTime;
    }
    
    /**
     * Getter for variable NetraCtTrapLogSrc
     */
    public String getNetraCtTrapLogSrc() throws SnmpStatusException {
        return NetraCtTrapLogSrc;
    }
    
    /**
     * Getter for variable NetraCtTrapLogType
     */
    public EnumNetraCtTrapLogType getNetraCtTrapLogType() throws SnmpStatusException {
        return NetraCtTrapLogType;
    }
    
    /**
     * Setter for variable NetraCtLoggedTrapRowStatus
     */
    public void setNetraCtLoggedTrapRowStatus( EnumNetraCtLoggedTrapRowStatus var ) throws SnmpStatusException {
        NetraCtLoggedTrapRowStatus = var;
    }

}
