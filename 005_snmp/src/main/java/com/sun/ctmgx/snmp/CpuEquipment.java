/*
 * Reports CPU temperature alarms as SNMPv2 HighTempAlarm traps for an equipment table entry.
 * propertyChange recognises two boolean properties, a warning threshold and a shutdown threshold,
 * and passes the flag with a fixed message to alarmChange. alarmChange either raises the alarm,
 * with a severity chosen by the group's alarm filter, or clears it with severity -1. Both paths
 * end in the four-argument sendHighTempAlarm, which appends severity and message varbinds to the
 * group's varbind list for the entity and sends the trap.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Cpu;
import com.sun.ctmgx.common.SystemView;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpVarBind;

public class CpuEquipment extends NetraCtEquipEntryImpl
    implements Serializable, PropertyChangeListener {

        Cpu cpu;
        /**
         * Read from the group once in the constructor; it maps this entry's severity index and the
         * alarm's OID to the severity actually reported.
         */
        NetraCtAlarmFilter alarmFilter;

        public CpuEquipment(SnmpMib myMib, NetraCtMIBObjectsImpl myGroup,
            Cpu cpu1, int index) {
                super(myMib, myGroup, cpu1, index);
                this.cpu = cpu1;
                this.alarmFilter = myGroup.getAlarmFilter();
        }

        /**
         * True raises the alarm and false clears it, both with the caller's message; a null flag
         * would fail on booleanValue.
         */
        protected void alarmChange( Boolean alarmSet, String msg) {
                if ( alarmSet.booleanValue() ) {
                        setHighTempAlarm( msg );
                } else {
                        clearHighTempAlarm( msg );
                }
        }

        protected void clearHighTempAlarm( String msg ) {
                // Severity -1 clears the alarm
                sendHighTempAlarm( entity, msg,
                        new EnumNetraCtLoggedAlarmSeverity(-1),
                        NetraCtEquipAlarmSeverityIndex );
        }

        /**
         * The new value is cast to Boolean only inside a matched branch, so events for other
         * properties are ignored whatever they carry. Warning and shutdown share one alarm type
         * and differ only in message text.
         */
        public void propertyChange(PropertyChangeEvent evt) {
                debug.write(this,7,"In propChange");
            
                String property = evt.getPropertyName();
                if ("warningTempAlarm".equals(property)) {
                        alarmChange( (Boolean)evt.getNewValue(),
                                "Warning threshold exceeded");
                } else if ("shutdownTempAlarm".equals(property)) {
                        alarmChange( (Boolean)evt.getNewValue(),
                                "Shutdown threshold exceeded");
                }
        }

        /**
         * Takes an already resolved severity, so clearing can pass -1 straight through without
         * consulting the filter.
         */
        protected void sendHighTempAlarm(EntPhysicalEntryImpl entity,
        String message, EnumNetraCtLoggedAlarmSeverity severity,
        Integer severityIndex) {

            Vector varBinds = new Vector();
            debug.write(this, 6, "sending high temp alarm");


            // grab the modified mib info
            try {
                // If getVBList throws, the exception is printed and the trap is still sent with an
                // empty list; the severity bound here is the same value placed in the trap.
                varBinds = group.getVBList(entity);

                // add severity and the probableCause
                SnmpOid logSeverity = new SnmpOid(
                    "1.3.6.1.4.1.42.2.65.1.1.1.1.21");
                SnmpOid probCause = new SnmpOid(
                    "1.3.6.1.4.1.42.2.65.1.1.1.1.24");
                SnmpInt logSeverityInt = 
                    new SnmpInt(severity.intValue());
                SnmpString probCauseMsg = new SnmpString(message);
                SnmpVarBind[] extraVBs = new SnmpVarBind[2];
                extraVBs[0] = new SnmpVarBind(logSeverity, logSeverityInt);
                extraVBs[1] = new SnmpVarBind(probCause, probCauseMsg);

                varBinds.add((SnmpVarBind) extraVBs[0]);
                varBinds.add((SnmpVarBind) extraVBs[1]);

            }  catch( SnmpStatusException e ){
                    e.printStackTrace();
            }

            Byte[] dateInBytes = DateAndTime.getTimeInBytes();
            SnmpOid trapObject = getTrapObject();
            EnumNetraCtLoggedAlarmBackedUp enumBUFalse =
                new EnumNetraCtLoggedAlarmBackedUp("false");
            HighTempAlarm hiTempTrap = new HighTempAlarm(
                SystemView.getSysIpAddress(),  //source id
                dateInBytes, trapObject, varBinds, severity,
                enumBUFalse, //loggedAlarmBackedUpEnum
                new SnmpOid("0.0"), //loggedAlarmBUObject 
                message, //loggedAlarmSpecificProb
                "no repair action defined", //loggedAlarmRepairAct 
                severityIndex);
            group.sendThisV2Trap(hiTempTrap);
        }

        /**
         * Resolves the severity through the filter from the index and HighTempAlarm's OID, then
         * delegates to the four-argument form.
         */
        protected void sendHighTempAlarm(EntPhysicalEntryImpl entity,
        String message, Integer severityIndex) {
            sendHighTempAlarm( entity, message,
                new EnumNetraCtLoggedAlarmSeverity(alarmFilter.getSeverity(
                    severityIndex.intValue(), HighTempAlarm.getOid())),
                        severityIndex);
        }

        /**
         * Uses the inherited entity and severity index, so a raised alarm's severity depends on
         * the filter while a cleared one is always -1.
         */
        protected void setHighTempAlarm( String msg ) {
                sendHighTempAlarm( entity, msg, NetraCtEquipAlarmSeverityIndex );
        }
}
