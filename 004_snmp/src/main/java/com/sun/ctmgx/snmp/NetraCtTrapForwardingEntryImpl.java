/*
 * Extends the trap forwarding row with RowStatus creation and deletion rules and ties the row to
 * the table that holds it. The table passed to the constructor is the one the row removes itself
 * from when a creation fails or a destroy is requested. All state changes go through
 * setNetraCtTrapForwardingRowStatus, guided by the justCreated flag.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;
import com.sun.jdmk.snmp.agent.SnmpMib;

import javax.management.snmp.SnmpStatusException;

public class NetraCtTrapForwardingEntryImpl extends NetraCtTrapForwardingEntry 
{
	/**
	 * Runs after the base constructor, so these assignments replace its defaults for row status,
	 * destination and trap object.
	 */
	public NetraCtTrapForwardingEntryImpl(SnmpMib mibx, TableNetraCtTrapForwardingTable tab)	
	{
		super(mibx);
		table = tab;

		// Implement DEFVAL values
		NetraCtTrapForwardingRowStatus = new EnumNetraCtTrapForwardingRowStatus("notInService");
		NetraCtTrapForwardingDest = "127.0.0.1";

		NetraCtForwardedTrapObject = "0.0";

		// The first row status set decides how the new row is created.
		justCreated = true;
	}

	/**
	 * Delegates to the empty base check, so no transition is refused at check time; every rule is
	 * applied in the setter below.
	 */
	public void checkNetraCtTrapForwardingRowStatus(
		EnumNetraCtTrapForwardingRowStatus x) throws SnmpStatusException {

		super.checkNetraCtTrapForwardingRowStatus(x);
	}
	public void setNetraCtTrapForwardingRowStatus(
		EnumNetraCtTrapForwardingRowStatus x) throws SnmpStatusException {

		// justCreated is cleared first, so only the very first set can create the row. A first
		// value other than createAndGo or createAndWait drops the row from the table and fails
		// with badValue.
		if (justCreated) {
			justCreated = false;
			if (((Enumerated) new EnumNetraCtTrapForwardingRowStatus("createAndGo")).equals(x)) {
				NetraCtTrapForwardingRowStatus = new EnumNetraCtTrapForwardingRowStatus("active");
			} else if (((Enumerated) new EnumNetraCtTrapForwardingRowStatus("createAndWait")).equals(x)) {
				NetraCtTrapForwardingRowStatus = new EnumNetraCtTrapForwardingRowStatus("notInService");
			} else {
				table.removeEntry(this);
				throw new SnmpStatusException(SnmpStatusException.badValue);
			}
		} else {
			// On an existing row, the creation values and notReady are refused. destroy records
			// the value and removes the row, and any other value, such as active or notInService,
			// is simply stored.
			if ( ((Enumerated) new EnumNetraCtTrapForwardingRowStatus("createAndGo")).equals(x) ) {
				throw new SnmpStatusException(SnmpStatusException.badValue);
			} else if ( ((Enumerated) new EnumNetraCtTrapForwardingRowStatus("createAndWait")).equals(x) ) {
				throw new SnmpStatusException(SnmpStatusException.badValue);
			} else if ( ((Enumerated) new EnumNetraCtTrapForwardingRowStatus("notReady")).equals(x) ) {
				throw new SnmpStatusException(SnmpStatusException.badValue);
			} else if ( ((Enumerated) new EnumNetraCtTrapForwardingRowStatus("destroy")).equals(x) ) {
				NetraCtTrapForwardingRowStatus = x;
				table.removeEntry(this);
			}
			else NetraCtTrapForwardingRowStatus = x;
		}
	}

	/**
	 * Is true from construction until the first row status set.
	 */
	boolean justCreated;
	TableNetraCtTrapForwardingTable table;
}
