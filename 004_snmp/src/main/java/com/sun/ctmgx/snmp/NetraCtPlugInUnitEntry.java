/*
 * Holds the default values for one plug-in unit row. Getters return the stored fields as they are.
 * Only admin status and alarm severity can be set, and their check methods accept any value. A
 * subclass replaces these defaults in its constructor.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtPlugInUnitEntry implements NetraCtPlugInUnitEntryMBean, Serializable {

    /**
     * The fields are protected so that NetraCtPlugInUnitEntryImpl can overwrite them with values
     * read from hardware.
     */
    protected Integer NetraCtPlugInUnitAlarmSeverityIndex = new Integer(1);
    protected String NetraCtPlugInUnitVersion = new String("1.3.6.1.4.1.42");
    protected String NetraCtPlugInUnitVendor = new String("JDMK 4.0");
    protected EnumNetraCtPlugInUnitOperStatus NetraCtPlugInUnitOperStatus = new EnumNetraCtPlugInUnitOperStatus();
    protected EnumNetraCtPlugInUnitAvailStatus NetraCtPlugInUnitAvailStatus = new EnumNetraCtPlugInUnitAvailStatus();
    protected EnumNetraCtPlugInUnitAdminStatus NetraCtPlugInUnitAdminStatus = new EnumNetraCtPlugInUnitAdminStatus();
    /**
     * Row index. buildSnmpIndex in the subclass turns it into this row's OID suffix.
     */
    protected Integer EntPhysicalIndex = new Integer(1);
    
    /**
     * The mib argument is ignored, and all starting state comes from the field initializers.
     */
    public NetraCtPlugInUnitEntry(SnmpMib __mib) {
    }
    
    /**
     * The body is empty, so every proposed admin status passes the check.
     */
    public void checkNetraCtPlugInUnitAdminStatus(EnumNetraCtPlugInUnitAdminStatus x) throws SnmpStatusException {
    }
    
    /**
     * The body is empty, so any alarm severity, null included, passes the check.
     */
    public void checkNetraCtPlugInUnitAlarmSeverityIndex(java.lang.Integer x) throws SnmpStatusException {
    }
    
    public java.lang.Integer getEntPhysicalIndex() throws SnmpStatusException {
        return EntPhysicalIndex;
    }
    
    public EnumNetraCtPlugInUnitAdminStatus getNetraCtPlugInUnitAdminStatus() throws SnmpStatusException {
        return NetraCtPlugInUnitAdminStatus;
    }
    
    public java.lang.Integer getNetraCtPlugInUnitAlarmSeverityIndex() throws SnmpStatusException {
        return NetraCtPlugInUnitAlarmSeverityIndex;
    }
    
    public EnumNetraCtPlugInUnitAvailStatus getNetraCtPlugInUnitAvailStatus() throws SnmpStatusException {
        return NetraCtPlugInUnitAvailStatus;
    }
    
    public EnumNetraCtPlugInUnitOperStatus getNetraCtPlugInUnitOperStatus() throws SnmpStatusException {
        return NetraCtPlugInUnitOperStatus;
    }
    
    public java.lang.String getNetraCtPlugInUnitVendor() throws SnmpStatusException {
        return NetraCtPlugInUnitVendor;
    }
    
    public java.lang.String getNetraCtPlugInUnitVersion() throws SnmpStatusException {
        return NetraCtPlugInUnitVersion;
    }
    
    /**
     * Stores the reference as given, with no validation.
     */
    public void setNetraCtPlugInUnitAdminStatus(EnumNetraCtPlugInUnitAdminStatus x) throws SnmpStatusException {
        NetraCtPlugInUnitAdminStatus = x;
    }
     
    /**
     * Replaces the stored severity with no range check. The subclass reads this field when it
     * builds up/down traps.
     */
    public void setNetraCtPlugInUnitAlarmSeverityIndex(java.lang.Integer x) throws SnmpStatusException {
        NetraCtPlugInUnitAlarmSeverityIndex = x;
    }
     
}
