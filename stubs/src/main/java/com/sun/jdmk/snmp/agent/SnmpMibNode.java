/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk.snmp.agent;

import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

/**
 * A node of a MIB. It is called with the whole request OID and pos, the
 * position of its first own arc. varList holds its arcs, sorted.
 */
public abstract class SnmpMibNode {
    protected int[] varList = new int[0];

    public SnmpMibNode() {
    }

    public static void sort(int[] list) {
	java.util.Arrays.sort(list);
    }

    /** The smallest arc of the sorted list greater than id; noSuchName if none. */
    public static int getNextIdentifier(int[] list, long id) throws SnmpStatusException {
	for (int i = 0; i < list.length; i++)
	    if (list[i] > id)
		return list[i];
	throw new SnmpStatusException(SnmpStatusException.noSuchName);
    }

    public abstract void check(SnmpValue value, long[] oid, int pos) throws SnmpStatusException;

    public abstract SnmpValue get(long[] oid, int pos) throws SnmpStatusException;

    /** The next instance after oid, its OID relative to this node. */
    public abstract SnmpVarBind getNext(long[] oid, int pos) throws SnmpStatusException;

    /** Sets the value and returns the value now held. */
    public abstract SnmpValue set(SnmpValue value, long[] oid, int pos) throws SnmpStatusException;
}
