/*
 * Holds one trap forwarding table row as plain fields with starting values and exposes them
 * through the NetraCtTrapForwardingEntryMBean getters, check methods and setters. Every check
 * method here is empty, so any value passes validation, and every setter stores its argument as
 * given with no conversion. The index has a getter but no setter, so only the constructor sets it
 * here, to 1. Subclasses can read and replace the protected fields directly, as
 * NetraCtTrapForwardingEntryImpl does to impose its own defaults.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtTrapForwardingEntry
	implements NetraCtTrapForwardingEntryMBean, Serializable
{

	/**
	 * Fills every column with a starting value so that each getter has something to return before
	 * the first write.
	 */
	public NetraCtTrapForwardingEntry(SnmpMib mibx)
	{
		NetraCtTrapForwardingRowStatus = new EnumNetraCtTrapForwardingRowStatus();
		NetraCtForwardedIndeterminate = new EnumNetraCtForwardedIndeterminate("false");
		NetraCtLowestForwardedSeverity = new EnumNetraCtLowestForwardedSeverity("minor");
		NetraCtTrapForwardingPort = new Integer(162);
		NetraCtForwardedTrapObject = new String("1.3.6.1.4.1.42");
		NetraCtForwardedTrapId = new String("1.3.6.1.4.1.42");
		NetraCtTrapForwardingDest = new String("203.0.113.100");
		NetraCtTrapForwardingIndex = new Integer(1);
	}

	/**
	 * Empty, so any value passes. A subclass can override these to reject a value by throwing
	 * SnmpStatusException.
	 */
	public void checkNetraCtForwardedIndeterminate(EnumNetraCtForwardedIndeterminate x)
		throws SnmpStatusException
	{
	}

	public void checkNetraCtForwardedTrapId(String x)
		throws SnmpStatusException
	{
	}

	public void checkNetraCtForwardedTrapObject(String x)
		throws SnmpStatusException
	{
	}

	public void checkNetraCtLowestForwardedSeverity(EnumNetraCtLowestForwardedSeverity x)
		throws SnmpStatusException
	{
	}

	public void checkNetraCtTrapForwardingDest(String x)
		throws SnmpStatusException
	{
	}

	public void checkNetraCtTrapForwardingPort(Integer x)
		throws SnmpStatusException
	{
	}

	public void checkNetraCtTrapForwardingRowStatus(EnumNetraCtTrapForwardingRowStatus x)
		throws SnmpStatusException
	{
	}

	/**
	 * Getters return the stored object itself; the throws clause comes from the MBean interface,
	 * and nothing here throws.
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
	 * Setters replace the field with the given object, null included, with no range or format
	 * test.
	 */
	public void setNetraCtForwardedIndeterminate(EnumNetraCtForwardedIndeterminate x)
		throws SnmpStatusException
	{
		NetraCtForwardedIndeterminate = x;
	}

	public void setNetraCtForwardedTrapId(String x)
		throws SnmpStatusException
	{
		NetraCtForwardedTrapId = x;
	}

	public void setNetraCtForwardedTrapObject(String x)
		throws SnmpStatusException
	{
		NetraCtForwardedTrapObject = x;
	}

	public void setNetraCtLowestForwardedSeverity(EnumNetraCtLowestForwardedSeverity x)
		throws SnmpStatusException
	{
		NetraCtLowestForwardedSeverity = x;
	}

	public void setNetraCtTrapForwardingDest(String x)
		throws SnmpStatusException
	{
		NetraCtTrapForwardingDest = x;
	}

	public void setNetraCtTrapForwardingPort(Integer x)
		throws SnmpStatusException
	{
		NetraCtTrapForwardingPort = x;
	}

	public void setNetraCtTrapForwardingRowStatus(EnumNetraCtTrapForwardingRowStatus x)
		throws SnmpStatusException
	{
		NetraCtTrapForwardingRowStatus = x;
	}

	/**
	 * Holds the row state, whose transitions NetraCtTrapForwardingEntryImpl controls in its
	 * setter.
	 */
	protected EnumNetraCtTrapForwardingRowStatus NetraCtTrapForwardingRowStatus;
	protected EnumNetraCtForwardedIndeterminate NetraCtForwardedIndeterminate;
	protected EnumNetraCtLowestForwardedSeverity NetraCtLowestForwardedSeverity;
	protected Integer NetraCtTrapForwardingPort;
	protected String NetraCtForwardedTrapObject;
	protected String NetraCtForwardedTrapId;
	/**
	 * Stores the destination address as text; the meta node converts it to and from SnmpIpAddress.
	 */
	protected String NetraCtTrapForwardingDest;
	/**
	 * Has no setter, so it keeps its constructor value unless a subclass assigns the field.
	 */
	protected Integer NetraCtTrapForwardingIndex;
}
