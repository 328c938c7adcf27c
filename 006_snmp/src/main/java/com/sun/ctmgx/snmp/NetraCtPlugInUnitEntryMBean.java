/*
 * Declares the column accessors of one plug-in unit table row, each able to throw
 * SnmpStatusException; NetraCtPlugInUnitEntryMeta reads every column through the getters and
 * writes only admin status and alarm severity index.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

public interface NetraCtPlugInUnitEntryMBean {
  Integer getEntPhysicalIndex() throws SnmpStatusException;

  EnumNetraCtPlugInUnitAdminStatus getNetraCtPlugInUnitAdminStatus() throws SnmpStatusException;
  EnumNetraCtPlugInUnitAvailStatus getNetraCtPlugInUnitAvailStatus() throws SnmpStatusException;
  EnumNetraCtPlugInUnitOperStatus getNetraCtPlugInUnitOperStatus() throws SnmpStatusException;
  String getNetraCtPlugInUnitVendor() throws SnmpStatusException;
  String getNetraCtPlugInUnitVersion() throws SnmpStatusException;
  String getNetraCtPlugInUnitLabel() throws SnmpStatusException;
  Integer getNetraCtPlugInUnitAlarmSeverityIndex() throws SnmpStatusException;
  /**
   * Meta.check passes an incoming value to these before a write, and Meta.set then calls the
   * matching setter.
   */
  void checkNetraCtPlugInUnitAdminStatus(EnumNetraCtPlugInUnitAdminStatus x) throws SnmpStatusException;
  void checkNetraCtPlugInUnitAlarmSeverityIndex(Integer x) throws SnmpStatusException;
  void setNetraCtPlugInUnitAdminStatus(EnumNetraCtPlugInUnitAdminStatus x) throws SnmpStatusException;
  void setNetraCtPlugInUnitAlarmSeverityIndex(Integer x) throws SnmpStatusException;
}
