/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk.snmp.agent;

import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

/**
 * A MIB group: its registered arcs are scalars and tables, which the subclass
 * serves. An arc it does not serve ends here with noSuchName.
 */
public abstract class SnmpMibGroup extends SnmpMibNode {
    public SnmpMibGroup() {
    }

    /** Adds an arc to varList, keeping it sorted. */
    public void registerVariable(long arc) throws IllegalAccessException {
	for (int i = 0; i < varList.length; i++)
	    if (varList[i] == arc)
		throw new IllegalAccessException("arc " + arc + " already registered");
	int[] grown = new int[varList.length + 1];
	System.arraycopy(varList, 0, grown, 0, varList.length);
	grown[varList.length] = (int) arc;
	sort(grown);
	varList = grown;
    }

    /** Whether the arc leads to a child group; no child groups are ever attached. */
    public boolean isSubArc(long arc) {
	return false;
    }

    public void check(SnmpValue value, long[] oid, int pos) throws SnmpStatusException {
	throw new SnmpStatusException(SnmpStatusException.noSuchName);
    }

    public SnmpValue get(long[] oid, int pos) throws SnmpStatusException {
	throw new SnmpStatusException(SnmpStatusException.noSuchName);
    }

    public SnmpVarBind getNext(long[] oid, int pos) throws SnmpStatusException {
	throw new SnmpStatusException(SnmpStatusException.noSuchName);
    }

    public SnmpValue set(SnmpValue value, long[] oid, int pos) throws SnmpStatusException {
	throw new SnmpStatusException(SnmpStatusException.noSuchName);
    }
}
