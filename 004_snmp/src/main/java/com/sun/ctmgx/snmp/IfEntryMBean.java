package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * Interface for the "IfEntry" group (mapped from "IF-MIB.txt").
 */
public interface IfEntryMBean {

    /**
     * Checker for attribute "IfAdminStatus" (rw), id 7.
     * Throws a SnmpStatusException when the value is not acceptable.
     */
    public void checkIfAdminStatus(EnumIfAdminStatus x)
        throws SnmpStatusException;
    
    /**
     * Setter for attribute "IfAdminStatus" (rw), id 7.
     */
    public void setIfAdminStatus(EnumIfAdminStatus x)
        throws SnmpStatusException;
    
    /**
     * Getter for attribute "IfAdminStatus" (rw), id 7.
     */
    public EnumIfAdminStatus getIfAdminStatus()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfDescr" (ro), id 2.
     */
    public String getIfDescr()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfInDiscards" (ro), id 13.
     */
    public Long getIfInDiscards()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfInErrors" (ro), id 14.
     */
    public Long getIfInErrors()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfInNUcastPkts" (ro), id 12.
     */
    public Long getIfInNUcastPkts()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfInOctets" (ro), id 10.
     */
    public Long getIfInOctets()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfInUcastPkts" (ro), id 11.
     */
    public Long getIfInUcastPkts()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfInUnknownProtos" (ro), id 15.
     */
    public Long getIfInUnknownProtos()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfIndex" (ro), id 1.
     */
    public Integer getIfIndex()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfLastChange" (ro), id 9.
     */
    public Long getIfLastChange()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfMtu" (ro), id 4.
     */
    public Integer getIfMtu()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfOperStatus" (ro), id 8.
     */
    public EnumIfOperStatus getIfOperStatus()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfOutDiscards" (ro), id 19.
     */
    public Long getIfOutDiscards()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfOutErrors" (ro), id 20.
     */
    public Long getIfOutErrors()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfOutNUcastPkts" (ro), id 18.
     */
    public Long getIfOutNUcastPkts()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfOutOctets" (ro), id 16.
     */
    public Long getIfOutOctets()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfOutQLen" (ro), id 21.
     */
    public Long getIfOutQLen()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfOutUcastPkts" (ro), id 17.
     */
    public Long getIfOutUcastPkts()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfPhysAddress" (ro), id 6.
     */
    public Byte[] getIfPhysAddress()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfSpecific" (ro), id 22.
     */
    public String getIfSpecific()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfSpeed" (ro), id 5.
     */
    public Long getIfSpeed()
        throws SnmpStatusException;

    /**
     * Getter for attribute "IfType" (ro), id 3.
     */
    public EnumIfType getIfType()
        throws SnmpStatusException;

}
