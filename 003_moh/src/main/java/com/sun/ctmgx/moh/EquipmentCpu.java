package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.Cpu;
import com.sun.ctmgx.common.EquipmentIf;
import com.sun.ctmgx.common.Log;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.management.MBeanNotificationInfo;

/**
 * The Equipment related to the specific Cpu Managed Object.
 *
 */
public class EquipmentCpu extends Equipment {

	/**
	 * Private instance of the aha object.
	 */
	Cpu cpu;
	
	/**
	 * Construction
	 */
	public EquipmentCpu() {
	}

	/**
	 * Construct a MOH entity for a Cpu and create its property change listener.
	 */
	EquipmentCpu(EquipmentIf aha, ContainmentTree containmentTree) {
		// The aha must be a Cpu. The cast throws ClassCastException otherwise, after the base
		// constructor has run.
		super(aha, containmentTree);
		
		cpu = (Cpu) aha;

		// Create the property change listener for the cpu aha.
		listener = new PropChangeListenerCpu(this);
	}
	
	/**
	 * Return all MBean notification infos.
	 *
	 * @return	an array of MBeanNotificationInfo 
	 */
	public MBeanNotificationInfo[] getNotificationInfo() {

		// Get parent's
		MBeanNotificationInfo[] superInfo = super.getNotificationInfo();
		
		ArrayList infoList = new ArrayList();
		// The result is one entry longer than superInfo, so toArray below returns a new array and
		// superInfo is left unchanged; two inherited infos give three.
		for (int i = 0; i < superInfo.length; i++) {
			infoList.add(superInfo[i]);
		}
		
		// Add this class (SECTION THAT VARIES BY VENDOR/EQUIP)
		infoList.add(new MBeanNotificationInfo(new String[] {"netract.moh.alarm.high.temperature"}, 
							"com.sun.ctmgx.moh.AlarmNotification",
							"Sent when a problem occurs and an alarm is to be sent."));

		
		// Convert and return
		return (MBeanNotificationInfo[]) (infoList.toArray(superInfo));
	}

	/**
	 * The property(attribute) change listener.
	 * This will be added the property change listeners of the associated aha.
	 * (SECTION THAT VARIES BY VENDOR/EQUIP)
	 */
	class PropChangeListenerCpu extends PropChangeListener {

		public PropChangeListenerCpu(Equipment equip) {
			super(equip);
		}

		/**
		 * The single handler for all attributes.
		 *
		 * @param	evt		The PropertyChangeEvent from the aha.
		 */
		public void propertyChange(PropertyChangeEvent evt) {

			String newPropName = evt.getPropertyName();

			// Both temperature properties raise the same alarm type and differ only in the source
			// text; other properties are ignored. The new value must be a Boolean, since null
			// throws NullPointerException in alarmChange.
			if ("warningTempAlarm".equals(newPropName)) {
				alarmChange((Boolean) evt.getNewValue(), "Warning threshold exceeded");
			} else if ("shutdownTempAlarm".equals(newPropName)) {
				alarmChange((Boolean) evt.getNewValue(), "Shutdown threshold exceeded");
			}
		}

		void alarmChange(Boolean newValue, String source) {
			// Every change sends a notification, even a repeat of the same value. False clears
			// with severity CLEARED.
			if (newValue.booleanValue()) {
				setHighTempAlarm(source);
			} else {
				clearHighTempAlarm(source);
			}
		}

		/**
		 * Clear the high temperature alarm: sends it with severity 'Cleared'
		 *
		 * @param source	name of the source of the alarm
		 */
		void clearHighTempAlarm(String source) {
			// Clearing skips the severity profile lookup.
			sendHighTempAlarm(source, AlarmSeverity.CLEARED);
		}

		/**
		 * Raise this high temperature alarm: the severity is looked up in the alarm
		 * severity profile, defaulting to 'Indeterminate'
		 *
		 * @param	source		name of the source of the alarm
		 */
		void sendHighTempAlarm(String source) {
			// Get severity for M-Bean: netract.moh.alarm.high.temperature 
			AlarmSeverity sev = AlarmSeverity.INDETERMINATE;
			// Any failure of the lookup is logged and falls back to INDETERMINATE, so the alarm is
			// still sent. This includes a result that is not an AlarmSeverity.
			try {
				// Ask the alarm severity profile for the severity
				String[] operationSignature = {"java.lang.String"};
				// Arguments and signature must agree: one String, the alarm type.
				Object[] alarmType = new Object[1];
				alarmType[0] = "netract.moh.alarm.high.temperature";
				sev = (AlarmSeverity) server.invoke(asp, "getAlarmSeverity", alarmType, operationSignature);

				// A null answer from the profile gets the same fallback as an exception.
				if (sev == null) {
					Log.error(this, "sev is null");
					sev = AlarmSeverity.INDETERMINATE;
				}

			}
			catch (Exception e) {
				Log.error(this, e.toString());
				sev = AlarmSeverity.INDETERMINATE;
			}
			sendHighTempAlarm(source, sev);
		}

		/**
		 * Raise this high temperature alarm with the given severity.
		 *
		 * @param	source		name of the source of the alarm
		 * @param	severity	the severity of the alarm
		 *
		 */
		void sendHighTempAlarm(String source, AlarmSeverity severity) {
			
		
			// Prep the notification with incrementing sequence number.
			AlarmNotification alarm = new AlarmNotification(
										"netract.moh.alarm.high.temperature",
										equip,
										name,
										getSequenceNumber(), 
										"High Temperature Alarm Notification",
										severity,
										source,
										false,
										null,
										"no repair action defined",
										null);

			// Now send it ....
			sendNotification(alarm);
		}

		/**
		* Method to set the specific alarm.
		* (SECTION THAT VARIES BY VENDOR/EQUIP)
		*
		* @param	source 	- The source of this attribute change
		*/
		void setHighTempAlarm(String source) {
			// send with default severity logic
			sendHighTempAlarm(source);
		}
	}
}
