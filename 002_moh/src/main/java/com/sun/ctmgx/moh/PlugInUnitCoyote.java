/*
 * Turns operational-status property changes of a plug-in unit into MBean state-change
 * notifications. The internal constructor installs a listener that updates the stored operational
 * state and reports the old and new values.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.CoyotePropChangeEvent;
import com.sun.ctmgx.common.PlugInUnitIf;

import java.beans.PropertyChangeEvent;

public class PlugInUnitCoyote extends PlugInUnit {
	class PropChangeListenerCoyote extends PropChangeListener {
		public PropChangeListenerCoyote(PlugInUnit piu) {
			super(piu);
		}

		public void propertyChange(PropertyChangeEvent evt) {
			String name = evt.getPropertyName();
			// The cast runs before the property name is checked, so every event this listener
			// receives must carry a CoyotePropChangeEvent as its new value.
			CoyotePropChangeEvent cpce = (CoyotePropChangeEvent)evt.getNewValue();
			int oldValue = oper_state.intValue();
			int newValue = cpce.getValue();
			// An unchanged value sends nothing, so a repeated status report never produces a
			// notification; oldValue is captured before oper_state is overwritten.
			if ("operStatus".equals(name) && (oldValue != newValue)) {
				oper_state = OperationalState.getState(newValue);
				StateChangeNotification notification = new StateChangeNotification(
					"netract.moh.state.change", pi, 
					PlugInUnitCoyote.this.name, getSequenceNumber(),
					"Operational State value has changed",
					"OperationalState","OperationalState",
					OperationalState.getState(oldValue),
					OperationalState.getState(newValue));
				sendNotification(notification);
			}
		}
	}
	///////////////////////////////////////////
	// PlugInUnitCoyote default constructor
	///////////////////////////////////////////
	public PlugInUnitCoyote () {
	}
	///////////////////////////////////////////
	// INTERNAL Constructor
	///////////////////////////////////////////
	PlugInUnitCoyote (PlugInUnitIf plugin, ContainmentTree ct) {
		super(plugin, ct);
		// Installs the Coyote listener once the superclass constructor has run.
		listener = new PropChangeListenerCoyote(this);
	}
}
