package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * You can use this interface to get the MBean managing the following metadata node:"HrSWRun".
 */
public abstract interface HrSWRunMBean {

    /**
     * Getter for the variable OSIndex
     */
    public Integer getHrSWOSIndex() throws SnmpStatusException;

    /**
     * Getter for the table
     */
    public TableHrSWRunTable accessHrSWRunTable()  throws SnmpStatusException ;

}
