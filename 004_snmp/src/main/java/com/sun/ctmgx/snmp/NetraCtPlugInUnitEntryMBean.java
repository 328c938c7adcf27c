/*
 * Lists the operations that a plug-in unit row exposes to the SNMP layer. These are getters for
 * every column, plus check and set methods for the only two writable columns, admin status and
 * alarm severity. NetraCtPlugInUnitEntry implements these operations.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

public interface NetraCtPlugInUnitEntryMBean {

    /**
     * Check methods validate a proposed value without storing it. Each signals rejection by
     * throwing SnmpStatusException.
     */
    public void checkNetraCtPlugInUnitAdminStatus(EnumNetraCtPlugInUnitAdminStatus x) throws SnmpStatusException; 
     
    public void checkNetraCtPlugInUnitAlarmSeverityIndex(java.lang.Integer x) throws SnmpStatusException; 
     
    public java.lang.Integer getEntPhysicalIndex() throws SnmpStatusException; 
     
    public EnumNetraCtPlugInUnitAdminStatus getNetraCtPlugInUnitAdminStatus() throws SnmpStatusException; 
     
    public java.lang.Integer getNetraCtPlugInUnitAlarmSeverityIndex() throws SnmpStatusException; 
     
    public EnumNetraCtPlugInUnitAvailStatus getNetraCtPlugInUnitAvailStatus() throws SnmpStatusException; 
     
    public EnumNetraCtPlugInUnitOperStatus getNetraCtPlugInUnitOperStatus() throws SnmpStatusException; 
     
    public java.lang.String getNetraCtPlugInUnitVendor() throws SnmpStatusException; 
     
    public java.lang.String getNetraCtPlugInUnitVersion() throws SnmpStatusException; 
     
    /**
     * Setters store the new value. In the implementation shown, they apply no validation of their
     * own.
     */
    public void setNetraCtPlugInUnitAdminStatus(EnumNetraCtPlugInUnitAdminStatus x) throws SnmpStatusException; 
     
    public void setNetraCtPlugInUnitAlarmSeverityIndex(java.lang.Integer x) throws SnmpStatusException; 
     
}
