/*
 * Declares the calls the Meta class makes on a trap log row. There is a getter for every column,
 * but check and set exist only for the admin status, full action and row status columns.
 * Operational status, source and log type have only getters, so they are read-only through this
 * interface. Every method may throw SnmpStatusException, so an implementation can answer an SNMP
 * request with an error code.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

public interface NetraCtTrapLogEntryMBean {

    public EnumNetraCtTrapLogAdminStatus getNetraCtTrapLogAdminStatus()
        throws SnmpStatusException;

    public void checkNetraCtTrapLogAdminStatus(EnumNetraCtTrapLogAdminStatus x)
        throws SnmpStatusException;

    public void setNetraCtTrapLogAdminStatus(EnumNetraCtTrapLogAdminStatus x)
        throws SnmpStatusException;

    public EnumNetraCtTrapLogFullAction getNetraCtTrapLogFullAction()
        throws SnmpStatusException;

    public void checkNetraCtTrapLogFullAction(EnumNetraCtTrapLogFullAction x)
        throws SnmpStatusException;

    public void setNetraCtTrapLogFullAction(EnumNetraCtTrapLogFullAction x)
        throws SnmpStatusException;

    public EnumNetraCtTrapLogOperStatus getNetraCtTrapLogOperStatus()
        throws SnmpStatusException;

    public EnumNetraCtTrapLogRowStatus getNetraCtTrapLogRowStatus()
        throws SnmpStatusException;

    public void checkNetraCtTrapLogRowStatus(EnumNetraCtTrapLogRowStatus x)
        throws SnmpStatusException;

    public void setNetraCtTrapLogRowStatus(EnumNetraCtTrapLogRowStatus x)
        throws SnmpStatusException;

    public String getNetraCtTrapLogSrc()
        throws SnmpStatusException;

    public EnumNetraCtTrapLogType getNetraCtTrapLogType()
        throws SnmpStatusException;

}
