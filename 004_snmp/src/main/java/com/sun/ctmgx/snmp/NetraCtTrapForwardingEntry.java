package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

/**
 * Default bean behind one trap forwarding row. It keeps plain fields with getters and setters, and
 * its check methods accept every value.
 */
public class NetraCtTrapForwardingEntry
	implements NetraCtTrapForwardingEntryMBean, Serializable
{

	/**
	 * Defaults for a new row. The fields are protected, so a subclass may replace any of them
	 * after calling this constructor.
	 */
	public NetraCtTrapForwardingEntry(SnmpMib mibx)
	{
		// The row status starts at whatever value the no-argument enum constructor picks.
		NetraCtTrapForwardingRowStatus = new EnumNetraCtTrapForwardingRowStatus();
		NetraCtForwardedIndeterminate = new EnumNetraCtForwardedIndeterminate("false");
		NetraCtLowestForwardedSeverity = new EnumNetraCtLowestForwardedSeverity("minor");
		// 162 is the standard SNMP trap port.
		NetraCtTrapForwardingPort = new Integer(162);
		NetraCtForwardedTrapObject = new String("1.3.6.1.4.1.42");
		NetraCtForwardedTrapId = new String("1.3.6.1.4.1.42");
		NetraCtTrapForwardingDest = new String("203.0.113.100");
		// The index is fixed at 1 here and there is no setter for it, so it changes only through
		// the protected field.
		NetraCtTrapForwardingIndex = new Integer(1);
	}

	/**
	 * The check methods are empty, so every candidate value passes. Override one to refuse a value
	 * before the matching setter runs.
	 */
	public void checkNetraCtForwardedIndeterminate(EnumNetraCtForwardedIndeterminate netractforwardedindeterminate)
		throws SnmpStatusException
	{
	}

	public void checkNetraCtForwardedTrapId(String netractforwardedtrapid)
		throws SnmpStatusException
	{
	}

	public void checkNetraCtForwardedTrapObject(String netractforwardedtrapobject)
		throws SnmpStatusException
	{
	}

	public void checkNetraCtLowestForwardedSeverity(EnumNetraCtLowestForwardedSeverity netractlowestforwardedseverity)
		throws SnmpStatusException
	{
	}

	public void checkNetraCtTrapForwardingDest(String netractrapforwardingdest)
		throws SnmpStatusException
	{
	}

	public void checkNetraCtTrapForwardingPort(Integer integer)
		throws SnmpStatusException
	{
	}

	public void checkNetraCtTrapForwardingRowStatus(EnumNetraCtTrapForwardingRowStatus netractrapforwardingrowstatus)
		throws SnmpStatusException
	{
	}

	/**
	 * Getters return the stored objects themselves, not copies.
	 */
	public EnumNetraCtForwardedIndeterminate getNetraCtForwardedIndeterminate()
		throws SnmpStatusException
	{
		return NetraCtForwardedIndeterminate;
	}

	public String getNetraCtForwardedTrapId()
		throws SnmpStatusException
	{
		return NetraCtForwardedTrapId;
	}

	public String getNetraCtForwardedTrapObject()
		throws SnmpStatusException
	{
		return NetraCtForwardedTrapObject;
	}

	public EnumNetraCtLowestForwardedSeverity getNetraCtLowestForwardedSeverity()
		throws SnmpStatusException
	{
		return NetraCtLowestForwardedSeverity;
	}

	public String getNetraCtTrapForwardingDest()
		throws SnmpStatusException
	{
		return NetraCtTrapForwardingDest;
	}

	public Integer getNetraCtTrapForwardingIndex()
		throws SnmpStatusException
	{
		return NetraCtTrapForwardingIndex;
	}

	public Integer getNetraCtTrapForwardingPort()
		throws SnmpStatusException
	{
		return NetraCtTrapForwardingPort;
	}

	public EnumNetraCtTrapForwardingRowStatus getNetraCtTrapForwardingRowStatus()
		throws SnmpStatusException
	{
		return NetraCtTrapForwardingRowStatus;
	}

	/**
	 * Setters store the reference as given, including null. No check method is called from here.
	 */
	public void setNetraCtForwardedIndeterminate(EnumNetraCtForwardedIndeterminate netractforwardedindeterminate)
		throws SnmpStatusException
	{
		NetraCtForwardedIndeterminate = netractforwardedindeterminate;
	}

	public void setNetraCtForwardedTrapId(String netractforwardedtrapid)
		throws SnmpStatusException
	{
		NetraCtForwardedTrapId = netractforwardedtrapid;
	}

	public void setNetraCtForwardedTrapObject(String netractforwardedtrapobject)
		throws SnmpStatusException
	{
		NetraCtForwardedTrapObject = netractforwardedtrapobject;
	}

	public void setNetraCtLowestForwardedSeverity(EnumNetraCtLowestForwardedSeverity netractlowestforwardedseverity)
		throws SnmpStatusException
	{
		NetraCtLowestForwardedSeverity = netractlowestforwardedseverity;
	}

	public void setNetraCtTrapForwardingDest(String netractrapforwardingdest)
		throws SnmpStatusException
	{
		NetraCtTrapForwardingDest = netractrapforwardingdest;
	}

	public void setNetraCtTrapForwardingPort(Integer integer)
		throws SnmpStatusException
	{
		NetraCtTrapForwardingPort = integer;
	}

	public void setNetraCtTrapForwardingRowStatus(EnumNetraCtTrapForwardingRowStatus netractrapforwardingrowstatus)
		throws SnmpStatusException
	{
		NetraCtTrapForwardingRowStatus = netractrapforwardingrowstatus;
	}

	protected EnumNetraCtTrapForwardingRowStatus NetraCtTrapForwardingRowStatus;
	protected EnumNetraCtForwardedIndeterminate NetraCtForwardedIndeterminate;
	protected EnumNetraCtLowestForwardedSeverity NetraCtLowestForwardedSeverity;
	protected Integer NetraCtTrapForwardingPort;
	protected String NetraCtForwardedTrapObject;
	protected String NetraCtForwardedTrapId;
	protected String NetraCtTrapForwardingDest;
	protected Integer NetraCtTrapForwardingIndex;
}
