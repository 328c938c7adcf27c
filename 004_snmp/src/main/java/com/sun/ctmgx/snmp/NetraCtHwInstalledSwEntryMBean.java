package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * View of an installed-software row for the Meta node. Only the alarm severity index is writable.
 */
public interface NetraCtHwInstalledSwEntryMBean {

    public Integer getNetraCtHwInstalledSwHwIndex() throws SnmpStatusException ;

    public Integer getNetraCtHwInstalledSwIndex() throws SnmpStatusException ;

    public Integer getNetraCtHwInstalledSwSwIndex() throws SnmpStatusException ;

    public Integer getNetraCtHwSwAlarmSeverityIndex() throws SnmpStatusException ;

    public void checkNetraCtHwSwAlarmSeverityIndex(Integer x) throws SnmpStatusException ;

    public void setNetraCtHwSwAlarmSeverityIndex(Integer x) throws SnmpStatusException ;
}
