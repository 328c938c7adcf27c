/*
 * Tracks one fan as a plug-in unit entry and turns its operational-status changes into SNMP
 * notifications. The unit listens for property changes. When "operStatus" moves to up or down,
 * propertyChange updates the entry's availability and operational status fields, raises or clears
 * a fan-fail alarm, and sends a hardware up or down trap through the shared group. Both raising
 * and clearing go through sendFanFailAlarm, which appends a severity and a description to the
 * entity's variable bindings before handing a FanFailAlarm to the group. Setting and clearing
 * differ only in the severity value they send.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.Fan;
import com.sun.ctmgx.common.PlugInUnitIf;
import com.sun.ctmgx.common.PlugInUnitImpl;
import com.sun.ctmgx.common.SystemView;
import com.sun.jdmk.Enumerated;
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

public class FanPlugInUnit extends NetraCtPlugInUnitEntryImpl implements
        Serializable, PropertyChangeListener {
    /**
     * The same object as the entry passed to the constructor, cast to Fan. The constructor
     * therefore requires the entry to be a Fan.
     */
    Fan fan;

    /**
     * Taken from the group at construction. It supplies the severity used when an alarm is raised
     * through the three-argument sendFanFailAlarm.
     */
    NetraCtAlarmFilter alarmFilter;

    public FanPlugInUnit(SnmpMib snmpMibObj, NetraCtMIBObjectsImpl group,
            PlugInUnitIf entry, int index) {
        super(snmpMibObj, group, entry, index);
        fan = (Fan) entry;
        alarmFilter = group.getAlarmFilter();
    }


    /**
     * Clears by sending a fan-fail alarm with severity code -1 rather than the filter's configured
     * severity. That value is what distinguishes a clear from a raise.
     */
    protected void clearFanFailAlarm(String description) {
        EnumNetraCtLoggedAlarmSeverity severity =
                new EnumNetraCtLoggedAlarmSeverity(-1);
        sendFanFailAlarm(entity, description,
                severity, NetraCtPlugInUnitAlarmSeverityIndex);
    }

    // property change
    public void propertyChange(PropertyChangeEvent evt) {
        debug.write(this, Debug.DEBUG_LEVEL, "Inside propertyChange");
        // The new value must be a non-null Integer, or the cast and unboxing a few lines down fail
        // before the property name is checked.
        String property = evt.getPropertyName();
        Enumerated enumObj = NetraCtPlugInUnitOperStatus;
        int currentInt = (int)enumObj.intValue();
        int newInt = ((Integer)(evt.getNewValue())).intValue();
        EnumNetraCtPlugInUnitOperStatus upStatus =
            new EnumNetraCtPlugInUnitOperStatus("up");
        EnumNetraCtPlugInUnitOperStatus downStatus =
            new EnumNetraCtPlugInUnitOperStatus("down");

        // Events for any other property are ignored. So are operStatus values that are neither up
        // nor down, which leave all fields unchanged and send nothing.
        if (("operStatus").equals(property)) {
            debug.write(this, Debug.INFO_LEVEL, "property=operStatus");
            Vector varBindList = new Vector();
            try {
                // If the lookup fails, the error is printed and the trap is still sent, carrying
                // the empty Vector created above.
                varBindList = group.getVBList(entity);
            } catch (SnmpStatusException e) {
                e.printStackTrace();
            }
            if (newInt == upStatus.intValue()) { //status is being set to up

                NetraCtPlugInUnitAvailStatus
                    = new EnumNetraCtPlugInUnitAvailStatus("available");
                NetraCtPlugInUnitOperStatus = upStatus;
                // The description matches the text used when the alarm was raised, so the clearing
                // alarm carries the same wording as the one it clears.
                String message = "fan "
                    + ((PlugInUnitImpl) fan).getEntityParentRelPos() + " failed";
                clearFanFailAlarm(message);

                //send trap
                Byte[] hwUnitEventTime = DateAndTime.getTimeInBytes();
                SnmpOid oid = getTrapObject();
                HwUnitUpTrap thisTrap = new HwUnitUpTrap(
                        SystemView.getSysIpAddress(),
                        hwUnitEventTime,
                        oid, varBindList,
                        NetraCtPlugInUnitAlarmSeverityIndex);
                debug.write(this, Debug.INFO_LEVEL, "sending HwUnitUp trap");
                group.sendThisV2Trap(thisTrap);
            } else if (newInt == downStatus.intValue()) { //status down

                // send trap
                Byte[] trapTime = DateAndTime.getTimeInBytes();
                SnmpOid trapObject = getTrapObject();
                NetraCtPlugInUnitAvailStatus
                     = new EnumNetraCtPlugInUnitAvailStatus("failed");
                String fanFailDescription = "fan "
                    + ((PlugInUnitImpl) fan).getEntityParentRelPos() + " failed";
                setFanFailAlarm(fanFailDescription);
                NetraCtPlugInUnitOperStatus = downStatus;
                HwUnitDownTrap thisTrap = new HwUnitDownTrap(
                                    SystemView.getSysIpAddress(),
                                            trapTime, trapObject, varBindList,
                                NetraCtPlugInUnitAlarmSeverityIndex);
                debug.write(this, Debug.INFO_LEVEL, "sending HwUnitDown trap");
                group.sendThisV2Trap(thisTrap);
            }

        }
    }

    // sets or unsets a fan fail alarm
    protected void sendFanFailAlarm(
            EntPhysicalEntryImpl alarmEntity,
            String alarmDescription,
            EnumNetraCtLoggedAlarmSeverity severity,
            Integer severityIndex) {
        // Stays empty if getVBList throws. In that case the alarm is sent without the severity and
        // description bindings appended below.
        Vector fanVarBinds = new Vector();

        debug.write(this, Debug.INFO_LEVEL, "sending Fan Fail alarm");
        try {
            fanVarBinds = group.getVBList(alarmEntity);

            // These two OIDs label the appended bindings. The bindings are added after whatever
            // getVBList returned, so severity and description are always the last two entries when
            // the lookup succeeds.
            SnmpOid severityOid =
                new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.21");
            SnmpOid alarmDescOid =
                new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.24");

            SnmpInt severityInt = new SnmpInt(severity.intValue());
            SnmpString alarmDescValue = new SnmpString(alarmDescription);

            SnmpVarBind[] snmpVarBindList = new SnmpVarBind[2];
            snmpVarBindList[0] = new SnmpVarBind(severityOid, severityInt);
            snmpVarBindList[1] = new SnmpVarBind(alarmDescOid,
                    alarmDescValue);
            fanVarBinds.add(snmpVarBindList[0]);
            fanVarBinds.add(snmpVarBindList[1]);

        } catch (SnmpStatusException e) {
            e.printStackTrace();
        }
        Byte[] hwUnitEventTime = DateAndTime.getTimeInBytes();
        SnmpOid oid = getTrapObject();
        // Every fan-fail alarm is sent with backed-up "false", correlation OID 0.0 and a fixed
        // recommended-action text. Only the entity, description, severity and index vary.
        EnumNetraCtLoggedAlarmBackedUp alarmBackedUp
            = new EnumNetraCtLoggedAlarmBackedUp("false");
        FanFailAlarm thisTrap = new FanFailAlarm(
                                        SystemView.getSysIpAddress(),
                                        hwUnitEventTime,
                                        oid, fanVarBinds,
                                        severity,
                                        alarmBackedUp,
                                        new SnmpOid("0.0"),
                                        alarmDescription,
                                        "no repair action defined",
                                        severityIndex);
        debug.write(this, Debug.INFO_LEVEL, "sending FanFail alarm");
        group.sendThisV2Trap(thisTrap);
    }

    //
    // this uses the severity from the alarm filter
    //
    protected void sendFanFailAlarm(EntPhysicalEntryImpl alarmEntity,
            String alarmDescription, Integer severityIndex) {
        // Asks the alarm filter for the severity configured for this severity index and the
        // fan-fail alarm OID. For example, index 3 and FanFailAlarm.getOid() yield whatever code
        // the filter holds for that pair.
        EnumNetraCtLoggedAlarmSeverity severity =
        new EnumNetraCtLoggedAlarmSeverity(
            alarmFilter.getSeverity(severityIndex.intValue(),
                                    FanFailAlarm.getOid()));
        sendFanFailAlarm(alarmEntity, alarmDescription,
                            severity, severityIndex);
    }
    /**
     * Raises the alarm for this unit's own entity, using the filter's severity for its severity
     * index.
     */
    protected void setFanFailAlarm(String description) {
        sendFanFailAlarm(entity, description,
            NetraCtPlugInUnitAlarmSeverityIndex);
    }
}
