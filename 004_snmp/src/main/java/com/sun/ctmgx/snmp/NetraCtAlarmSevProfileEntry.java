/*
 * Default in-memory row of the severity profile table, holding a profile index and a row status
 * that the getter and setter access directly. The check method accepts every value, and the
 * constructor does not use the MIB.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtAlarmSevProfileEntry implements NetraCtAlarmSevProfileEntryMBean, Serializable {
    
    protected EnumNetraCtAlarmSevProfileRowStatus NetraCtAlarmSevProfileRowStatus = new EnumNetraCtAlarmSevProfileRowStatus();
    protected Integer NetraCtAlarmSevProfileIndex = new Integer(1);
   
    public void checkNetraCtAlarmSevProfileRowStatus(EnumNetraCtAlarmSevProfileRowStatus x) throws SnmpStatusException {};
    public NetraCtAlarmSevProfileEntry( SnmpMib myMib) {
    }
    public java.lang.Integer getNetraCtAlarmSevProfileIndex() throws SnmpStatusException {
        return NetraCtAlarmSevProfileIndex;
    }
    public EnumNetraCtAlarmSevProfileRowStatus getNetraCtAlarmSevProfileRowStatus() throws SnmpStatusException {
        return NetraCtAlarmSevProfileRowStatus;
    }
    /**
     * Stores the status as given, with no state checks; NetraCtAlarmSevProfileEntryImpl overrides
     * this with a transition table.
     */
    public void setNetraCtAlarmSevProfileRowStatus(EnumNetraCtAlarmSevProfileRowStatus x) throws SnmpStatusException { 
        NetraCtAlarmSevProfileRowStatus = x;
    }
}
