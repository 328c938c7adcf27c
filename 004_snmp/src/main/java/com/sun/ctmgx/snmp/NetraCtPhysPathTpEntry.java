package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

/**
 * The object that is associated with the netraCtPhysPathTpEntry MBean.
 */

public class NetraCtPhysPathTpEntry implements NetraCtPhysPathTpEntryMBean, Serializable {
    
    /**
     * The mib argument is not used. All four fields start at 1 until a subclass replaces them.
     */
    public NetraCtPhysPathTpEntry(SnmpMib myMib) {
        
    }
    
    
    /**
     * Method which will get called to check the value before an update.  It does nothing.
     * @param x The new value for the variable.  Its exact class is the type for that column.
     */
    public void checkNetraCtPhysPathTpAlarmSeverityIndex(Integer x) throws SnmpStatusException {}
    
    /**
     * Getter.
     * @return The value of the corresponding object.
     */
    public Integer getIfIndex() throws SnmpStatusException {
        return IfIndex;
    }
    
    /**
     * Getter.
     * @return The value of the corresponding object.
     */
    public Integer getNetraCtPhysPathTpAlarmSeverityIndex() throws SnmpStatusException {
        return NetraCtPhysPathTpAlarmSeverityIndex;
    }
    
    /**
     * Getter.
     * @return The value of the corresponding object.
     */
    public Integer getNetraCtPhysPathTpHwUnitIndex() throws SnmpStatusException {
        return NetraCtPhysPathTpHwUnitIndex;
    }
    
    /**
     * Getter.
     * @return The value of the corresponding object.
     */
    public Integer getNetraCtPhysPathTpPortID() throws SnmpStatusException {
        return NetraCtPhysPathTpPortID;
    }
    
    /**
     * Setter.
     * @param x The new value for the variable.  Its exact class is the type for that column.
     */
    public void setNetraCtPhysPathTpAlarmSeverityIndex(Integer x) throws SnmpStatusException {
        // x is stored as given, with no range check at this level.
        NetraCtPhysPathTpAlarmSeverityIndex = x;
    }
    
    /**
     * These fields are protected so the implementation class can assign real values in its
     * constructor.
     */
    protected Integer NetraCtPhysPathTpHwUnitIndex = new Integer(1);
    
    protected Integer NetraCtPhysPathTpPortID = new Integer(1);
    
    protected Integer NetraCtPhysPathTpAlarmSeverityIndex = new Integer(1);
    
    protected Integer IfIndex = new Integer(1);
    
}
