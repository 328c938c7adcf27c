/*
 * Reacts to operStatus changes on a plug-in unit by storing the new status and sending a hardware
 * up or down SNMP v2 trap. The event's value chooses the status, and its specific-problem string
 * is appended to the entity's variable bindings fetched from the group. An unknown status is
 * stored with no trap.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.CoyotePropChangeEvent;
import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.PlugInUnitIf;
import com.sun.ctmgx.common.SystemView;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpVarBind;

public class CoyotePlugInUnit extends NetraCtPlugInUnitEntryImpl
    implements Serializable, PropertyChangeListener {


    public CoyotePlugInUnit(SnmpMib myMib, NetraCtMIBObjectsImpl myGroup,
    PlugInUnitIf piui, int index) {

        super(myMib, myGroup, piui, index);
    }

    /**
     * The cast to CoyotePropChangeEvent happens before the property-name check, so any event whose
     * new value is another type throws ClassCastException. Other property names are logged and
     * ignored.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String property = evt.getPropertyName();
        debug.write(this, Debug.DEBUG_LEVEL, "Inside propertyChange");

        CoyotePropChangeEvent cpce = (CoyotePropChangeEvent) evt.getNewValue();
        NetraCtPlugInUnitOperStatus.intValue();
        int newval = cpce.getValue();
        String specProb = cpce.getSpecificProbString();
        EnumNetraCtPlugInUnitOperStatus enterUp =
            new EnumNetraCtPlugInUnitOperStatus("up");
            EnumNetraCtPlugInUnitOperStatus enterDn =
            new EnumNetraCtPlugInUnitOperStatus("down");
        EnumNetraCtPlugInUnitOperStatus ePiuUnknown =
            new EnumNetraCtPlugInUnitOperStatus("unknown");

        if ("operStatus".equals(property)) {
            debug.write(this, Debug.INFO_LEVEL, "property=operStatus");
            if (newval == ePiuUnknown.intValue()) {
                NetraCtPlugInUnitOperStatus = ePiuUnknown;
                return;
            }  
            Vector varBinds = new Vector();

            // If getVBList throws, the stack trace is printed and varBinds stays the empty Vector,
            // so the trap carries no entity bindings.
            try {
                varBinds = group.getVBList(entity);

                // add the specificProb to the vbList
                SnmpString probCauseMsg = new SnmpString(specProb);
                SnmpOid specProbObject =
                new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.24");
                SnmpVarBind[] extraVBs = new SnmpVarBind[1];
                extraVBs[0] = new SnmpVarBind(specProbObject, probCauseMsg);
                varBinds.add((SnmpVarBind) extraVBs[0]);
            } catch ( SnmpStatusException eIgnore ){
                eIgnore.printStackTrace();
            }

            // The up and down traps share the same varBinds and the severity index
            // NetraCtPlugInUnitAlarmSeverityIndex. Every value other than unknown or up is
            // reported as down.
            if (newval == enterUp.intValue()) {
                NetraCtPlugInUnitOperStatus = enterUp;
                // The timestamp and trap object are read just before sending, after the status
                // field has been updated.
                Byte[] dateInBytes = DateAndTime.getTimeInBytes();
                SnmpOid trapObject = getTrapObject();
                HwUnitUpTrap upTrap = new HwUnitUpTrap(
                    SystemView.getSysIpAddress(), dateInBytes, trapObject, varBinds,
                    NetraCtPlugInUnitAlarmSeverityIndex);
                debug.write(this, Debug.INFO_LEVEL, "sending HwUnitUp trap");
                group.sendThisV2Trap(upTrap);
            } else {
                NetraCtPlugInUnitOperStatus = enterDn;

                Byte[] dateInBytes = DateAndTime.getTimeInBytes();
                SnmpOid trapObject = getTrapObject();
                HwUnitDownTrap dnTrap = new HwUnitDownTrap(
                    SystemView.getSysIpAddress(), dateInBytes, trapObject, varBinds,
                    NetraCtPlugInUnitAlarmSeverityIndex);
                debug.write(this, Debug.INFO_LEVEL, "sending HwUnitDown trap");
                group.sendThisV2Trap(dnTrap);
            }

        }
    }

}
