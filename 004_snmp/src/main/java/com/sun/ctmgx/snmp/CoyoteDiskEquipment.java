/*
 * Turns property-change events from a disk into SNMP v2 traps. An operStatus change updates the
 * inherited oper-status field and sends a hardware up or down trap, and sendHighTempAlarm builds
 * and sends a high-temperature alarm. Both paths fetch the entity's variable bindings from the
 * group, append extra bindings, take the current time from DateAndTime and hand the trap to
 * group.sendThisV2Trap.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.CoyoteDisk;
import com.sun.ctmgx.common.CoyotePropChangeEvent;
import com.sun.ctmgx.common.Debug;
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

public class CoyoteDiskEquipment extends NetraCtEquipEntryImpl
    implements Serializable, PropertyChangeListener {

    CoyoteDisk coyoteDisk;

    public CoyoteDiskEquipment(SnmpMib myMib, NetraCtMIBObjectsImpl myGroup,
    CoyoteDisk cd, int index) {

        super(myMib, myGroup, cd, index);
        this.coyoteDisk = cd;
        }

    /**
     * The event's new value must be a CoyotePropChangeEvent, and it is cast before the property
     * name is checked, so any other type throws ClassCastException. Properties other than
     * operStatus are ignored.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        debug.write(this, Debug.DEBUG_LEVEL, "In propChange");
    
        String property = evt.getPropertyName();
        CoyotePropChangeEvent cpce = (CoyotePropChangeEvent) evt.getNewValue();
        int newval = cpce.getValue();
        NetraCtEquipOperStatus.intValue();
        String specProb = cpce.getSpecificProbString();
        EnumNetraCtEquipOperStatus enterUp =
            new EnumNetraCtEquipOperStatus("up") ;
            EnumNetraCtEquipOperStatus enterDn =
            new EnumNetraCtEquipOperStatus("down") ;
        EnumNetraCtEquipOperStatus enterUnknown =
            new EnumNetraCtEquipOperStatus("unknown") ;

        if ("operStatus".equals(property)) {

            // An unknown status only updates the stored value, and no trap is sent.
            if (newval == enterUnknown.intValue()) {
                NetraCtEquipOperStatus = enterUnknown;
                return;
            }
            Vector varBinds = new Vector();
            // If getVBList throws, the stack trace is printed and varBinds stays the empty Vector
            // created above, so the trap still goes out without the entity's bindings.
            try {
                // grab the entity's var binds
                varBinds = group.getVBList(entity);

                // add the specificProb to the vbList
                SnmpString specProbValue = new SnmpString(specProb);
                SnmpOid specProbObject =
                new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.24");
                SnmpVarBind[] extraVBs = new SnmpVarBind[1];
                extraVBs[0] = new SnmpVarBind(specProbObject, specProbValue);
                // Appended to the list returned by getVBList, so the specific-problem string
                // travels after the entity's bindings.
                varBinds.add((SnmpVarBind) extraVBs[0]);
            } catch ( SnmpStatusException e ){
                e.printStackTrace();
            }
            Byte[] dateInBytes = DateAndTime.getTimeInBytes();
            SnmpOid trapObject = getTrapObject();

            // Any status other than unknown and up is treated as down, so a value outside those
            // states still stores down and sends HwUnitDownTrap.
            if (newval == enterUp.intValue()) {
                NetraCtEquipOperStatus = enterUp;
                HwUnitUpTrap upTrap = new HwUnitUpTrap(
                SystemView.getSysIpAddress(), dateInBytes,
                trapObject, varBinds, NetraCtEquipAlarmSeverityIndex );
                debug.write(this, Debug.INFO_LEVEL, "sending HeUnitUp trap");
                group.sendThisV2Trap(upTrap);
            } else {
                NetraCtEquipOperStatus = enterDn;
                HwUnitDownTrap dnTrap = new HwUnitDownTrap(
                SystemView.getSysIpAddress(), dateInBytes,
                trapObject, varBinds, NetraCtEquipAlarmSeverityIndex );
                debug.write(this, Debug.INFO_LEVEL, "sending HwUnitDown trap");
                group.sendThisV2Trap(dnTrap);
            }
        }
    }

    /**
     * The trap's own severity comes from severityIndex, while the severity binding added below
     * always carries the integer 3, whatever the index is.
     */
    public void sendHighTempAlarm(EntPhysicalEntryImpl entity, String message,
        Integer severityIndex) {

        Vector varBinds = new Vector();
        debug.write(this, Debug.INFO_LEVEL, "sending high temp alarm");


        // grab the modified mib info
        try {
            varBinds = group.getVBList(entity);

            // add severity and the probableCause
            SnmpOid severity = new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.21");
            SnmpOid probCause = new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.24");
            SnmpInt logSeverity = new SnmpInt(3);
            SnmpString probCauseMsg = new SnmpString(message);
            // The severity binding goes before the message binding, and both come after the
            // entity's bindings in the trap payload.
            SnmpVarBind[] extraVBs = new SnmpVarBind[2];
            extraVBs[0] = new SnmpVarBind(severity, logSeverity);
            extraVBs[1] = new SnmpVarBind(probCause, probCauseMsg);

            varBinds.add((SnmpVarBind) extraVBs[0]);
            varBinds.add((SnmpVarBind) extraVBs[1]);

        }  catch( SnmpStatusException e ){
            e.printStackTrace();
        }

        Byte[] dateInBytes = DateAndTime.getTimeInBytes();
        SnmpOid trapObject = getTrapObject();
        EnumNetraCtLoggedAlarmSeverity enumSeverity =
            new EnumNetraCtLoggedAlarmSeverity(severityIndex);
        EnumNetraCtLoggedAlarmBackedUp enumBUFalse =
            new EnumNetraCtLoggedAlarmBackedUp("false");
        // The alarm is sent as not backed up, with object 0.0 and a fixed repair text. The message
        // is used as the specific problem.
        HighTempAlarm hiTempTrap = new HighTempAlarm(
            SystemView.getSysIpAddress(),  //source id
            dateInBytes, trapObject, varBinds, enumSeverity, //loggedAlarmSeverityEnum
            enumBUFalse, //loggedAlarmBackedUpEnum
            new SnmpOid("0.0"), //loggedAlarmBUObject 
            message, //loggedAlarmSpecificProb
            "no repair action defined", //loggedAlarmRepairAct 
            severityIndex); //trapSeverity
        group.sendThisV2Trap(hiTempTrap);
    }

}
