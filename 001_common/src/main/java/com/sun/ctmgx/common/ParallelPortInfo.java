/*
 * Describes a parallel port's interface data and reports operational-status changes through
 * PropertyChangeSupport. handleEvent compares getIfOperStatus with the cached value and fires
 * "operStatus" only when they differ. The traffic counters and speed all return 0.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class ParallelPortInfo implements PollEventListener {
	int ifType;
	String ifDescr;
	int ifOperStatus;

	PollMonitor pollMonitor;
	Debug debug = new Debug();

	PropertyChangeSupport propChangeSupport = new PropertyChangeSupport(this);

	String driverName;
	int instance;
	/**
	 * Shared by all instances and advanced by getInstanceNo.
	 */
	private static int instanceNo = 0;

	public ParallelPortInfo (int instance) {
		this("parallel_port", instance);
	}
	public ParallelPortInfo (String driverName, int instance) {
		super();
		this.ifType = 34;
		this.driverName = driverName;
		this.instance = instance;
		// The description joins the driver name and instance, for example "parallel_port" with
		// instance 2 gives "parallel_port2".
		this.ifDescr = driverName + instance;
		this.ifOperStatus = IfOperStatusEnum.UNKNOWN;
	}

	public void addPropertyChangeListener(PropertyChangeListener l) {
		propChangeSupport.addPropertyChangeListener(l);
	}

	String getIfDescr() {return this.ifDescr;}
	long getIfInNUcastPkts() { return 0; }
	long getIfInUcastPkts() { return 0;}
	int getIfOperStatus() { return IfOperStatusEnum.UNKNOWN;}
	long getIfOutNUcastPkts() { return 0;} 
	long getIfOutOctets() { return 0;}
	long getIfOutUcastPkts() { return 0;} 
	long getIfSpeed() { return 0;}
	int getIfType() { return this.ifType;}
	/**
	 * Post-increment: the first call returns 0, the next 1, and so on.
	 */
	static int getInstanceNo() {return instanceNo++;}

	public void handleEvent() {
		debug.write(this, Debug.DEBUG_LEVEL, "In handleEvent");
		int ifOperStatus = getIfOperStatus();
		// An event is fired only on a real change, and the cached value is updated before firing,
		// so listeners already see the new status.
		if (ifOperStatus != this.ifOperStatus) {
			int oldStatus = this.ifOperStatus;
			this.ifOperStatus = ifOperStatus;
			propChangeSupport.firePropertyChange("operStatus", 
					oldStatus, ifOperStatus);
		}
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
		propChangeSupport.removePropertyChangeListener(l);
	}

	// stop listening to poll events.

	public void stopMonitoring() {
		pollMonitor.removePollEventListener(this);
	}

}
