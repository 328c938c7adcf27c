package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * Interface for EntityPhysical.
 *
 */
public interface EntityPhysicalMBean {      
    /**
     * Getter for variable accessEntPhysicalTable.
     *
     * @return accessEntPhysicalTable.
     */
    public TableEntPhysicalTable accessEntPhysicalTable() throws SnmpStatusException;
}
