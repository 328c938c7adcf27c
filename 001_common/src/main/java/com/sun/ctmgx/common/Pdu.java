/*
 * Wraps one power distribution unit as equipment. It listens to its FRU record and turns "status"
 * changes into "operStatus" property events.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class Pdu extends EquipmentImpl {
	PduInfo pduInfo;
	FRUInfo fruInfo;
	PduFruPropChangeListener fruHandler;
	PduPropertyChangeListener pduHandler;
	
	public Pdu (PduInfo pduInfo, FRUInfo fruInfo) {
		super (
			new String("pdu"),		/* component */
			new String("pdu"),		/* component VPD */
			9,						/* classid */
			1,						/* payload offset */
			fruInfo.getUnit()  /* id */);
		this.pduInfo = pduInfo;
		this.fruInfo = fruInfo;
		fruHandler = new PduFruPropChangeListener();
		fruInfo.addPropertyChangeListener(fruHandler);
	}

	class PduFruPropChangeListener implements PropertyChangeListener {
		/**
		 * Both old and new values are cast to Integer before the name is checked, so every
		 * property event from this FRU record must carry Integer values.
		 */
		public void propertyChange(PropertyChangeEvent e) {
			String propertyName = e.getPropertyName();
			int oldValue = ((Integer)(e.getOldValue())).intValue();
            int newValue = ((Integer)(e.getNewValue())).intValue();

			if ( "status".equals(propertyName) == true ) {
				// The previous status is saved so it can be sent as the old value.
				// PropertyChangeSupport sends no event when old and new are equal, so status 1
				// followed by status 1 notifies no one.
				int operStatus = equipOperStatus;
				// FRU status 1 maps to UP and 0 maps to DOWN; any other value, such as 5, maps to
				// UNKNOWN.
				if ( newValue == 1 ) {
					equipOperStatus = OperStatusEnum.UP; 
				} else if ( newValue == 0 ) {
					equipOperStatus = OperStatusEnum.DOWN;
				} else {
					equipOperStatus = OperStatusEnum.UNKNOWN;
				}

				propChangeSupport.firePropertyChange("operStatus",
					new Integer(operStatus),
					new Integer(equipOperStatus));
			}

		}
	}

	class PduPropertyChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
		}
	}

	public int getStatus() {
		return fruInfo.getStatus();
	}
}
