/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk.snmp.agent;

import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;

/** A table whose rows a manager can create: a SET on a missing row creates it first, and removes it again if the SET fails. */
public abstract class SnmpMibTableRemCreate extends SnmpMibTable {
    public SnmpMibTableRemCreate(SnmpMib mib) {
	super(mib);
    }

    /** Makes the row for this index and adds it to the table; returns its entry. */
    public abstract Object createNewEntry(SnmpIndex index) throws SnmpStatusException;

    /** A missing row is not checked here: the set creates it. */
    public void check(SnmpValue value, long[] oid, int pos) throws SnmpStatusException {
	if (hasEntry(indexOf(oid, pos)))
	    super.check(value, oid, pos);
    }

    public SnmpValue set(SnmpValue value, long[] oid, int pos) throws SnmpStatusException {
	SnmpIndex index = indexOf(oid, pos);
	Object created = null;
	synchronized (this) {
	    if (!hasEntry(index))
		created = createNewEntry(index);
	}
	try {
	    return super.set(value, oid, pos);
	} catch (Exception x) {
	    // a refused SET leaves no new row behind
	    if (created != null)
		removeEntry(created);
	    throw x;
	}
    }
}
