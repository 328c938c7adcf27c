/*
 * Keeps a fan's plug-in unit table entry in step with its operational status and turns each change
 * into SNMP traps. On an up value propertyChange marks the entry available and up and sends a
 * hardware-unit-up trap. On a down value it marks the entry failed and down, then sends a
 * FanFailAlarm followed by a hardware-unit-down trap. The alarm's severity comes from the group's
 * alarm filter, read once at construction, and values that are neither up nor down change nothing
 * and send nothing.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Fan;
import com.sun.ctmgx.common.PlugInUnitIf;
import com.sun.ctmgx.common.PlugInUnitImpl;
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

/**
 * Represents the netraCtPlugInUnit entry of a fan.
 * It listens for and can send events 
 * surrounding status changes
 *
 */
public class FanPlugInUnit extends NetraCtPlugInUnitEntryImpl 
     implements Serializable, PropertyChangeListener {

    Fan fan;

    // alarm severity filtering
    NetraCtAlarmFilter alarmFilter;
    
    public FanPlugInUnit(SnmpMib myMib, 
			    NetraCtMIBObjectsImpl myGroup, 
			    PlugInUnitIf entity, 
			    int ifIndex) {

	super (myMib, myGroup, entity, ifIndex);

	// The entity must be a Fan, and the fail message further casts it to PlugInUnitImpl, so other
	// implementations fail here or on the first down event.
	fan = (Fan) entity;

	alarmFilter = myGroup.getAlarmFilter();
    }  

    public void propertyChange(PropertyChangeEvent evt) {

	debug.write(this,7,"Inside propertyChange");
	String property = evt.getPropertyName();
	int i = NetraCtPlugInUnitOperStatus.intValue();
        // Every event's new value must be an Integer, since it is unboxed before the property name
        // is checked.
        int newValue = ((Integer)evt.getNewValue()).intValue();

        EnumNetraCtPlugInUnitOperStatus operUp = new EnumNetraCtPlugInUnitOperStatus("up");
        EnumNetraCtPlugInUnitOperStatus operDown =  new EnumNetraCtPlugInUnitOperStatus("down");

	if ("operStatus".equals(property)) {
		debug.write(this,6,"property=operStatus");
		Vector bindList = new Vector();
	        try {
		    // A failure is only printed; both traps are then built from an empty list.
		    bindList = group.getVBList(entity);
		} catch (SnmpStatusException sse) {
		    sse.printStackTrace();
		}
	    if (newValue == operUp.intValue()) {
            	NetraCtPlugInUnitAvailStatus = 
			new EnumNetraCtPlugInUnitAvailStatus("available");

            	NetraCtPlugInUnitOperStatus = operUp;

	    	Byte [] dateAndTime = DateAndTime.getTimeInBytes();
            	SnmpOid vbOid = this.getTrapObject();

            	HwUnitUpTrap trap = new HwUnitUpTrap(SystemView.getSysIpAddress(), 
					             dateAndTime,
				                     vbOid, 
						     bindList, 
				                     NetraCtPlugInUnitAlarmSeverityIndex);

            	debug.write(this,6,"sending HwUnitUp trap");
            	group.sendThisV2Trap(trap);

	    }
	    else if (newValue == operDown.intValue()) {
		// The alarm gets a copy of the list so that its two extra bindings do not reach the
		// HwUnitDown trap, which receives the original list unchanged.
		Vector fanBindList = (Vector) bindList.clone();
	        Byte [] dateAndTime = DateAndTime.getTimeInBytes();
                SnmpOid vbOid = this.getTrapObject();

		// For a fan whose parent relative position is 2, the message reads fan 2 failed; it is
		// used both as a varbind and as the alarm's specific-problem text.
		String failMessage = "fan " + 
		    ((PlugInUnitImpl) fan).getEntityParentRelPos() +
		    " failed";

		this.NetraCtPlugInUnitAvailStatus = 
		    new EnumNetraCtPlugInUnitAvailStatus("failed");			

		// The filter picks the severity from this entry's severity index and FanFailAlarm's OID;
		// the same value is bound as an integer varbind and passed to the alarm.
		EnumNetraCtLoggedAlarmSeverity sev = new 
		    EnumNetraCtLoggedAlarmSeverity(alarmFilter.getSeverity(
			this.NetraCtPlugInUnitAlarmSeverityIndex.intValue(),
			FanFailAlarm.getOid()));

		EnumNetraCtLoggedAlarmBackedUp backedUp = 
			new EnumNetraCtLoggedAlarmBackedUp
			("false");

		// add new bind vars for fan alarm 
		SnmpOid bindingOid0 = new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.21");
                SnmpOid bindingOid1 = new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.24");
                SnmpInt bindingValue0 = new SnmpInt(sev.intValue());
                SnmpString bindingValue1 = new SnmpString(failMessage);

                SnmpVarBind [] addition = new SnmpVarBind[2];
                addition[0] = new SnmpVarBind(bindingOid0, bindingValue0);
                addition[1] = new SnmpVarBind(bindingOid1, bindingValue1);

                fanBindList.add(addition[0]);
                fanBindList.add(addition[1]);
		
		FanFailAlarm alarm = 
		    new FanFailAlarm(SystemView.getSysIpAddress(), dateAndTime, vbOid,
				     fanBindList, sev, backedUp,
				     new SnmpOid("0.0"), failMessage,
			             "no repair action defined",
			             NetraCtPlugInUnitAlarmSeverityIndex);

            	// Both status fields are updated before either trap is sent.
            	NetraCtPlugInUnitOperStatus = operDown;

		HwUnitDownTrap hwTrap = 
		    new HwUnitDownTrap(SystemView.getSysIpAddress(), dateAndTime, vbOid,
				   bindList, NetraCtPlugInUnitAlarmSeverityIndex);

	        // The fail alarm goes out before the down trap, and both carry the same timestamp and
	        // trap object.
	        debug.write(this,6,"sending FanFail alarm");
		group.sendThisV2Trap(alarm);

		debug.write(this,6,"sending HwUnitDown trap");
		group.sendThisV2Trap(hwTrap);
	    }
	}

    }// end propertyChange 

}
