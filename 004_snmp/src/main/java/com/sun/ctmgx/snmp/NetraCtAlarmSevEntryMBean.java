/*
 * Accessors a severity-table row offers to its metadata node: the severity can be checked, read
 * and written, while the trap ID and profile index are only read.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

public interface NetraCtAlarmSevEntryMBean {
    
    public void setNetraCtAlarmSeverity(EnumNetraCtAlarmSeverity x) throws SnmpStatusException;
    public void checkNetraCtAlarmSeverity(EnumNetraCtAlarmSeverity x) throws SnmpStatusException;
    public java.lang.String getNetraCtAlarmSevTrapId() throws SnmpStatusException;
    public EnumNetraCtAlarmSeverity getNetraCtAlarmSeverity() throws SnmpStatusException;
    public java.lang.Integer getNetraCtAlarmSevProfileIndex() throws SnmpStatusException;
    
}
