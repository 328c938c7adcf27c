/*
 * Entity contract for equipment: status, labels, vendor and version, nested equipments and
 * holders, property-change listener registration, and stopMonitoring to end an implementation's
 * monitoring.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;

public interface EquipmentIf extends EntityIf {

    public void addPropertyChangeListener(PropertyChangeListener listener);

    public EquipmentIf[] getEquipments();

    public HolderIf[] getHolders();

    public String getLocation();

    public int getOperStatus();

    public String getUserLabel();

    public String getVendor();

    public String getVersion();

    public void removePropertyChangeListener(PropertyChangeListener listener);

    public void stopMonitoring();

} // End of File
