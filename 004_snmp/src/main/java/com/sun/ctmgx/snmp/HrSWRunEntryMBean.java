/*
 * Management interface of an hrSWRun row: a read accessor for each column, plus check and set for
 * status, the only column writable through it; every method may throw SnmpStatusException.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * Represents the management interface of an HrSWRunEntry.
 */
public interface HrSWRunEntryMBean
{

    public String getHrSWRunID() throws SnmpStatusException;

    public Integer getHrSWRunIndex() throws SnmpStatusException;

    public Byte[] getHrSWRunName() throws SnmpStatusException;

    public Byte[] getHrSWRunParameters() throws SnmpStatusException;

    public Byte[] getHrSWRunPath() throws SnmpStatusException;

    public EnumHrSWRunStatus getHrSWRunStatus() throws SnmpStatusException;

    public void checkHrSWRunStatus(EnumHrSWRunStatus x)
        throws SnmpStatusException;

    public void setHrSWRunStatus(EnumHrSWRunStatus x)
        throws SnmpStatusException;

    public EnumHrSWRunType getHrSWRunType() throws SnmpStatusException;

}
