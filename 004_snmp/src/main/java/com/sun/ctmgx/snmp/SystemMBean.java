/*
 * Declares the attributes the system group exposes: seven getters, and setters only for contact,
 * name and location. The check methods for those three are what SystemMeta calls to validate a
 * proposed value. Every method may fail with SnmpStatusException.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

public interface SystemMBean
{
    // Getters
    public String getSysDescr() throws SnmpStatusException;
    public String getSysObjectID() throws SnmpStatusException;
    public Long getSysUpTime() throws SnmpStatusException;
    public String getSysContact() throws SnmpStatusException;
    public String getSysName() throws SnmpStatusException;
    public String getSysLocation() throws SnmpStatusException;
    public Integer getSysServices() throws SnmpStatusException;

    // Setters
    public void setSysContact(String x) throws SnmpStatusException;
    public void setSysName(String x) throws SnmpStatusException;
    public void setSysLocation(String x) throws SnmpStatusException;

    // Others
    public void checkSysContact(String x) throws SnmpStatusException;
    public void checkSysName(String x) throws SnmpStatusException;
    public void checkSysLocation(String x) throws SnmpStatusException;
}
