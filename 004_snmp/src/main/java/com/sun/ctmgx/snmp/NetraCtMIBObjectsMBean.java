/*
 * Declares the management view of the Netra CT MIB group: accessors for each of its SNMP tables,
 * getters for its scalar values, and check and set methods for the few scalars that can be
 * written. Every method may throw SnmpStatusException, so SNMP errors reach the caller as status
 * exceptions. Only the alarm-severity default, the element's alarm-severity index and the
 * suppress-zero-stats flag have setters, each paired with a check method that takes the same
 * argument type; the other scalars are read-only through this interface. NetraCtMIBObjectsImpl's
 * initialize assigns fields with these scalar names, and its public
 * getNetraCtAlarmSevProfileIndexNext matches the getter declared here.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

public interface NetraCtMIBObjectsMBean
{

	public abstract TableNetraCtAlarmSevProfileTable accessNetraCtAlarmSevProfileTable()
			throws SnmpStatusException;

	public abstract TableNetraCtAlarmSevTable accessNetraCtAlarmSevTable()
			throws SnmpStatusException;

	public abstract TableNetraCtEquipHolderTable accessNetraCtEquipHolderTable()
			throws SnmpStatusException;

	public abstract TableNetraCtEquipTable accessNetraCtEquipTable()
			throws SnmpStatusException;

	public abstract TableNetraCtHwInstalledSwTable accessNetraCtHwInstalledSwTable()
			throws SnmpStatusException;

	public abstract TableNetraCtHwRunningSwTable accessNetraCtHwRunningSwTable()
			throws SnmpStatusException;

	public abstract TableNetraCtLoggedAlarmTable accessNetraCtLoggedAlarmTable()
			throws SnmpStatusException;

	public abstract TableNetraCtLoggedTrapTable accessNetraCtLoggedTrapTable()
			throws SnmpStatusException;

	public abstract TableNetraCtPhysPathTpTable accessNetraCtPhysPathTpTable()
			throws SnmpStatusException;

	public abstract TableNetraCtPlugInUnitTable accessNetraCtPlugInUnitTable()
			throws SnmpStatusException;

	public abstract TableNetraCtTrapForwardingTable accessNetraCtTrapForwardingTable()
			throws SnmpStatusException;

	public abstract TableNetraCtTrapLogTable accessNetraCtTrapLogTable()
			throws SnmpStatusException;

	public abstract void checkNetraCtAlarmSevDefault(EnumNetraCtAlarmSevDefault x)
			throws SnmpStatusException;

	public abstract void checkNetraCtNeAlarmSeverityIndex(Integer x)
			throws SnmpStatusException;

	public abstract void checkNetraCtNeSuppressZeroStats(EnumNetraCtNeSuppressZeroStats x)
			throws SnmpStatusException;

	public abstract EnumNetraCtAlarmSevDefault getNetraCtAlarmSevDefault()
			throws SnmpStatusException;

	/**
	 * In NetraCtMIBObjectsImpl each call advances the stored counter, so reading this value twice
	 * yields two different numbers.
	 */
	public abstract Integer getNetraCtAlarmSevProfileIndexNext()
			throws SnmpStatusException;

	public abstract Integer getNetraCtNeAlarmSeverityIndex()
			throws SnmpStatusException;

	/**
	 * Boxed bytes; NetraCtMIBObjectsImpl fills the matching field from DateAndTime.getTimeInBytes
	 * once, in initialize.
	 */
	public abstract Byte[] getNetraCtNeStartTime()
			throws SnmpStatusException;

	public abstract EnumNetraCtNeSuppressZeroStats getNetraCtNeSuppressZeroStats()
			throws SnmpStatusException;

	public abstract String getNetraCtNeVendor()
			throws SnmpStatusException;

	/**
	 * NetraCtMIBObjectsImpl sets the matching field to the dotted OID string that its getNeType
	 * picks from the system type.
	 */
	public abstract String getNetraCtNeVersion()
			throws SnmpStatusException;

	public abstract String getNetraCtTrapAlarmBUObject()
			throws SnmpStatusException;

	public abstract EnumNetraCtTrapAlarmBackedUp getNetraCtTrapAlarmBackedUp()
			throws SnmpStatusException;

	public abstract String getNetraCtTrapAlarmRepairAct()
			throws SnmpStatusException;

	public abstract EnumNetraCtTrapAlarmSeverity getNetraCtTrapAlarmSeverity()
			throws SnmpStatusException;

	public abstract String getNetraCtTrapAlarmSpecificProb()
			throws SnmpStatusException;

	public abstract void setNetraCtAlarmSevDefault(EnumNetraCtAlarmSevDefault x)
			throws SnmpStatusException;

	public abstract void setNetraCtNeAlarmSeverityIndex(Integer x)
			throws SnmpStatusException;

	public abstract void setNetraCtNeSuppressZeroStats(EnumNetraCtNeSuppressZeroStats x)
			throws SnmpStatusException;
}
