/*
 * Models the rmm slot as a holder that follows the "status" property of its FRUInfo. When the slot
 * is present, it creates an RmmPlugInUnit through the native factory and starts its polling. On a
 * later present or absent report, any old unit is stopped first, and every status event is refired
 * as "slotStatus".
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class RmmSlot extends HolderImpl {
	FRUInfo fruInfo;
	
	PropertyChangeListener slotListener;

	class SlotListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			String propName = e.getPropertyName();

			if ("status".equals(propName)) {
				int oldStatus = holderSlotStatus;
				holderSlotStatus = ((Integer) e.getNewValue()).intValue();
				if (holderSlotStatus == MCTConst.FRU_PRESENT) {
					// Stops the old unit before replacing it, so that the old unit's poll listener
					// is removed.
					if (holderPlugIn != null) {
						holderPlugIn.stopMonitoring();
					}
					RmmPlugInUnit plugIn = RmmPlugInUnit.createRmmPlugInUnit();
					plugIn.startMonitoring();
					holderPlugIn = plugIn;
				} else if (holderSlotStatus == MCTConst.FRU_NOT_PRESENT) {
					if (holderPlugIn != null) {
						holderPlugIn.stopMonitoring();
						holderPlugIn = null;
					}
				}

				debug.write(this, Debug.DEBUG_LEVEL, "Firing propChange");
				propChangeSupport.firePropertyChange("slotStatus", new Integer(oldStatus), new Integer(holderSlotStatus));
			}
		}
	}

	Debug debug = new Debug();

	public RmmSlot(FRUInfo fruInfo) {
		// The holder index is the FRU unit minus 2.
		super("rmm", "rmm slot", 
				MCTConst.ENT_CONTAINER, FruTypeEnum.DISK, 
				fruInfo.getUnit()-2, MCTConst.HOLDER_TYPE_SLOT, fruInfo.getStatus(), 
					new String());
		this.fruInfo = fruInfo;

		if (holderSlotStatus == MCTConst.FRU_PRESENT) {
			RmmPlugInUnit plugIn = RmmPlugInUnit.createRmmPlugInUnit();
			plugIn.startMonitoring();
			holderPlugIn = plugIn;
		} 

		slotListener = new SlotListener();
		fruInfo.addPropertyChangeListener(slotListener);
	}
}
