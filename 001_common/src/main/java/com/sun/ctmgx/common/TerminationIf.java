/*
 * Contract for a network termination point. It exposes interface status and traffic counters such
 * as the descriptor, octet and packet counts, errors, discards, MTU and speed. It also provides
 * property change registration and stopMonitoring.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;

public interface TerminationIf {

    public void addPropertyChangeListener(PropertyChangeListener l);

    public String getIfDescr();
    public long getIfInDiscards();
    public long getIfInErrors();
    public long getIfInNUcastPkts();
    public long getIfInOctets();
    public long getIfInUcastPkts();
    public long getIfInUnknownProtos();
    public int     getIfLastChange();
    public int     getIfMtu();
    public int     getIfOperStatus();
    public long getIfOutDiscards();
    public long getIfOutErrors();
    public long getIfOutNUcastPkts();
    public long getIfOutOctets();
    public long getIfOutQLen();
    public long getIfOutUcastPkts();
    public String getIfPhysAddress();
    public long getIfSpeed();
    public int getIfType();
    public int getPortId();

    public void removePropertyChangeListener(PropertyChangeListener l);

    public void stopMonitoring();
}
