/*
 * Represents one qfe port as a termination whose counters, speed and type are read straight from
 * its QfePortInfo. The constructor copies the description and status from the info object and
 * registers a listener on it. When the info object reports "operStatus", the listener maps the
 * value to UP, DOWN or UNKNOWN, stores it, and refires the change to this port's own listeners.
 * stopMonitoring removes the listener before it stops the info object.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class QfePort extends TerminationImpl {
	QfePortInfo portInfo;
	OperStatusListener operStatusListener;
	private Debug debug;
	
	public QfePort(QfePortInfo portInfo, int instNum) {
		this.portInfo = portInfo;
		ifPortId = instNum;
		ifDescr = portInfo.getIfDescr();
		ifOperStatus = portInfo.getIfOperStatus();
		operStatusListener = new OperStatusListener();
		portInfo.addPropertyChangeListener(operStatusListener);
		debug = new Debug();
	}

	public long getIfInNUcastPkts() {
		return portInfo.getIfInNUcastPkts();
	}

	public long getIfInUcastPkts() {
		return portInfo.getIfInUcastPkts();
	}

	/**
	 * Reads the live value from portInfo rather than the ifOperStatus field that the listener
	 * keeps.
	 */
	public int getIfOperStatus() {
		return portInfo.getIfOperStatus();
	}

	public long getIfOutNUcastPkts() {
		return portInfo.getIfOutNUcastPkts();
	}

	public long getIfOutOctets() {
		return portInfo.getIfOutOctets();
	}

	public long getIfOutUcastPkts() {
		return portInfo.getIfOutUcastPkts();
	}

	public long getIfSpeed() {
		return portInfo.getIfSpeed();
	}

	public int getIfType() {
		return portInfo.getIfType();
	}

	public void stopMonitoring() {
		portInfo.removePropertyChangeListener(operStatusListener);
		portInfo.stopMonitoring();
	}

	class OperStatusListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			debug.write(this, Debug.DEBUG_LEVEL, "In propChange");
			int currStatus, newStatus;
			String propName = e.getPropertyName();
			// Both values are cast to Integer before the property name is checked, so every event
			// from portInfo must carry Integer values.
			currStatus = ((Integer) e.getOldValue()).intValue();
			newStatus = ((Integer) e.getNewValue()).intValue();
			// The old value that gets refired is the status this port last stored, not the old
			// value in the event.
			int oldVal = ifOperStatus;

			if ("operStatus".equals(propName)) {
				if (newStatus == IfOperStatusEnum.UP) {
					ifOperStatus = IfOperStatusEnum.UP;
				} else if (newStatus == IfOperStatusEnum.DOWN) {
					ifOperStatus = IfOperStatusEnum.DOWN;
				} else {
					ifOperStatus = IfOperStatusEnum.UNKNOWN;
				}
				debug.write(this, Debug.DEBUG_LEVEL, "Firing propChange");
				propertyChangeSupport.firePropertyChange("operStatus", 
						new Integer(oldVal), new Integer(ifOperStatus));
			}
		}
	}
}
