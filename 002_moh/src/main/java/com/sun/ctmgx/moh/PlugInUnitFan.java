/*
 * Plug-in unit for a fan that reacts to operational-status changes. It updates availability,
 * raises or clears a fan failure alarm, and then sends an attribute-change and a state-change
 * notification, in that order. The internal constructor installs the fan listener.
 * getNotificationInfo advertises the fan failure alarm on top of what the superclass declares.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.EntityIf;
import com.sun.ctmgx.common.PlugInUnitIf;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.management.MBeanNotificationInfo;

public class PlugInUnitFan extends PlugInUnit {
	class PropChangeListenerFan extends PropChangeListener {
		public PropChangeListenerFan(PlugInUnit piu) {
			super(piu);
		}
		public void propertyChange(PropertyChangeEvent evt) {
			String name = evt.getPropertyName();
			int oldValue = oper_state.intValue();
			// Every event's new value must be an Integer, since it is unboxed before the property
			// name is tested.
			int newValue = ((Integer)evt.getNewValue()).intValue();
			if ("operStatus".equals(name) && (oldValue != newValue)) {
				AvailabilityStatus old_value = avail_status;
				// Only ENABLED and DISABLED change availability and the alarm; any other state
				// still updates oper_state and sends the state-change notification.
				if (newValue == OperationalState.ENABLED.intValue()) {
					avail_status = AvailabilityStatus.AVAILABLE;
					clearFanFailAlarm();
				} else if (newValue == OperationalState.DISABLED.intValue()) {
					avail_status = AvailabilityStatus.FAILED;
					sendFanFailAlarm();
				}
				// The status constants are compared by reference; no attribute notification is
				// sent when availability is unchanged.
				if (old_value != avail_status) {
					AttributeChangeNotification notification = new AttributeChangeNotification(
							"netract.moh.attribute.change", pi, PlugInUnitFan.this.name,
							getSequenceNumber(), "Availability Status has changed",
							"AvailabilityStatus",
							"AvailabilityStatus", old_value, avail_status);
					sendNotification(notification);
				}
				// Updated only after the availability step, and the notification rebuilds both
				// states from the saved int values.
				oper_state = OperationalState.getState(newValue);
				StateChangeNotification notification = new StateChangeNotification(
					"netract.moh.state.change", pi, 
					PlugInUnitFan.this.name, getSequenceNumber(),
					"Operational State value has changed",
					"OperationalState","OperationalState",
					OperationalState.getState(oldValue),
					OperationalState.getState(newValue));
				sendNotification(notification);
			}
		}

		/**
		 * Sends the clear with a fixed CLEARED severity and no profile lookup, using the same type
		 * and problem text as the failure alarm, e.g. "fan 2 failed" for a fan at parent-relative
		 * position 2.
		 */
		void clearFanFailAlarm() {
			AlarmSeverity severity = AlarmSeverity.CLEARED;
			// The plug-in must also implement EntityIf, or this cast fails.
			String problem = new StringBuffer()
				.append("fan ").append(((EntityIf)plugin).getEntityParentRelPos())
				.append(" failed").toString();
			AlarmNotification alarm = new AlarmNotification(
				"netract.moh.alarm.fan.failure", pi,
				PlugInUnitFan.this.name, getSequenceNumber(),
				"Fan Failure Alarm Notification", severity, problem, false, null,
				"no repair action defined", null);
			sendNotification(alarm);
		}

		void sendFanFailAlarm() {
			AlarmSeverity severity = AlarmSeverity.INDETERMINATE;
			try {
				// Asks the MBean named by asp for the configured severity of this alarm type; a
				// null answer or any exception falls back to INDETERMINATE.
				severity = (AlarmSeverity)
					server.invoke(asp, "getAlarmSeverity",
								  new Object[] {"netract.moh.alarm.fan.failure"},
								  new String[] {"java.lang.String"});
				if (severity == null) severity = AlarmSeverity.INDETERMINATE;
			} catch (Exception exc) {
				severity = AlarmSeverity.INDETERMINATE;
			}
			String problem = new StringBuffer()
				.append("fan ").append(((EntityIf)plugin).getEntityParentRelPos())
				.append(" failed").toString();
			AlarmNotification alarm = new AlarmNotification(
				"netract.moh.alarm.fan.failure", pi,
				PlugInUnitFan.this.name, getSequenceNumber(),
				"Fan Failure Alarm Notification", severity, problem, false, null,
				"no repair action defined", null);
			sendNotification(alarm);
		}
	}
	///////////////////////////////////////////
	// PlugInUnitFan default constructor
	///////////////////////////////////////////
	public PlugInUnitFan () {
	}
	///////////////////////////////////////////
	// INTERNAL Constructor
	///////////////////////////////////////////
	PlugInUnitFan (PlugInUnitIf plugin, ContainmentTree ct) {
		super(plugin, ct);
		listener = new PropChangeListenerFan(this);
	}
	////////////////////////////////////////////////
	// Returns an array of MBeanNotificationInfo
	// * super.notificationInfo
	// + fan failure alarm notification
	////////////////////////////////////////////////
	public MBeanNotificationInfo[] getNotificationInfo() {
		MBeanNotificationInfo[] mbni = super.getNotificationInfo();
		ArrayList list = new ArrayList();
		for (int i=0; i<mbni.length; i++) list.add(mbni[i]);
		list.add(new MBeanNotificationInfo(new String[] {"netract.moh.alarm.fan.failure"},
						   AlarmNotification.class.getName(),
						   "Sent when a problem occurs and an alarm is to be sent."));
		// The parent array is one entry too short for the list, so toArray allocates a new array
		// of the same type; e.g. three inherited entries yield a four-entry result.
		return (MBeanNotificationInfo[])list.toArray(mbni);
	}
}
