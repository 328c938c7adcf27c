/*
 * Holds the logged-alarm fields that an alarm trap carries on top of the common trap data handled
 * by Trap, and exposes them through the AlarmInfo getters. The values are set once in the
 * constructor and are only read after that.
 */
package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

public class Alarm extends Trap implements AlarmInfo {

    EnumNetraCtLoggedAlarmSeverity loggedAlarmSeverity;
    EnumNetraCtLoggedAlarmBackedUp loggedAlarmBackedUp;
    SnmpOid loggedAlarmBUObject;
    String loggedAlarmSpecificProb;
    String loggedAlarmRepairAct;


    /**
     * Package-private constructor that passes the shared trap fields, including severityIndex, up
     * to Trap and stores the five alarm-specific values exactly as given, with no null checks.
     */
    Alarm(SnmpOid sourceId, EnumNetraCtTrapLogType trapLogType,
            String additionalInfo, Byte[] timeStampInBytes, SnmpOid trapObject,
            Vector additionalVarBinds,
            EnumNetraCtLoggedAlarmSeverity loggedAlarmSeverity,
            EnumNetraCtLoggedAlarmBackedUp loggedAlarmBackedUp, SnmpOid loggedAlarmBUObject,
            String loggedAlarmSpecificProb, String loggedAlarmRepairAct,
            Integer severityIndex) {

        super(sourceId, trapLogType, additionalInfo, timeStampInBytes,
              trapObject, additionalVarBinds, severityIndex);

        this.loggedAlarmSeverity = loggedAlarmSeverity;
        this.loggedAlarmBackedUp = loggedAlarmBackedUp;
        // The high-temperature callers in this document pass OID 0.0 here, together with a
        // backed-up value of false.
        this.loggedAlarmBUObject = loggedAlarmBUObject;
        this.loggedAlarmSpecificProb = loggedAlarmSpecificProb;
        this.loggedAlarmRepairAct = loggedAlarmRepairAct;

    }


    public SnmpOid getLoggedAlarmBUObject() {
        return loggedAlarmBUObject;
    }

    public EnumNetraCtLoggedAlarmBackedUp getLoggedAlarmBackedUp() {
        return loggedAlarmBackedUp;
    }
     
    public String getLoggedAlarmRepairAct() {
        return loggedAlarmRepairAct;
    }
   
    public EnumNetraCtLoggedAlarmSeverity getLoggedAlarmSeverity(){
        return loggedAlarmSeverity;
    }
   
    public String getLoggedAlarmSpecificProb() {
        return loggedAlarmSpecificProb;
    }


}
