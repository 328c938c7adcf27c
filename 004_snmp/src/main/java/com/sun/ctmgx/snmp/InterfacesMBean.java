package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/*
* Management Interface of the Group.
 *
 * If a MBean interfaces is required (for remote management through an
 * SnmpAdaptorServer), the following rules apply: 
 * 
 * - Each variable accessible through the MBean interface must have
 *   get/is and/or set accessors.
 */

public interface InterfacesMBean {

// Variables of the group
    public TableIfTable accessIfTable() throws SnmpStatusException;
    /**
     * InterfacesMeta reads this for arc 1 and wraps it in an SnmpInt.
     */
    public  Integer getIfNumber() throws SnmpStatusException;
}
