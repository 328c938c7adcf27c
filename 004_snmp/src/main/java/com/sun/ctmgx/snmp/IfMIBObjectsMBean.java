package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * Interface for the "IfMIBObjects" group (mapped from "IF-MIB.txt").
 */
public interface IfMIBObjectsMBean {


    /**
     * Getter for attribute "IfTableLastChange" (ro), id 5.
     */
    public Long getIfTableLastChange()
        throws SnmpStatusException;

}
