/*
 * Models the system controller board as a plug-in unit whose operational status is derived from
 * the health of the SCB FRU. Its only holder is one SsbSlot built from the SSB FRU info. A
 * listener on the SCB FRU info recomputes the status on each "health" event and refires it as
 * "operStatus". The second listener class has an empty handler and is not registered here.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Scb represents a System Controller Board
 *
 */
public class Scb extends PlugInUnitImpl {
	ScbInfo scbInfo;
	FRUInfo scbFruInfo;
	FRUInfo ssbFruInfo;
	SsbSlot[] ssbSlot;
	ScbFruPropChangeListener fruHandler;
	ScbPropertyChangeListener scbHandler;
	Debug debug;

	class ScbFruPropChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			debug.write(this, Debug.INFO_LEVEL, "In propChange");
			String propName = e.getPropertyName();
			int oldStatus = plugInOperStatus;
			// The new value is cast before the name is checked, so every event from scbFruInfo
			// must carry an Integer.
			int newHealth = ((Integer) e.getNewValue()).intValue();

			if ("health".equals(propName)) {
				debug.write(this, Debug.INFO_LEVEL, "propName=health");
				// Fires even when the mapped status has not changed.
				plugInOperStatus = OperStatusEnum.getStatusFromHealth(newHealth);
				debug.write(this, Debug.INFO_LEVEL, "Firing propChange");
				propertyChangeSupport.firePropertyChange("operStatus", 
						new Integer(oldStatus), new Integer(plugInOperStatus));
			}
		}

	}

	class ScbPropertyChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
		}
	}
	
	public Scb(ScbInfo scbInfo, FRUInfo scbFruInfo, FRUInfo ssbFruInfo) {
		super("scb", "scb", MCTConst.ENT_MODULE, 
				FruTypeEnum.SCB, scbFruInfo.getUnit());
		int health = scbFruInfo.getHealth();
		debug = new Debug();
		debug.write(this, Debug.INFO_LEVEL, "scb health:" +health);
		plugInOperStatus = OperStatusEnum.getStatusFromHealth(health);
		this.scbInfo = scbInfo;
		this.scbFruInfo = scbFruInfo;
		this.ssbFruInfo = ssbFruInfo;

		// There is exactly one SSB slot, and the same array serves as the holders and as the
		// result of getSsbSlots.
		ssbSlot = new SsbSlot[1];
		ssbSlot[0] = new SsbSlot(ssbFruInfo);
		plugInHolders = ssbSlot;
		
		fruHandler = new ScbFruPropChangeListener();
		this.scbFruInfo.addPropertyChangeListener(fruHandler);
	}

	public SsbSlot[] getSsbSlots() {
		return ssbSlot;
	} 
}
