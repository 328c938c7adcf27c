package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpOid;

/**
 * Alarm row filled from the values of one logged trap.
 */
public class NetraCtLoggedAlarmEntryImpl extends NetraCtLoggedAlarmEntry implements Serializable {

    EnumNetraCtLoggedAlarmSeverity severity;
    EnumNetraCtLoggedAlarmBackedUp backedUp;
    SnmpOid backedUpObject;
    String specificProb;
    String repairAct;

    /**
     * Only trapLogSrc, trapLogType and trapIndex are written into the inherited fields.
     */
    public NetraCtLoggedAlarmEntryImpl( SnmpMib     myMib,
                                        String      trapLogSrc,
                                        EnumNetraCtTrapLogType trapLogType,
                                        Long        trapIndex,
                                        EnumNetraCtLoggedAlarmSeverity   alarmSeverity,
                                        EnumNetraCtLoggedAlarmBackedUp   alarmBackedUp,
                                        SnmpOid     alarmBUObject,
                                        String      alarmSpecProb,
                                        String      alarmRepairAct ) {

        super(myMib);
        NetraCtTrapLogSrc = trapLogSrc;
        NetraCtTrapLogType = trapLogType;
        NetraCtLoggedTrapIndex = trapIndex;
        // These five values go into this class's own fields, and alarmBUObject is kept as an
        // SnmpOid here.
        severity = alarmSeverity;
        backedUp = alarmBackedUp;
        backedUpObject = alarmBUObject;
        specificProb = alarmSpecProb;
        repairAct = alarmRepairAct;
    }
}
