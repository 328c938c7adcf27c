/*
 * Read-only view of an alarm's logged fields, adding severity, backed-up state and object,
 * specific problem and repair action to TrapInfo.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpOid;

public interface AlarmInfo extends TrapInfo {
    public abstract SnmpOid getLoggedAlarmBUObject();
    public abstract EnumNetraCtLoggedAlarmBackedUp getLoggedAlarmBackedUp();
    public abstract String getLoggedAlarmRepairAct();
    public abstract EnumNetraCtLoggedAlarmSeverity getLoggedAlarmSeverity();
    public abstract String getLoggedAlarmSpecificProb(); 
}
