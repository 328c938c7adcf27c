/*
 * Holds one row of the logged-alarm table in eight fields, each set to a fixed default when the
 * object is created, and returns them through the getters declared by
 * NetraCtLoggedAlarmEntryMBean. NetraCtLoggedAlarmEntryImpl replaces the defaults with real values
 * in its constructor. NetraCtLoggedAlarmEntryMeta reads five of the getters to answer SNMP
 * requests. The getters neither check nor convert anything.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtLoggedAlarmEntry implements NetraCtLoggedAlarmEntryMBean, Serializable {
    /**
     * LoggedAlarmRepairAct - type String
     */
    protected String NetraCtLoggedAlarmRepairAct = new String("JDMK 4.0");

    /**
     * LoggedAlarmSpecificProb - type String
     */
    protected String NetraCtLoggedAlarmSpecificProb = new String("JDMK 4.0");

    /**
     * LoggedAlarmBUObject - type String
     */
    protected String NetraCtLoggedAlarmBUObject = new String("1.3.6.1.4.1.42");

    /**
     * LoggedAlarmBackedUp - type EnumNetraCtLoggedAlarmBackedUp
     */
    protected EnumNetraCtLoggedAlarmBackedUp NetraCtLoggedAlarmBackedUp = new EnumNetraCtLoggedAlarmBackedUp();

    /**
     * LoggedAlarmSeverity - type EnumNetraCtLoggedAlarmSeverity
     */
    protected EnumNetraCtLoggedAlarmSeverity NetraCtLoggedAlarmSeverity = new EnumNetraCtLoggedAlarmSeverity();

    /**
     * TrapLogSrc - type String
     */
    protected String NetraCtTrapLogSrc = new String("203.0.113.100");

    /**
     * TrapLogType - type EnumNetraCtTrapLogType
     */
    protected EnumNetraCtTrapLogType NetraCtTrapLogType = new EnumNetraCtTrapLogType();

    /**
     * TrapIndex - type Long
     */
    protected Long NetraCtLoggedTrapIndex = new Long( 1 );

    /**
     * The MIB argument is not kept; the entry carries only the field defaults until a subclass
     * overwrites them.
     */
    public NetraCtLoggedAlarmEntry(SnmpMib myMib) {
    }

    /**
     * Getter for variable NetraCtLoggedAlarmBUObject
     */
    public String getNetraCtLoggedAlarmBUObject() throws SnmpStatusException {
        // The backed-up object is held as a dotted OID string, and the meta node parses it back
        // into an SnmpOid when it is read.
        return NetraCtLoggedAlarmBUObject;
    }
    
    /**
     * Getter for variable NetraCtLoggedAlarmBackedUp
     */
    public EnumNetraCtLoggedAlarmBackedUp getNetraCtLoggedAlarmBackedUp() throws SnmpStatusException {
        return NetraCtLoggedAlarmBackedUp;
    }
    
    /**
     * Getter for variable NetraCtLoggedAlarmRepairAct
     */
    public String getNetraCtLoggedAlarmRepairAct() throws SnmpStatusException {
        return NetraCtLoggedAlarmRepairAct;
    }
    
    /**
     * Getter for variable NetraCtLoggedAlarmSeverity
     */
    public EnumNetraCtLoggedAlarmSeverity getNetraCtLoggedAlarmSeverity() throws SnmpStatusException {
        // The meta node serves the severity and backed-up enums as SNMP integers.
        return NetraCtLoggedAlarmSeverity;
    }
    
    /**
     * Getter for variable NetraCtLoggedAlarmSpecificProb
     */
    public String getNetraCtLoggedAlarmSpecificProb() throws SnmpStatusException {
        return NetraCtLoggedAlarmSpecificProb;
    }
    
    /**
     * Getter for variable NetraCtLoggedTrapIndex
     */
    public Long getNetraCtLoggedTrapIndex() throws SnmpStatusException {
        // The trap index, log source and log type are stored here, but they are not among the
        // columns the meta node answers for.
        return NetraCtLoggedTrapIndex;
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
    
}
