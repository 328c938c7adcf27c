/*
 * Declares the contract for a plug-in unit: status, vendor and version values, its child
 * equipments, holders and terminations, listener registration, and a call that stops monitoring.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;

public interface PlugInUnitIf extends EntityIf {

    //Methods
    public int getAvailStatus();

    public EquipmentIf[] getEquipments();

    public HolderIf[] getHolders();

    public int getOperStatus();

    public TerminationIf[] getTerminations();

    public String getVendor();

    public String getVersion();

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);

    void stopMonitoring();
}
