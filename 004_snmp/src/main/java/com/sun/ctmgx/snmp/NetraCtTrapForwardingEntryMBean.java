package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

/**
 * Management interface of one trap forwarding row, reached by the meta class through setInstance.
 * Each writable column has a check method and a set method, while the index has only a getter.
 */
public interface NetraCtTrapForwardingEntryMBean
{
	/**
	 * Check methods receive the candidate already converted from its SNMP value. Throwing
	 * SnmpStatusException refuses it.
	 */
	public void checkNetraCtForwardedIndeterminate(EnumNetraCtForwardedIndeterminate netractforwardedindeterminate)
		throws SnmpStatusException;
	public void checkNetraCtForwardedTrapId(String netractforwardedtrapid)
		throws SnmpStatusException;
	public void checkNetraCtForwardedTrapObject(String netractforwardedtrapobject)
		throws SnmpStatusException;
	public void checkNetraCtLowestForwardedSeverity(EnumNetraCtLowestForwardedSeverity netractlowestforwardedseverity)
		throws SnmpStatusException;
	public void checkNetraCtTrapForwardingDest(String netractrapforwardingdest)
		throws SnmpStatusException;
	public void checkNetraCtTrapForwardingPort(Integer integer)
		throws SnmpStatusException;
	public void checkNetraCtTrapForwardingRowStatus(EnumNetraCtTrapForwardingRowStatus netractrapforwardingrowstatus)
		throws SnmpStatusException;
	/**
	 * Getters also declare SnmpStatusException, and the meta class lets it propagate to the
	 * caller.
	 */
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
	public Integer getNetraCtTrapForwardingIndex()
		throws SnmpStatusException;
	public Integer getNetraCtTrapForwardingPort()
		throws SnmpStatusException;
	public EnumNetraCtTrapForwardingRowStatus getNetraCtTrapForwardingRowStatus()
		throws SnmpStatusException;
	/**
	 * Setters receive the converted value. The meta class then reads it back through the matching
	 * getter to build its response.
	 */
	public void setNetraCtForwardedIndeterminate(EnumNetraCtForwardedIndeterminate netractforwardedindeterminate)
		throws SnmpStatusException;
	public void setNetraCtForwardedTrapId(String netractforwardedtrapid)
		throws SnmpStatusException;
	public void setNetraCtForwardedTrapObject(String netractforwardedtrapobject)
		throws SnmpStatusException;
	public void setNetraCtLowestForwardedSeverity(EnumNetraCtLowestForwardedSeverity netractlowestforwardedseverity)
		throws SnmpStatusException;
	public void setNetraCtTrapForwardingDest(String netractrapforwardingdest)
		throws SnmpStatusException;
	public void setNetraCtTrapForwardingPort(Integer integer)
		throws SnmpStatusException;
	public void setNetraCtTrapForwardingRowStatus(EnumNetraCtTrapForwardingRowStatus netractrapforwardingrowstatus)
		throws SnmpStatusException;

}//end interface NetraCtTrapForwardingEntryMBean
