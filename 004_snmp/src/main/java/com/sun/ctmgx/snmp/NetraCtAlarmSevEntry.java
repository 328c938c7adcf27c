/*
 * Default in-memory row of the alarm severity table. It holds a profile index, a trap ID and a
 * severity, and its getters and its one setter read and write these fields directly.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtAlarmSevEntry implements NetraCtAlarmSevEntryMBean, Serializable {
   
    protected EnumNetraCtAlarmSeverity NetraCtAlarmSeverity = new EnumNetraCtAlarmSeverity();
    protected Integer NetraCtAlarmSevProfileIndex = new Integer(1);
    protected String NetraCtAlarmSevTrapId = new String("1.3.6.1.4.1.42");
   
    /**
     * Performs no validation, so every severity value passes the check step.
     */
    public void checkNetraCtAlarmSeverity(EnumNetraCtAlarmSeverity x) throws SnmpStatusException {};
    /**
     * The MIB argument is not used.
     */
    public NetraCtAlarmSevEntry( SnmpMib myMib) {
    }
    public java.lang.Integer getNetraCtAlarmSevProfileIndex() throws SnmpStatusException {
        return NetraCtAlarmSevProfileIndex;
    }
    public java.lang.String getNetraCtAlarmSevTrapId() throws SnmpStatusException {
        return NetraCtAlarmSevTrapId;
    }
    public EnumNetraCtAlarmSeverity getNetraCtAlarmSeverity() throws SnmpStatusException {
        return NetraCtAlarmSeverity;
    }
    public void setNetraCtAlarmSeverity(EnumNetraCtAlarmSeverity x) throws SnmpStatusException { 
        NetraCtAlarmSeverity = x;
    }
}
