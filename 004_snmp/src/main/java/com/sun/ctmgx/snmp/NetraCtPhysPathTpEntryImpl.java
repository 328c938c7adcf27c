/*
 * Represents one row of the physical path termination point table, backed by a termination object.
 * The constructor copies the termination's port ID, stores the given hardware unit index, sets the
 * alarm severity index to 0, draws a new ifIndex from IDGenerator and has the group create a
 * matching ifEntry. While registered through start or startListener, termination property changes
 * are passed on to that ifEntry. The ifIndex is the row's only index component, and getTrapObject
 * uses it to name the port ID column instance.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.IDGenerator;
import com.sun.ctmgx.common.TerminationIf;
import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;

/**
 * Implementation class for the netraCtPhysPathTpEntry MBean.
 */
public class NetraCtPhysPathTpEntryImpl extends NetraCtPhysPathTpEntry implements PropertyChangeListener, Serializable {
    
    public NetraCtPhysPathTpEntryImpl(SnmpMib myMib, NetraCtMIBObjectsImpl groupMeta,
    TerminationIf term, Integer hwUnitIndex) {
        super(myMib);
        
        debug = new Debug();
        mib = myMib;
        group = groupMeta;
        termination = term;
        NetraCtPhysPathTpPortID = new Integer(term.getPortId());
        NetraCtPhysPathTpHwUnitIndex = hwUnitIndex;
        NetraCtPhysPathTpAlarmSeverityIndex = new Integer((int)0);
        // IfIndex must be assigned before createIfEntry, because the new ifEntry is created with
        // this value.
        IfIndex = new Integer(IDGenerator.getNewIfIndex());
        ifEntry = group.createIfEntry(term, IfIndex);
        
    }
    
    /**
     * Accepts only a one-component index and appends that component as an integer; any other
     * component count is reported as noSuchName.
     */
    protected SnmpOid buildOidFromIndex(SnmpIndex idx) throws SnmpStatusException {
        SnmpOid result = new SnmpOid();
        int len = idx.getNbComponents();
        if (len != 1) {
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        }
        try {
            SnmpInt.appendToOid((SnmpOid)idx.getComponents().elementAt(0), result);
        } catch (ArrayIndexOutOfBoundsException a){
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        }
        return result;
    }
    
    /**
     * Builds the single-component index from the row's ifIndex, so ifIndex 5 gives index 5.
     */
    public SnmpIndex buildSnmpIndex(NetraCtPhysPathTpEntryMBean var) throws SnmpStatusException {
        SnmpIndex result;
        SnmpOid[] oids = new SnmpOid[1];
        SnmpValue val;
        val = new SnmpInt(var.getIfIndex());
        oids[0] = val.toOid();
        result = new SnmpIndex(oids);
        return result;
    }
    
    /**
     * ifEntry is set in the constructor, so events can be forwarded as soon as the listener is
     * registered.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        //  Forward the event that comes from the termination towards the ifEntry
        
        ifEntry.propertyChange(evt);
    }
    
    void init() {
    }
    
    void start() {
        //  Add this object as a listener for termination events
        
        termination.addPropertyChangeListener(this);
    }
    
    void startListener() {
        //  Add this object as a listener for termination events
        
        termination.addPropertyChangeListener(this);
    }
    
    SnmpOid getTrapObject() {
        String netraCtPhysPathTpObject;
        String trapObject;
        SnmpIndex hd;
        
        // If name resolution or index building fails, the trap object falls back to "0.0" after
        // printing the stack trace rather than throwing.
        trapObject = "0.0";
        try {
            netraCtPhysPathTpObject = oidTable.resolveVarName("netraCtPhysPathTpPortID").getOid();
            hd = buildSnmpIndex(this);
            // For example, if the port ID column OID is C and the ifIndex is 5, the result is C.5.
            trapObject = new String(netraCtPhysPathTpObject + "." + buildOidFromIndex(hd).toString());
        } catch (SnmpStatusException e) {
            e.printStackTrace();
        }
        
        return new SnmpOid(trapObject);
    }
    
    /**
     * Stops this object's propagation of events in the model.
     */
    void stop() {
        //  Remove this object as a listener for termination events
        
        termination.removePropertyChangeListener(this);
    }

    IfEntryImpl getIfEntry() {
        return ifEntry;
    }
    
    
    Debug debug;
    SnmpMib mib;
    NetraCtMIBObjectsImpl group;
    TerminationIf termination;
    IfEntryImpl ifEntry;
    /**
     * Used only by getTrapObject to resolve the column name to its OID.
     */
    SUN_SNMP_NETRA_CT_MIBOidTable oidTable = new SUN_SNMP_NETRA_CT_MIBOidTable();
    
    
}
