package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * Represents the management interface of the hrSWInstalled group.
 */
public interface HrSWInstalledMBean {

    public Long getHrSWInstalledLastChange() throws SnmpStatusException;

    public Long getHrSWInstalledLastUpdateTime() throws SnmpStatusException;

    /**
     * Table that HrSWInstalledMeta forwards arc 3 requests to.
     */
    public TableHrSWInstalledTable accessHrSWInstalledTable() throws SnmpStatusException;
 
}
