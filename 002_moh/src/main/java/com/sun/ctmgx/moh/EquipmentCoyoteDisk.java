package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.CoyoteDisk;
import com.sun.ctmgx.common.CoyotePropChangeEvent;
import com.sun.ctmgx.common.EquipmentIf;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.management.MBeanNotificationInfo;

/**
 * The Equipment related to the specific CoyoteDisk Aha Object.
 *
 * @see		com.sun.ctmgx.common.CoyoteDisk
 */
public class EquipmentCoyoteDisk extends Equipment {

	/**
	 * Private access to the CoyoteDisk Aha
	 */
	CoyoteDisk coyoteDisk;	
	
	/**
	 * Construction
	 */
	public EquipmentCoyoteDisk() {
	}

	/**
	 * Construct a MOH entity for CoyoteDisk and create its property
	 * change listener.
	 *
	 * @param aha				The Aha representing the CoyoteDisk.
	 * @param containmentTree	The tree for containment
	 */
	EquipmentCoyoteDisk(EquipmentIf aha, ContainmentTree containmentTree) {
		// The aha must be a CoyoteDisk. The cast below throws ClassCastException otherwise, and by
		// then the base constructor has already run.
		super(aha, containmentTree);

		// Keep the CoyoteDisk for later.
		coyoteDisk = (CoyoteDisk) aha;
		
		// Create our property change listener
		listener = new PropChangeListenerCoyoteDisk(this);
	}

	/**
	 * Return all MBean notification infos.
	 *
	 * @return	The MBeanNotificationInfo array for this type of MBean 
	 */
	public MBeanNotificationInfo[] getNotificationInfo() {

		// Call super's info routine
		MBeanNotificationInfo[] superInfo = super.getNotificationInfo();
		
		// Copy the superclass's info to a generic array list.
		ArrayList infoList = new ArrayList();
		// The list always ends up one entry longer than superInfo. So toArray(superInfo) only
		// takes the element type from it and returns a new array; three inherited infos give four.
		for (int i = 0; i < superInfo.length; i++) {
			infoList.add(superInfo[i]);
		}
		
		// Add an entry for the alarms that are raised by attribute values
		// of our CoyoteDisk.
		infoList.add(new MBeanNotificationInfo(new String[] {"netract.moh.alarm.high.temperature"}, 
							"com.sun.ctmgx.moh.AlarmNotification",
							"Sent when a problem occurs and an alarm is to be sent."));

		// Now convert to the array of the original type and return.
		return (MBeanNotificationInfo[]) (infoList.toArray(superInfo));
	}

	/**
	 * The property(attribute) change listener.  This will be added to
	 * the property change listeners of the associated aha.
	 */
	class PropChangeListenerCoyoteDisk extends PropChangeListener {

		/**
		* Standard constructor for a PropertyChangeListener.
		*/
		public PropChangeListenerCoyoteDisk(Equipment equip) {
			super(equip);
		}

		/**
		* The single handler for all attributes of the CoyoteDisk aha.
		*
		* @param	evt		The PropertyChangeEvent from the aha.
		*/
		public void propertyChange(PropertyChangeEvent evt) {
			String newPropName = evt.getPropertyName();
			// Every event from the aha must carry a CoyotePropChangeEvent as its new value. This
			// cast and getValue run before the property name is checked.
			CoyotePropChangeEvent cpce = (CoyotePropChangeEvent) evt.getNewValue();
			
			// Get the oldOperState copied for the state change
			int tmpOldState = oper_state.intValue();
			// Get the newOperState from the aha-supplied event object.
			int tmpNewState = cpce.getValue();
			
			// Only operStatus is acted on, and an unchanged value sends nothing. oper_state is
			// updated before the notification is built and sent.
			if ("operStatus".equals(newPropName)) {
				// The new operational status of the disk has changed.
				// Conditionally send the appropriate StateChangeNotification.
				if (tmpOldState != tmpNewState) {
					// Set oper_state to new state
					oper_state = OperationalState.getState(tmpNewState);
				
					// Send notification that state has changed ...
					StateChangeNotification notification = new StateChangeNotification (
							"netract.moh.state.change",
							equip,
							name,
							getSequenceNumber(),
							"Operational State value has changed",
							"OperationalState",
							"OperationalState",
							OperationalState.getState(tmpOldState),
							OperationalState.getState(tmpNewState));
					
					// Now send it ....
					sendNotification(notification);
				}
			}
		} // propertyChange
	} // PropChangeListenerCoyoteDisk
} // EquipmentCoyoteDisk
