/*
 * Default in-memory row of the equipment table, where each field backs one column and the getters
 * return it. Setters exist only for the alarm severity index, user label, location and admin
 * status. The physical index, version, vendor and operational status can therefore only be read.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtEquipEntry implements NetraCtEquipEntryMBean, Serializable {
    
    /**
     * Each field starts with a fixed default, which stays until a setter or subclass replaces it.
     */
    protected Integer NetraCtEquipAlarmSeverityIndex = new Integer(1);
    protected Integer EntPhysicalIndex = new Integer(1);
    protected String NetraCtEquipUserLabel = new String("JDMK 4.0");
    protected String NetraCtEquipVersion = new String("1.3.6.1.4.1.42");
    protected String NetraCtEquipVendor = new String("JDMK 4.0");
    /**
     * The enum fields start from the no-argument constructors of their types.
     */
    protected EnumNetraCtEquipOperStatus NetraCtEquipOperStatus = new EnumNetraCtEquipOperStatus();
    protected String NetraCtEquipLocation = new String("JDMK 4.0");
    protected EnumNetraCtEquipAdminStatus NetraCtEquipAdminStatus = new EnumNetraCtEquipAdminStatus();
   
    /**
     * The four check methods accept any value, so the check phase never rejects a write to these
     * columns.
     */
    public void checkNetraCtEquipAlarmSeverityIndex(java.lang.Integer x) throws SnmpStatusException {};
    public void checkNetraCtEquipUserLabel(java.lang.String x) throws SnmpStatusException {};
    public void checkNetraCtEquipLocation(java.lang.String x) throws SnmpStatusException {};
    public void checkNetraCtEquipAdminStatus(EnumNetraCtEquipAdminStatus x) throws SnmpStatusException {};
    /**
     * The MIB argument is not used.
     */
    public NetraCtEquipEntry( SnmpMib myMib) {
    }
    public java.lang.Integer getNetraCtEquipAlarmSeverityIndex() throws SnmpStatusException {
        return NetraCtEquipAlarmSeverityIndex;
    }
    /**
     * No setter writes the physical index, so it keeps its default of 1 unless a subclass assigns
     * the field.
     */
    public java.lang.Integer getEntPhysicalIndex() throws SnmpStatusException {
        return EntPhysicalIndex;
    }
    public java.lang.String getNetraCtEquipUserLabel() throws SnmpStatusException {
        return NetraCtEquipUserLabel;
    }
    public java.lang.String getNetraCtEquipVersion() throws SnmpStatusException {
        return NetraCtEquipVersion;
    }
    public java.lang.String getNetraCtEquipVendor() throws SnmpStatusException {
        return NetraCtEquipVendor;
    }
    public EnumNetraCtEquipOperStatus getNetraCtEquipOperStatus() throws SnmpStatusException {
        return NetraCtEquipOperStatus;
    }
    public java.lang.String getNetraCtEquipLocation() throws SnmpStatusException {
        return NetraCtEquipLocation;
    }
    public EnumNetraCtEquipAdminStatus getNetraCtEquipAdminStatus() throws SnmpStatusException {
        return NetraCtEquipAdminStatus;
    }
    /**
     * Each setter stores the value as given, with no validation of its own.
     */
    public void setNetraCtEquipAlarmSeverityIndex(java.lang.Integer x) throws SnmpStatusException { 
        NetraCtEquipAlarmSeverityIndex = x;
    }
    public void setNetraCtEquipUserLabel(java.lang.String x) throws SnmpStatusException { 
        NetraCtEquipUserLabel = x;
    }
    public void setNetraCtEquipLocation(java.lang.String x) throws SnmpStatusException { 
        NetraCtEquipLocation = x;
    }
    public void setNetraCtEquipAdminStatus(EnumNetraCtEquipAdminStatus x) throws SnmpStatusException { 
        NetraCtEquipAdminStatus = x;
    }
}
