package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Ps class implements the PlugInUnitIf interface
 */

public class Ps extends PlugInUnitImpl {
	
	PsInfo psInfo;
	FRUInfo fruInfo;
	PsPropertyChangeListener psHandler;
	
	/**
	 * Creates a new instance of Ps 
	 */
	public Ps(PsInfo psInfo, FRUInfo fruInfo) {
		super("ps", "ps",
		      6,
		      2,
		      fruInfo.getUnit());

		this.psInfo = psInfo;
		this.fruInfo = fruInfo;
		
		// For example, unit 2 gives the label "PSU 2".
		plugInLabel = new StringBuffer("PSU ").append(entityParentRelPos).toString();
		// This runs after psInfo is set, because formOperStatus reads it.
		plugInOperStatus = formOperStatus();
		
		psHandler = new PsPropertyChangeListener();
		this.psInfo.addPropertyChangeListener(psHandler);
	}
	
	class PsFruPropChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
		}
	}

	class PsPropertyChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
		    debug.write(this, 7, "In propChange");
	
			String propName = e.getPropertyName();
			// Only the one changed property is counted, so the new status reflects this event
			// alone, not the other flags.
			int oldOperStatus = Ps.this.plugInOperStatus;
			
			int fault_cnt = 0;
			// a change of "present" leaves the count at zero
		    if ("present".equals(propName)) {
		    }
			else if ("ok".equals(propName)) {
				// The new value must be a Boolean; any other type throws ClassCastException.
				if (((Boolean)e.getNewValue()).booleanValue())
					fault_cnt++;
			}
			else if ("fanOk".equals(propName)) {
				if (((Boolean)e.getNewValue()).booleanValue())
					fault_cnt++;
			}
			else if ("temperatureOk".equals(propName)) {
				if (((Boolean)e.getNewValue()).booleanValue())
					fault_cnt++;
			}
			else if ("on".equals(propName)) {
				if (((Boolean)e.getNewValue()).booleanValue())
					fault_cnt++;
			}
			else if ("version".equals(propName)) {
			}

			if (fault_cnt > 0)
				Ps.this.plugInOperStatus = 2;
			else if (fault_cnt == 0)
				Ps.this.plugInOperStatus = 1;

			// fire change
			debug.write(this, 7, "Firing propChange");
			// No event is sent when the old and new status are equal.
			Ps.this.propertyChangeSupport.firePropertyChange(
				"operStatus",
				new Integer(oldOperStatus),
				new Integer(Ps.this.plugInOperStatus));
		}
	}
	
	private Debug debug = new Debug();
	
	int formOperStatus()
	{
		int fanok = 1;
		int ok = 1;
		int tempok = 1;
		int on = 1;

		if (!psInfo.isFanOk())
			fanok = 0;
		if (!psInfo.isOk())
			ok = 0;
		if (!psInfo.isTemperatureOk())
			tempok = 0;
		if (!psInfo.isOn())
			on = 0;

	    debug.write(this, 7, new StringBuffer("ok = ").append(ok).append(", fanOk = ")
			.append(fanok).append(", tempOk = ").append(tempok).append(", on = ").append(on).toString());
	    // aggregate the individual flags into one status
	    if ((fanok + tempok + ok + on) > 0) {
	    	return 2;
	    }
	    else
	        return 1;
	}
	
	public void stopMonitoring() {
	    // Removes the same handler added in the constructor before the source is stopped.
	    psInfo.removePropertyChangeListener(psHandler);
	    psInfo.stopMonitoring();
	}
}
