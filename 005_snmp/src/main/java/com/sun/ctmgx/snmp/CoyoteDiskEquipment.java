/*
 * Turns status changes of a disk into SNMPv2 traps for the equipment table entry it extends.
 * propertyChange reads a value and a descriptive string out of a CoyotePropChangeEvent. It builds
 * a varbind list from the group's view of the entity and sends either a hardware-unit-up or a
 * hardware-unit-down trap through the group. sendHighTempAlarm follows the same path but adds two
 * extra varbinds and wraps them in a HighTempAlarm.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.CoyoteDisk;
import com.sun.ctmgx.common.CoyotePropChangeEvent;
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

public class CoyoteDiskEquipment extends NetraCtEquipEntryImpl
	implements Serializable, PropertyChangeListener {

    /**
     * The same disk object handed to the superclass constructor, held here with its concrete type.
     */
    CoyoteDisk coyoteDisk;

    public CoyoteDiskEquipment (SnmpMib myMib,
				NetraCtMIBObjectsImpl group,
				CoyoteDisk disk,
				int ifIndex) {

	super (myMib, group, disk, ifIndex);

	coyoteDisk = disk;
      
    }

    /**
     * Every event must carry a CoyotePropChangeEvent as its new value, whatever its property name,
     * because the cast comes before the property check; only operStatus events go on to send a
     * trap.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        int newValue;

	debug.write(this,7,"In propChange");

	String property = evt.getPropertyName();
	CoyotePropChangeEvent coyoteEvt = (CoyotePropChangeEvent) evt.
							 getNewValue();
        newValue = coyoteEvt.getValue();
	int i = NetraCtEquipOperStatus.intValue();
        String ctrlName = coyoteEvt.getSpecificProbString();

        Enumerated operUp = new EnumNetraCtEquipOperStatus("up");
        Enumerated operDown =  new EnumNetraCtEquipOperStatus("down");

	if ("operStatus".equals(property)) {
            Vector bindList = new Vector();
	    try {
		// If getVBList or an OID constructor throws, the exception is only printed and the trap is
		// still sent, with an empty list or with the group's list lacking the message binding.
		bindList = group.getVBList(entity);

                // The event's descriptive string is appended as one extra varbind under the OID
                // ending in .24, the same OID the high-temperature alarm uses for its message
                // text.
                SnmpString locInstan = new SnmpString(ctrlName);
                SnmpOid locOid = new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.24");
                SnmpVarBind[] addition = new SnmpVarBind[1];

                addition[0] = new SnmpVarBind(locOid, locInstan);
        
                bindList.add(addition[0]);
        
            } catch (SnmpStatusException e) {
                e.printStackTrace();
            }
		
	    Byte [] dateAndTime = DateAndTime.getTimeInBytes();

	    SnmpOid vbOid = this.getTrapObject();

	    // Any value other than up, not only down, takes the else branch and sends HwUnitDownTrap.
	    if (newValue == operUp.intValue()) {

		//operUp
                HwUnitUpTrap trap = new HwUnitUpTrap(SystemView.getSysIpAddress(),
					             dateAndTime, vbOid, bindList,
					     NetraCtEquipAlarmSeverityIndex);
	        debug.write(this,6,"sending HeUnitUp trap");
	        group.sendThisV2Trap(trap);
	    }
	    else {

		//operDown
                HwUnitDownTrap trap = new HwUnitDownTrap(SystemView.getSysIpAddress(),
					             dateAndTime, vbOid, bindList,
					     NetraCtEquipAlarmSeverityIndex);
	        debug.write(this,6,"sending HwUnitDown trap");
	        group.sendThisV2Trap(trap);
	    }
	}
    }

    /**
     * The entity parameter shadows the inherited field, so the varbind list describes whichever
     * entry the caller passes, while the trap object still comes from this entry.
     */
    public void sendHighTempAlarm (EntPhysicalEntryImpl entity, 
				   String tempMes, 
				   Integer sevIndex) {

	Vector bindList = new Vector();
	debug.write(this,6,"sending high temp alarm");

	try {
	    bindList = group.getVBList(entity); 

	    SnmpOid bindingOid0 = new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.21");
	    SnmpOid bindingOid1 = new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.24");
	    // The first added binding is a fixed 3, independent of sevIndex; sevIndex only shapes the
	    // severity enum and the index given to the trap itself.
	    SnmpInt bindingValue0 = new SnmpInt(3);
	    SnmpString bindingValue1 = new SnmpString(tempMes);

	    SnmpVarBind [] addition = new SnmpVarBind[2];
	    addition[0] = new SnmpVarBind(bindingOid0, bindingValue0);
	    addition[1] = new SnmpVarBind(bindingOid1, bindingValue1);

	    bindList.add(addition[0]); 
	    bindList.add(addition[1]); 
	} catch (SnmpStatusException sse) {
	    sse.printStackTrace();
	}
		
	Byte [] dateAndTime = DateAndTime.getTimeInBytes();

	SnmpOid vbOid = this.getTrapObject();

	EnumNetraCtLoggedAlarmSeverity sev = new EnumNetraCtLoggedAlarmSeverity(sevIndex);
	EnumNetraCtLoggedAlarmBackedUp backedUp = 
		new EnumNetraCtLoggedAlarmBackedUp("false");

       // The backed-up flag is false and is paired with OID 0.0 and a fixed repair-action text;
       // the message becomes both a varbind and the specific-problem text.
       HighTempAlarm trap = 
	    new HighTempAlarm(SystemView.getSysIpAddress(),
			      dateAndTime, 
			      vbOid, 
			      bindList, 
			      sev, 
			      backedUp, 
			      new SnmpOid("0.0"),
			      tempMes, 
			      "no repair action defined",
			      sevIndex);

	group.sendThisV2Trap(trap);	

    }
}
