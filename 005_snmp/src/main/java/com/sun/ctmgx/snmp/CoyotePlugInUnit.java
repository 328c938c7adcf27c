/*
 * Keeps a plug-in unit's SNMP table entry in step with its operational status and announces each
 * change as a trap. propertyChange reads the new value from a CoyotePropChangeEvent and stores up
 * or down in the entry's oper-status field. It then sends a hardware-unit-up or hardware-unit-down
 * trap through the group, carrying the unit's varbinds plus the event's descriptive string.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.CoyotePropChangeEvent;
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

/**
 * Represents the netraCtPlugInUnit entry.
 * It listens for property changes and can send events 
 *
 */
public class CoyotePlugInUnit extends NetraCtPlugInUnitEntryImpl 
     implements Serializable, PropertyChangeListener {

    /**
     * All state is held by the superclass; the entity is not kept separately here.
     */
    public CoyotePlugInUnit(SnmpMib myMib, 
			    NetraCtMIBObjectsImpl myGroup, 
			    PlugInUnitIf entity, 
			    int ifIndex) {

	super (myMib, myGroup, entity, ifIndex);
    }  

    public void propertyChange(PropertyChangeEvent evt) {

	String property = evt.getPropertyName();

	debug.write(this,7,"Inside propertyChange");
	// The new value of every event must be a CoyotePropChangeEvent, since it is cast before the
	// property name is checked; events for other properties are otherwise ignored.
	CoyotePropChangeEvent coyoteEvt = (CoyotePropChangeEvent) evt.getNewValue();

	int i = NetraCtPlugInUnitOperStatus.intValue();
        int newValue = coyoteEvt.getValue();
	String descString = coyoteEvt.getSpecificProbString();

        EnumNetraCtPlugInUnitOperStatus operUp = new EnumNetraCtPlugInUnitOperStatus("up");
        EnumNetraCtPlugInUnitOperStatus operDown =  new EnumNetraCtPlugInUnitOperStatus("down");

	if ("operStatus".equals(property)) {
		debug.write(this,6,"property=operStatus");

		Vector bindList = new Vector(); 
	        // A failure while building the list is only printed; the trap still goes out with
	        // whatever the list holds by then, possibly empty.
	        try {
		    bindList = group.getVBList(entity);
                    SnmpString locInstan = new SnmpString(descString);
                    SnmpOid locOid = new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.24");
                    SnmpVarBind[] addition = new SnmpVarBind[1];

                    addition[0] = new SnmpVarBind(locOid, locInstan);
        
                    bindList.add(addition[0]);
        
		} catch (SnmpStatusException sse) {
		    sse.printStackTrace();
		}
	    // The status field is updated before the trap is built, so the stored status already
	    // matches what the trap announces; any value other than up is recorded as down.
	    if (newValue == operUp.intValue()) {
            	NetraCtPlugInUnitOperStatus = operUp;

	    	Byte [] dateAndTime = DateAndTime.getTimeInBytes();
            	SnmpOid vbOid = this.getTrapObject();

            	HwUnitUpTrap trap = new HwUnitUpTrap(SystemView.getSysIpAddress(), dateAndTime,
				        vbOid, bindList, 
				        NetraCtPlugInUnitAlarmSeverityIndex);
            	debug.write(this,6,"sending HwUnitUp trap");
            	group.sendThisV2Trap(trap);
	    } else {
            	NetraCtPlugInUnitOperStatus = operDown;
		
	        Byte [] dateAndTime = DateAndTime.getTimeInBytes();
                SnmpOid vbOid = this.getTrapObject();

                HwUnitDownTrap trap = 
		    new HwUnitDownTrap(SystemView.getSysIpAddress(),
				       dateAndTime, vbOid,
				       bindList, 
				       NetraCtPlugInUnitAlarmSeverityIndex);

	        debug.write(this,6,"sending HwUnitDown trap");
	        group.sendThisV2Trap(trap);
	    }
	}

    }// end propertyChange 

}
