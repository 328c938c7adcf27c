/*
 * Management interface for an entity-physical row, exposing its seven attributes as read-only
 * getters. Each getter may report an SNMP error by throwing SnmpStatusException.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

public interface EntPhysicalEntryMBean {
    public EnumEntPhysicalClass getEntPhysicalClass()
        throws SnmpStatusException;
    public Integer getEntPhysicalContainedIn() throws SnmpStatusException;
    public String getEntPhysicalDescr() throws SnmpStatusException;
    public Integer getEntPhysicalIndex() throws SnmpStatusException;
    public String getEntPhysicalName() throws SnmpStatusException;
    public Integer getEntPhysicalParentRelPos() throws SnmpStatusException;
    public String getEntPhysicalVendorType() throws SnmpStatusException;
  }
