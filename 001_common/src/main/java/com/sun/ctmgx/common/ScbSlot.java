/*
 * Models the SCB slot as a holder that owns the Scb plug-in unit, which is created when the SCB
 * FRU reports present. The constructor and the listener on the SCB FRU info both build the Scb
 * from the same SCB and SSB FRU infos. Every "status" event is refired as "slotStatus".
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * ScbSlot represents a SCB slot
 *
 */
public class ScbSlot extends HolderImpl {
	FRUInfo scbFruInfo;
	FRUInfo ssbFruInfo;
	SlotFruPropChangeListener fruHandler;
	Scb scb;
	Debug debug;
	
	class SlotFruPropChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			debug.write(this, Debug.INFO_LEVEL, "In propChange");
			String propName = e.getPropertyName();
			int oldStatus = holderSlotStatus;
			// The new value is cast before the name is checked, so every event on scbFruInfo must
			// carry an Integer.
			int newStatus = ((Integer) e.getNewValue()).intValue();
			if ("status".equals(propName)) {
				debug.write(this, Debug.INFO_LEVEL, "propName=status");
				// Status 1 builds a new Scb each time and replaces any earlier one. Status 0
				// clears scb and holderPlugIn.
				if (newStatus == MCTConst.FRU_PRESENT) {
					ScbInfo scbInfo = new ScbInfo();
					scb = new Scb(scbInfo, scbFruInfo, ssbFruInfo);
					holderPlugIn = scb;
				} else if (newStatus == MCTConst.FRU_NOT_PRESENT){
					scb = null;
					holderPlugIn = null;
				}
				// The stored status is updated for any value. A value that is neither present nor
				// absent leaves the Scb as it was.
				holderSlotStatus = newStatus;
				debug.write(this, Debug.INFO_LEVEL, "Firing propChange");
				propChangeSupport.firePropertyChange("slotStatus",
						new Integer(oldStatus), new Integer(holderSlotStatus));
			}
		}
	}

	public ScbSlot(FRUInfo scbFruInfo, FRUInfo ssbFruInfo) {
		super("scb", "scb slot", MCTConst.ENT_CONTAINER,
				 FruTypeEnum.SCB, scbFruInfo.getUnit(), MCTConst.HOLDER_TYPE_SLOT, scbFruInfo.getStatus(), new String());
		debug = new Debug();
		this.scbFruInfo = scbFruInfo;
		this.ssbFruInfo = ssbFruInfo;
		if (holderSlotStatus == MCTConst.FRU_PRESENT) {
			ScbInfo scbInfo = new ScbInfo();
			scb = new Scb(scbInfo, scbFruInfo, ssbFruInfo);
			holderPlugIn = scb;
		} 
		fruHandler = new SlotFruPropChangeListener();
		scbFruInfo.addPropertyChangeListener(fruHandler);
	}

	public Scb getScb() {
		return scb;
	}
}
