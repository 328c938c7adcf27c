/*
 * Watches a CPU's temperature and thresholds through property-change events and sends a
 * high-temperature alarm trap when a reading passes a threshold. The constructor copies the
 * current temperature and both thresholds from the Cpu, and later events keep those copies
 * current. sendHighTempAlarm gets the severity from the group's alarm filter, appends severity and
 * message bindings to the entity's bindings and sends the trap through the group.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Cpu;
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

public class CpuEquipment extends NetraCtEquipEntryImpl
	implements Serializable, PropertyChangeListener {

    Cpu cpu;
	
    // local copies of some props in order to check high temp
    int currentTemperature;
    /**
     * Both thresholds are compared with strict greater-than, so a reading equal to one raises
     * nothing.
     */
    int warningThreshold;
    int shutdownThreshold;

    // for getting sev levels
    NetraCtAlarmFilter alarmFilter;
    
    public CpuEquipment(SnmpMib myMib, 
			NetraCtMIBObjectsImpl group, 
			Cpu entity, 
			int ifIndex) {

	super(myMib, group, entity, ifIndex);

	cpu = entity;

	// local again
	currentTemperature = entity.getCurrentTemperature();
	warningThreshold = entity.getWarningThreshold();
	shutdownThreshold = entity.getShutdownThreshold();

	alarmFilter = group.getAlarmFilter();

    }    

    /**
     * Every event's new value must be an Integer, because it is unboxed before the property name
     * is checked.
     */
    public void propertyChange(PropertyChangeEvent evt) {

	debug.write(this,Debug.DEBUG_LEVEL,"In propChange");
	int newValue;
	int oldValue = currentTemperature;

	String property = evt.getPropertyName();
	newValue = ((Integer)evt.getNewValue()).intValue();

	if ("currentTemperature".equals(property)) {
	    // An alarm is sent for each reading above a threshold, including repeated readings at the
	    // same level.
	    currentTemperature = newValue;

	    // Shutdown is checked first, so one alarm goes out per reading. For example, with warning
	    // 70 and shutdown 90, a reading of 95 sends the shutdown message, 80 sends the warning
	    // one, and 70 sends none.
	    if (currentTemperature > shutdownThreshold) {
		sendHighTempAlarm(entity, 
		    "Shutdown threshold exceeded",
		     NetraCtEquipAlarmSeverityIndex);

	    } else if (currentTemperature > warningThreshold) {
		sendHighTempAlarm(entity, 
		    "Warning threshold exceeded",
		     NetraCtEquipAlarmSeverityIndex);
	    }

	} else if ("warningThreshold".equals(property)) {
	    // A threshold change only updates the local copy and sends no trap, even if the current
	    // temperature is now above the new value.
	    warningThreshold = newValue;

	} else if ("shutdownThreshold".equals(property)) {
	    shutdownThreshold = newValue;
	    }
    }// end propertyChange

    public void sendHighTempAlarm (EntPhysicalEntryImpl entity,
				   String tempMes,
				   Integer sevIndex) {

	Vector bindList = new Vector();
	debug.write(this,Debug.INFO_LEVEL,"sending high temp alarm");

	// The filter maps the severity index and the HighTempAlarm OID to a severity, which is used
	// for both the binding and the trap.
	EnumNetraCtLoggedAlarmSeverity sev = 
	    new EnumNetraCtLoggedAlarmSeverity(alarmFilter.getSeverity
				   (sevIndex.intValue(),
				    HighTempAlarm.getOid()));
				 
	try {
	    bindList = group.getVBList(entity);

	    SnmpOid bindingOid0 = new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.21");
            SnmpOid bindingOid1 = new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.1.24");
	    SnmpInt bindingValue0 = new SnmpInt(sev.intValue()); 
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

        EnumNetraCtLoggedAlarmBackedUp backedUp =
                new EnumNetraCtLoggedAlarmBackedUp("false");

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

    }// end sendHighTempAlarm  
}
