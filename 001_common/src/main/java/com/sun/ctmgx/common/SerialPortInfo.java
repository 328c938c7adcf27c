/*
 * Tracks one serial port's operational status and reports each change to property change
 * listeners. The descriptor is the driver name followed by the instance number. Each poll callback
 * to handleEvent reads the status from getIfOperStatus and compares it with the cached
 * ifOperStatus. Only when the two differ does it update the cache and fire an "operStatus" event
 * carrying the old and new values. The traffic getters here all return 0.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class SerialPortInfo implements PollEventListener {
    Debug debug = new Debug();
    PropertyChangeSupport propChangeSupport = new PropertyChangeSupport(this);
    String driverName;
    int instance;
    String ifDescr;
    int ifType=33;
    int ifOperStatus;
    PollMonitor pollMonitor;
    private static int instanceNo = 0;

    public SerialPortInfo(int num) {
	this("serial_port", num);
    }

    public SerialPortInfo(String name, int num) {
	driverName = name;
	instance = num;
	// For example, name "serial_port" and num 2 give the descriptor "serial_port2".
	ifDescr = new StringBuffer(String.valueOf(driverName)).append(instance).toString();
	ifOperStatus = IfOperStatusEnum.UNKNOWN;
    }

    public void addPropertyChangeListener(PropertyChangeListener pcl) {
	propChangeSupport.addPropertyChangeListener(pcl);
    }

    String getIfDescr() { return ifDescr;}
    long getIfInNUcastPkts() {return 0;}
    long getIfInUcastPkts() {return 0;}
    int getIfOperStatus() {return IfOperStatusEnum.UNKNOWN;}
    long getIfOutNUcastPkts() {return 0;}
    long getIfOutOctets() {return 0;}
    long getIfOutUcastPkts() {return 0;}
    long getIfSpeed() {return 0;}
    int getIfType() {return ifType;}


    /**
     * Returns the counter's current value and then increments it, so the first call returns 0 and
     * the next returns 1.
     */
    static int getInstanceNo() {
	return instanceNo++;
    }

    public void handleEvent() {
	debug.write(this, Debug.DEBUG_LEVEL, "In handleEvent");
	int oldOperStatus, newOperStatus;
	newOperStatus = getIfOperStatus();
	// The cache is replaced before the event fires, so a listener that calls back into this object
	// sees the new status.
	if(newOperStatus!= ifOperStatus) {
	    oldOperStatus = ifOperStatus;
	    ifOperStatus = newOperStatus;

	    propChangeSupport.firePropertyChange("operStatus", 
						 oldOperStatus,
						 ifOperStatus);
	}
    }

    public void removePropertyChangeListener(PropertyChangeListener pcl) {
	propChangeSupport.removePropertyChangeListener(pcl);
    }

    public void stopMonitoring() {
	pollMonitor.removePollEventListener(this);
    }

}
