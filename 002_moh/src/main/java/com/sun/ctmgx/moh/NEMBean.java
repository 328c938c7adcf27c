package com.sun.ctmgx.moh;

import javax.management.ObjectName;

/**
 * Standard MBean interface of NE. AlarmSeverityProfilePointer and LocationName are read-write
 * attributes. ExternalTime, OperationalState, VendorName and Version are read-only. ExternalTime
 * is computed on every read, not stored.
 */
public interface NEMBean
{
    /**
     * Gets the location of the AlarmSeverityProfile for this NE.
     * @return The current AlarmSeverityProfilePointer.
     */
    public ObjectName getAlarmSeverityProfilePointer();
    
    /**
     * Gets the external time.
     * @return The current timestamp in milliseconds since January 1, 1970 GMT.
     */
    public long getExternalTime();
    
    /**
     * Gets the LocationName for this NE, that describes the physical location of the NE.
     * @return The current LocationName.
     */
    public String getLocationName();
    
    /**
     * Gets the Operational state for this NE.
     * @return The current Operational state.
     */
    public OperationalState getOperationalState();
    
    /**
     * Gets the vendor name for this NE.
     * @return The current vendor name.
     */
    public String getVendorName();

   /**
    * Gets the version for this NE.
     * @return The current version of the NE.
    */
    public String getVersion();

    /**
     * Sets the location of the AlarmSeverityProfile for this NE.
     * @param asp The given AlarmSeverityProfilePointer.
     * @exception IllegalArgumentException If the given object name does not correspond to a registered
     *                                     AlarmSeverityProfile MBean.
     */
    public void setAlarmSeverityProfilePointer(ObjectName asp);
    
    /**
     * Sets the LocationName for this NE. This describes the physical location of the NE.
     * @param location_name 	The given LocationName.
     */
    public void setLocationName(String location_name);
}
