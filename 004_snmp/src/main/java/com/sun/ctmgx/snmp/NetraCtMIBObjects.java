/*
 * Holds the scalar values and table objects of one MIB object group, with a get method for each
 * and a check and set pair for each writable scalar. The access methods return a table object
 * itself, while the table get methods ask that table for its entries through getEntries. No table
 * field is assigned in this class, so the fields must be filled before any table is read; scalar
 * fields start with fixed defaults. The check methods do nothing, so the set methods store
 * whatever value they are given.
 */
package com.sun.ctmgx.snmp;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public abstract class NetraCtMIBObjects implements NetraCtMIBObjectsMBean,
                                                   Serializable {

  /**
   * Returns the table object itself, which is null until a table has been assigned to the field;
   * no exception is raised here even though the signature allows one.
   */
  public TableNetraCtAlarmSevProfileTable accessNetraCtAlarmSevProfileTable() throws SnmpStatusException {
    return NetraCtAlarmSevProfileTable;
  }

  public TableNetraCtAlarmSevTable accessNetraCtAlarmSevTable() throws SnmpStatusException {
    return NetraCtAlarmSevTable;
  }

  public TableNetraCtEquipHolderTable accessNetraCtEquipHolderTable() throws SnmpStatusException {
    return NetraCtEquipHolderTable;
  }

  public TableNetraCtEquipTable accessNetraCtEquipTable() throws SnmpStatusException {
    return NetraCtEquipTable;
  }

  public TableNetraCtHwInstalledSwTable accessNetraCtHwInstalledSwTable() throws SnmpStatusException {
    return NetraCtHwInstalledSwTable;
  }

  public TableNetraCtHwRunningSwTable accessNetraCtHwRunningSwTable() throws SnmpStatusException {
    return NetraCtHwRunningSwTable;
  }

  public TableNetraCtLoggedAlarmTable accessNetraCtLoggedAlarmTable() throws SnmpStatusException {
    return NetraCtLoggedAlarmTable;
  }

  public TableNetraCtLoggedTrapTable accessNetraCtLoggedTrapTable() throws SnmpStatusException {
    return NetraCtLoggedTrapTable;
  }

  public TableNetraCtPhysPathTpTable accessNetraCtPhysPathTpTable() throws SnmpStatusException {
    return NetraCtPhysPathTpTable;
  }

  public TableNetraCtPlugInUnitTable accessNetraCtPlugInUnitTable() throws SnmpStatusException {
    return NetraCtPlugInUnitTable;
  }

  public TableNetraCtTrapForwardingTable accessNetraCtTrapForwardingTable() throws SnmpStatusException {
    return NetraCtTrapForwardingTable;
  }

  public TableNetraCtTrapLogTable accessNetraCtTrapLogTable() throws SnmpStatusException {
    return NetraCtTrapLogTable;
  }

  /**
   * Empty body: every value, null included, passes without an exception.
   */
  public void checkNetraCtAlarmSevDefault(EnumNetraCtAlarmSevDefault x) throws SnmpStatusException {
  }

  /**
   * No range is enforced for the severity index either, so zero or negative numbers pass.
   */
  public void checkNetraCtNeAlarmSeverityIndex(java.lang.Integer x) throws SnmpStatusException {
  }

  public void checkNetraCtNeSuppressZeroStats(EnumNetraCtNeSuppressZeroStats x) throws SnmpStatusException {
  }

  public EnumNetraCtAlarmSevDefault getNetraCtAlarmSevDefault() throws SnmpStatusException {
    return NetraCtAlarmSevDefault;
  }

  public java.lang.Integer getNetraCtAlarmSevProfileIndexNext() throws SnmpStatusException {
    return NetraCtAlarmSevProfileIndexNext;
  }

  /**
   * Delegates to the table's getEntries; while the field is still null this dereference throws
   * NullPointerException rather than an SnmpStatusException.
   */
  public NetraCtAlarmSevProfileEntryMBean[] getNetraCtAlarmSevProfileTable() throws SnmpStatusException {
   return (NetraCtAlarmSevProfileTable.getEntries());
  }

  public NetraCtAlarmSevEntryMBean[] getNetraCtAlarmSevTable() throws SnmpStatusException {
   return (NetraCtAlarmSevTable.getEntries());
  }

  public NetraCtEquipHolderEntryMBean[] getNetraCtEquipHolderTable() throws SnmpStatusException {
   return (NetraCtEquipHolderTable.getEntries());
  }

  public NetraCtEquipEntryMBean[] getNetraCtEquipTable() throws SnmpStatusException {
   return (NetraCtEquipTable.getEntries());
  }

  public NetraCtHwInstalledSwEntryMBean[] getNetraCtHwInstalledSwTable() throws SnmpStatusException {
   return (NetraCtHwInstalledSwTable.getEntries());
  }

  public NetraCtHwRunningSwEntryMBean[] getNetraCtHwRunningSwTable() throws SnmpStatusException {
   return (NetraCtHwRunningSwTable.getEntries());
  }

  public NetraCtLoggedAlarmEntryMBean[] getNetraCtLoggedAlarmTable() throws SnmpStatusException {
   return (NetraCtLoggedAlarmTable.getEntries());
  }

  public NetraCtLoggedTrapEntryMBean[] getNetraCtLoggedTrapTable() throws SnmpStatusException {
   return (NetraCtLoggedTrapTable.getEntries());
  }

  public java.lang.Integer getNetraCtNeAlarmSeverityIndex() throws SnmpStatusException {
    return NetraCtNeAlarmSeverityIndex;
  }

  /**
   * Returns the stored array itself, not a copy, so a caller that changes its elements changes the
   * value later readers see.
   */
  public java.lang.Byte[] getNetraCtNeStartTime() throws SnmpStatusException {
    return NetraCtNeStartTime;
  }

  public EnumNetraCtNeSuppressZeroStats getNetraCtNeSuppressZeroStats() throws SnmpStatusException {
    return NetraCtNeSuppressZeroStats;
  }

  public java.lang.String getNetraCtNeVendor() throws SnmpStatusException {
    return NetraCtNeVendor;
  }

  public java.lang.String getNetraCtNeVersion() throws SnmpStatusException {
    return NetraCtNeVersion;
  }

  public NetraCtPhysPathTpEntryMBean[] getNetraCtPhysPathTpTable() throws SnmpStatusException {
   return (NetraCtPhysPathTpTable.getEntries());
  }

  public NetraCtPlugInUnitEntryMBean[] getNetraCtPlugInUnitTable() throws SnmpStatusException {
   return (NetraCtPlugInUnitTable.getEntries());
  }

  public java.lang.String getNetraCtTrapAlarmBUObject() throws SnmpStatusException {
    return NetraCtTrapAlarmBUObject;
  }

  public EnumNetraCtTrapAlarmBackedUp getNetraCtTrapAlarmBackedUp() throws SnmpStatusException {
    return NetraCtTrapAlarmBackedUp;
  }

  public java.lang.String getNetraCtTrapAlarmRepairAct() throws SnmpStatusException {
    return NetraCtTrapAlarmRepairAct;
  }

  public EnumNetraCtTrapAlarmSeverity getNetraCtTrapAlarmSeverity() throws SnmpStatusException {
    return NetraCtTrapAlarmSeverity;
  }

  public java.lang.String getNetraCtTrapAlarmSpecificProb() throws SnmpStatusException {
    return NetraCtTrapAlarmSpecificProb;
  }

  public NetraCtTrapForwardingEntryMBean[] getNetraCtTrapForwardingTable() throws SnmpStatusException {
   return (NetraCtTrapForwardingTable.getEntries());
  }

  public NetraCtTrapLogEntryMBean[] getNetraCtTrapLogTable() throws SnmpStatusException {
   return (NetraCtTrapLogTable.getEntries());
  }

  /**
   * Stores x without validation; a null replaces the default instance made when the object was
   * built.
   */
  public void setNetraCtAlarmSevDefault(EnumNetraCtAlarmSevDefault x) throws SnmpStatusException {
    NetraCtAlarmSevDefault = x; 
  }

  /**
   * Overwrites the index with no range check, since the matching check method accepts everything.
   */
  public void setNetraCtNeAlarmSeverityIndex(java.lang.Integer x) throws SnmpStatusException {
    NetraCtNeAlarmSeverityIndex = x; 
  }

  public void setNetraCtNeSuppressZeroStats(EnumNetraCtNeSuppressZeroStats x) throws SnmpStatusException {
    NetraCtNeSuppressZeroStats = x; 
  }

  // Variables.
 
  protected java.lang.String NetraCtTrapAlarmRepairAct = new java.lang.String("JDMK 4.0");

  /**
   * The trap alarm fields have no setter in this class, so they keep these defaults unless a
   * subclass assigns them.
   */
  protected java.lang.String NetraCtTrapAlarmSpecificProb = new java.lang.String("JDMK 4.0");

  protected java.lang.String NetraCtTrapAlarmBUObject = new java.lang.String("1.3.6.1.4.1.42");

  /**
   * Built with the no-argument constructor, so each starts at whatever default its enum class
   * supplies.
   */
  protected EnumNetraCtTrapAlarmBackedUp NetraCtTrapAlarmBackedUp = new EnumNetraCtTrapAlarmBackedUp();

  protected EnumNetraCtTrapAlarmSeverity NetraCtTrapAlarmSeverity = new EnumNetraCtTrapAlarmSeverity();

  /**
   * Table fields have no initializer and stay null until assigned; both the access method and the
   * get method for a table depend on that assignment.
   */
  protected TableNetraCtLoggedAlarmTable NetraCtLoggedAlarmTable;

  protected TableNetraCtLoggedTrapTable NetraCtLoggedTrapTable;

  protected TableNetraCtTrapLogTable NetraCtTrapLogTable;

  protected TableNetraCtTrapForwardingTable NetraCtTrapForwardingTable;

  protected TableNetraCtPlugInUnitTable NetraCtPlugInUnitTable;

  protected TableNetraCtAlarmSevTable NetraCtAlarmSevTable;

  protected TableNetraCtEquipHolderTable NetraCtEquipHolderTable;

  protected TableNetraCtAlarmSevProfileTable NetraCtAlarmSevProfileTable;

  /**
   * Starts at 1, and no method in this class advances it, so getNetraCtAlarmSevProfileIndexNext
   * returns the same value until a subclass changes the field.
   */
  protected java.lang.Integer NetraCtAlarmSevProfileIndexNext = new java.lang.Integer(1);

  protected TableNetraCtEquipTable NetraCtEquipTable;

  protected TableNetraCtPhysPathTpTable NetraCtPhysPathTpTable;

  /**
   * These two defaults are replaced only through their set methods, whose check methods accept any
   * replacement.
   */
  protected EnumNetraCtAlarmSevDefault NetraCtAlarmSevDefault = new EnumNetraCtAlarmSevDefault();

  protected EnumNetraCtNeSuppressZeroStats NetraCtNeSuppressZeroStats = new EnumNetraCtNeSuppressZeroStats();

  protected TableNetraCtHwInstalledSwTable NetraCtHwInstalledSwTable;

  /**
   * The severity index is 1 until setNetraCtNeAlarmSeverityIndex runs.
   */
  protected java.lang.Integer NetraCtNeAlarmSeverityIndex = new java.lang.Integer(1);

  protected TableNetraCtHwRunningSwTable NetraCtHwRunningSwTable;

  /**
   * Four Byte objects parsed from decimal strings; new Byte(String) throws NumberFormatException
   * for text outside -128 to 127, which would make object creation fail.
   */
  protected java.lang.Byte[] NetraCtNeStartTime = {new java.lang.Byte("74"), new java.lang.Byte("68"), new java.lang.Byte("77"), new java.lang.Byte("75")};

  protected java.lang.String NetraCtNeVersion = new java.lang.String("1.3.6.1.4.1.42");

  /**
   * The vendor and version strings, like the other scalars without a setter, are read-only through
   * this class.
   */
  protected java.lang.String NetraCtNeVendor = new java.lang.String("JDMK 4.0");
}
