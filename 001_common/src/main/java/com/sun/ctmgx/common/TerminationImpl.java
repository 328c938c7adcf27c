/*
 * Default TerminationIf that keeps every value in a package-private field and returns it as is.
 * Counters start at 0, strings start empty and the operational status starts at DOWN. Nothing in
 * this class changes a field or fires an event, so listeners hear something only if other code in
 * the package fires through propertyChangeSupport.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class TerminationImpl implements TerminationIf {

    public TerminationImpl() {}

    /**
     * The fields have package access, so other classes in this package can set them directly
     * without setters.
     */
    int ifPortId = 0;
    String ifDescr = "";
    int ifType = 0;
    int ifMtu = 0;
    long ifSpeed = 0;
    String ifPhysAddress = "";
    String ifPortLabel = "";
    /**
     * Starts at DOWN, whereas SerialPortInfo starts at UNKNOWN.
     */
    int ifOperStatus = IfOperStatusEnum.DOWN;
    int ifLastChange = 0;
    long ifInOctets = 0;
    long ifInUcastPkts = 0;
    long ifInNUcastPkts = 0;
    long ifInDiscards = 0;
    long ifInErrors = 0;
    long ifInUnknownProtos = 0;
    long ifOutOctets = 0;
    long ifOutUcastPkts = 0;
    long ifOutNUcastPkts = 0;
    long ifOutDiscards = 0;
    long ifOutErrors = 0;
    long ifOutQLen = 0;

    /**
     * Events fired through this support name this object as their source.
     */
    PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener l) {
        propertyChangeSupport.addPropertyChangeListener(l);
    }

    public String getIfDescr() {
        return ifDescr;
    }
    public long getIfInDiscards() {
        return ifInDiscards;
    }
    public long getIfInErrors() {
        return ifInErrors;
    }
    public long getIfInNUcastPkts() {
        return ifInNUcastPkts;
    }
    public long getIfInOctets() {
        return ifInOctets;
    }
    public long getIfInUcastPkts() {
        return ifInUcastPkts;
    }
    public long getIfInUnknownProtos() {
        return ifInUnknownProtos;
    }
    public int getIfLastChange() {
        return ifLastChange;
    }
    public int getIfMtu() {
        return ifMtu;
    }
    public int getIfOperStatus() {
        return ifOperStatus;
    }
    public long getIfOutDiscards() {
        return ifOutDiscards;
    }
    public long getIfOutErrors() {
        return ifOutErrors;
    }
    public long getIfOutNUcastPkts() {
        return ifOutNUcastPkts;
    }
    public long getIfOutOctets() {
        return ifOutOctets;
    }
    public long getIfOutQLen() {
        return ifOutQLen;
    }
    public long getIfOutUcastPkts() {
        return ifOutUcastPkts;
    }
    public String getIfPhysAddress() {
        return ifPhysAddress;
    }
    public long getIfSpeed() {
        return ifSpeed;
    }
    public int getIfType() {
        return ifType;
    }
    public int getPortId() {
        return ifPortId;
    }
    public void removePropertyChangeListener(PropertyChangeListener l) {
        propertyChangeSupport.removePropertyChangeListener(l);
    }


    /**
     * Does nothing, because this class polls nothing and registers with no monitor.
     */
    public void stopMonitoring() {}

}
