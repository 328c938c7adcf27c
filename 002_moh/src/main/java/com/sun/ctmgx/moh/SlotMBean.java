package com.sun.ctmgx.moh;

import javax.management.ObjectName;

/**
 * Management view of a slot. Slot status is read-only. Each setter sends an attribute-change
 * notification only when the value actually changes.
 */
public interface SlotMBean extends EquipmentHolderMBean {
    /**
     * Get the acceptable PlugIn Unit Types.
     * @return acceptable PlugIn Unit Types.
     */
    String getAcceptablePlugInUnitTypes();

    /**
     * Get the Slot Status.
     * @return Slot Status.
     */
    SlotStatus getSlotStatus();

    /**
     * Get the Software Load ObjectName.
     * @return Software Load ObjectName.
     */
    ObjectName getSoftwareLoad();

    /**
     * Set the acceptable PlugIn Unit Types.
     * @param types acceptable PlugIn Unit Types.
     */
    void setAcceptablePlugInUnitTypes(String types);

    /**
     * Set the Software Load ObjectName.
     * @param sw_load Software Load ObjectName.
     */
    void setSoftwareLoad(ObjectName sw_load);
}
