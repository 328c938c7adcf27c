package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpStatusException;

/**
 * Wrap around the actual Data Node.
 */
public class IfMIBObjects implements IfMIBObjectsMBean, Serializable {
    
    // Variables for storing the values of readOnly attributes

    /**
     * Internal variable for the management of attribute IfTableLastChange.
     */
    protected Long IfTableLastChange = new Long(1);
    
    
    /**
     * Constructor for the "IfMIBObjects" group.
     */
    public IfMIBObjects(SnmpMib myMib) {
    }
    
    /**
     * Both constructors ignore their arguments, so IfTableLastChange keeps its default of 1.
     */
    public IfMIBObjects(SnmpMib myMib, MBeanServer objectserver) {
    }
    
    
    // Getter methods
    //---------------
    
    
    /**
     * Getter for attribute "IfTableLastChange" (ro), id 5.
     */
    public Long getIfTableLastChange()
        throws SnmpStatusException {
        // IfMIBObjectsMeta exports this value as SnmpTimeticks.
        return IfTableLastChange;
    }

}
