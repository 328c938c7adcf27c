package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

public class HighTempAlarm extends Alarm{
    public HighTempAlarm(String sysIpAddress,
            Byte[] netraCtTrapLogTime,
            SnmpOid netraCtTrapLogObj,
            Vector fanVarBinds,
            EnumNetraCtLoggedAlarmSeverity alarmSeverity,
            EnumNetraCtLoggedAlarmBackedUp alarmBackedUp,
            SnmpOid alarmCorrelation,
            String eventDescription,
            String recommendedAction,
            Integer index
            ) {
        // This OID must stay equal to getOid(), which the alarm filter uses to look severity up.
        // The type is always "alarm".
        super(
                new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.2.0.34"),
                new EnumNetraCtTrapLogType("alarm"),
                sysIpAddress,
                netraCtTrapLogTime,
                netraCtTrapLogObj,
                fanVarBinds,
                alarmSeverity,
                alarmBackedUp,
                alarmCorrelation,
                eventDescription,
                recommendedAction,
                index
                );
    }
    /**
     * Builds a new SnmpOid on every call.
     */
    static SnmpOid getOid() {
        return new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.2.0.34");
    }
}
