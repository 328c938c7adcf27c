/*
 * Builds a fully populated logged-alarm row. The constructor first lets the parent set its
 * defaults, then overwrites all eight fields with the given arguments, so none of the parent's
 * defaults remain.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpOid;

public class NetraCtLoggedAlarmEntryImpl extends NetraCtLoggedAlarmEntry implements Serializable {

    /**
     * All values are written into the inherited fields that the getters read.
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
        NetraCtLoggedAlarmSeverity = alarmSeverity;
        NetraCtLoggedAlarmBackedUp = alarmBackedUp;
        // This is the only value that is converted, from SnmpOid to its dotted string form, so
        // alarmBUObject must not be null; the other arguments are stored as given, null included.
        NetraCtLoggedAlarmBUObject = alarmBUObject.toString();
        NetraCtLoggedAlarmSpecificProb = alarmSpecProb;
        NetraCtLoggedAlarmRepairAct = alarmRepairAct;
    }
}
