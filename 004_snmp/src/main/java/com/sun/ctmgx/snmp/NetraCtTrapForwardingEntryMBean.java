/*
 * Defines the attribute contract for one trap forwarding row. The meta node calls a check method
 * with a converted value to validate a write, a setter to apply it, and a getter to read. Every
 * method may throw SnmpStatusException to report an SNMP error.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

public interface NetraCtTrapForwardingEntryMBean
{
	/**
	 * Check methods judge a candidate value without storing it, and they reject the value by
	 * throwing SnmpStatusException.
	 */
	public void checkNetraCtForwardedIndeterminate(EnumNetraCtForwardedIndeterminate x)
		throws SnmpStatusException;
	public void checkNetraCtForwardedTrapId(String x)
		throws SnmpStatusException;
	public void checkNetraCtForwardedTrapObject(String x)
		throws SnmpStatusException;
	public void checkNetraCtLowestForwardedSeverity(EnumNetraCtLowestForwardedSeverity x)
		throws SnmpStatusException;
	public void checkNetraCtTrapForwardingDest(String x)
		throws SnmpStatusException;
	public void checkNetraCtTrapForwardingPort(Integer x)
		throws SnmpStatusException;
	public void checkNetraCtTrapForwardingRowStatus(EnumNetraCtTrapForwardingRowStatus x)
		throws SnmpStatusException;
	public EnumNetraCtForwardedIndeterminate getNetraCtForwardedIndeterminate()
		throws SnmpStatusException;
	public String getNetraCtForwardedTrapId()
		throws SnmpStatusException;
	public String getNetraCtForwardedTrapObject()
		throws SnmpStatusException;
	public EnumNetraCtLowestForwardedSeverity getNetraCtLowestForwardedSeverity()
		throws SnmpStatusException;
	public String getNetraCtTrapForwardingDest()
		throws SnmpStatusException;
	/**
	 * The index has only a getter, so this interface offers no way to write it.
	 */
	public Integer getNetraCtTrapForwardingIndex()
		throws SnmpStatusException;
	public Integer getNetraCtTrapForwardingPort()
		throws SnmpStatusException;
	public EnumNetraCtTrapForwardingRowStatus getNetraCtTrapForwardingRowStatus()
		throws SnmpStatusException;
	public void setNetraCtForwardedIndeterminate(EnumNetraCtForwardedIndeterminate x)
		throws SnmpStatusException;
	public void setNetraCtForwardedTrapId(String x)
		throws SnmpStatusException;
	public void setNetraCtForwardedTrapObject(String x)
		throws SnmpStatusException;
	public void setNetraCtLowestForwardedSeverity(EnumNetraCtLowestForwardedSeverity x)
		throws SnmpStatusException;
	public void setNetraCtTrapForwardingDest(String x)
		throws SnmpStatusException;
	public void setNetraCtTrapForwardingPort(Integer x)
		throws SnmpStatusException;
	/**
	 * Implementations may remove the row as a side effect, as NetraCtTrapForwardingEntryImpl does
	 * for destroy.
	 */
	public void setNetraCtTrapForwardingRowStatus(EnumNetraCtTrapForwardingRowStatus x)
		throws SnmpStatusException;

}//end interface NetraCtTrapForwardingEntryMBean
