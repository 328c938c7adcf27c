/*
 * One hrSWRun row preset with constant values: the constructor keeps nothing from its mib
 * argument, the getters return the stored objects themselves, and status is the only column with a
 * setter.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

/**
 * Implements an entry in the HrSWRunTable.
 */
public class HrSWRunEntry
    implements HrSWRunEntryMBean, Serializable
{
    protected EnumHrSWRunStatus HrSWRunStatus = new EnumHrSWRunStatus();
    protected EnumHrSWRunType HrSWRunType = new EnumHrSWRunType();
    /**
     * Name, path and parameters each start as their own four-element array with the same byte
     * values, so changing one array leaves the others as they were.
     */
    protected Byte[] HrSWRunParameters =
        new Byte[]{new Byte("74"), new Byte("68"), new Byte("77"), new Byte("75")};
    protected Byte[] HrSWRunPath =
        new Byte[]{new Byte("74"), new Byte("68"), new Byte("77"), new Byte("75")};
    protected String HrSWRunID = new String("1.3.6.1.4.1.42");
    protected Byte[] HrSWRunName =
        new Byte[]{new Byte("74"), new Byte("68"), new Byte("77"), new Byte("75")};
    /**
     * Every new entry starts with index 1, and no method here changes it.
     */
    protected Integer HrSWRunIndex = new Integer(1);

    public HrSWRunEntry( SnmpMib mib )
    {
    }

    // HrSWRunEntryMBean interface
    public void checkHrSWRunStatus(EnumHrSWRunStatus x)
        throws SnmpStatusException
    {
    }

    public String getHrSWRunID()
        throws SnmpStatusException
    {
        return HrSWRunID;
    }

    public Integer getHrSWRunIndex()
        throws SnmpStatusException
    {
        return HrSWRunIndex;
    }

    public Byte[] getHrSWRunName()
        throws SnmpStatusException
    {
        // The stored array itself is returned, so a caller that changes its elements changes the
        // row.
        return HrSWRunName;
    }

    public Byte[] getHrSWRunParameters()
        throws SnmpStatusException
    {
        return HrSWRunParameters;
    }

    public Byte[] getHrSWRunPath()
        throws SnmpStatusException
    {
        return HrSWRunPath;
    }

    public EnumHrSWRunStatus getHrSWRunStatus()
        throws SnmpStatusException
    {
        return HrSWRunStatus;
    }

    public EnumHrSWRunType getHrSWRunType()
        throws SnmpStatusException
    {
        return HrSWRunType;
    }

    public void setHrSWRunStatus(EnumHrSWRunStatus x)
        throws SnmpStatusException
    {
        // Stores the value as given; the paired checkHrSWRunStatus has an empty body and so
        // accepts any status.
        this.HrSWRunStatus = x;
    }

}
