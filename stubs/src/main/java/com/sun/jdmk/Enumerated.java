/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumerated value: an int code with its label, both checked against the
 * subclass's tables (intTable maps Integer to label, stringTable label to Integer).
 */
public abstract class Enumerated implements Serializable {
    private int value;

    /** The smallest valid code. */
    public Enumerated() throws IllegalArgumentException {
	Enumeration e = getIntTable().keys();
	if (!e.hasMoreElements())
	    throw new IllegalArgumentException("no values");
	int min = Integer.MAX_VALUE;
	while (e.hasMoreElements())
	    min = Math.min(min, ((Integer) e.nextElement()).intValue());
	value = min;
    }

    public Enumerated(int valueIndex) throws IllegalArgumentException {
	if (getIntTable().get(new Integer(valueIndex)) == null)
	    throw new IllegalArgumentException("invalid value " + valueIndex);
	value = valueIndex;
    }

    public Enumerated(Integer valueIndex) throws IllegalArgumentException {
	this(valueIndex.intValue());
    }

    public Enumerated(String valueString) throws IllegalArgumentException {
	Integer v = (Integer) getStringTable().get(valueString);
	if (v == null)
	    throw new IllegalArgumentException("invalid value " + valueString);
	value = v.intValue();
    }

    protected abstract Hashtable getIntTable();

    protected abstract Hashtable getStringTable();

    public int intValue() {
	return value;
    }

    public boolean equals(Object o) {
	return o != null && o.getClass() == getClass()
	    && ((Enumerated) o).value == value;
    }

    public int hashCode() {
	return value;
    }

    public String toString() {
	return (String) getIntTable().get(new Integer(value));
    }
}
