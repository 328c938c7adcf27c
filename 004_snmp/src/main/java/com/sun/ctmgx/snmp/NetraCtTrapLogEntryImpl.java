/*
 * Adds row status handling to the trap log row. A destroy request stores the new status, removes
 * this row from its owning table, and then fires a "destroyStatus" property change to listeners
 * added through addListener. A createAndGo request passes both check and set but leaves the stored
 * status as it was. Any other value is rejected: check throws IllegalArgumentException and set
 * throws a bad-value SNMP error. The constructor also marks the operational status "up".
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtTrapLogEntryImpl extends NetraCtTrapLogEntry implements Serializable {
    PropertyChangeSupport propertyChangeSupport;

    void addListener(PropertyChangeListener pl) {
	propertyChangeSupport.addPropertyChangeListener(pl);
    }

    void removeListener(PropertyChangeListener pl) {
	propertyChangeSupport.removePropertyChangeListener(pl);
    }

    /**
     * Throws IllegalArgumentException rather than an SNMP error; the Meta check turns it into a
     * bad-value response.
     */
    public void checkNetraCtTrapLogRowStatus(EnumNetraCtTrapLogRowStatus status) 
	throws SnmpStatusException {
	if (!destroyStatus.equals(status) && 
	    !createAndGoStatus.equals(status)) {
	    throw new IllegalArgumentException("bad value");
	}
    }

    public void setNetraCtTrapLogRowStatus(EnumNetraCtTrapLogRowStatus status)
	throws SnmpStatusException {
	if (destroyStatus.equals(status)) {
	    EnumNetraCtTrapLogRowStatus oldStatus = NetraCtTrapLogRowStatus;
	    // The field is updated before the table removal and the event, so listeners receive the
	    // destroy value as the new value.
	    NetraCtTrapLogRowStatus = status;
	    trapLogTable.removeEntry(this);
	    propertyChangeSupport.firePropertyChange("destroyStatus", oldStatus, NetraCtTrapLogRowStatus);
	}
	else if (!createAndGoStatus.equals(status)) {
	    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
	}
    }

    public NetraCtTrapLogEntryImpl(SnmpMib mib, TableNetraCtTrapLogTable _table) {
	super(mib);
	NetraCtTrapLogOperStatus = new EnumNetraCtTrapLogOperStatus("up");
	// Created in the constructor, so addListener and removeListener work on any constructed row.
	propertyChangeSupport = new PropertyChangeSupport(this);
	destroyStatus = new EnumNetraCtTrapLogRowStatus("destroy");
	createAndGoStatus = new EnumNetraCtTrapLogRowStatus("createAndGo");
	trapLogTable = _table;
    }

    EnumNetraCtTrapLogRowStatus destroyStatus;
    EnumNetraCtTrapLogRowStatus createAndGoStatus;
    TableNetraCtTrapLogTable trapLogTable;

}
