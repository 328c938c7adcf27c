/*
 * Accessors a severity-profile row offers to its metadata node: the row status can be checked,
 * read and written, while the profile index is only read.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

public interface NetraCtAlarmSevProfileEntryMBean {
    
    public void setNetraCtAlarmSevProfileRowStatus(EnumNetraCtAlarmSevProfileRowStatus x) throws SnmpStatusException;
    public void checkNetraCtAlarmSevProfileRowStatus(EnumNetraCtAlarmSevProfileRowStatus x) throws SnmpStatusException;
    public java.lang.Integer getNetraCtAlarmSevProfileIndex() throws SnmpStatusException;
    public EnumNetraCtAlarmSevProfileRowStatus getNetraCtAlarmSevProfileRowStatus() throws SnmpStatusException;
    
}
