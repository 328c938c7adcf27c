/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

import java.util.StringTokenizer;

/**
 * An OBJECT IDENTIFIER, also used for encoded index components.
 * As an index component it is implied (no length arc): it takes every arc left.
 */
public class SnmpOid extends SnmpValue implements Comparable {
    private long[] arcs;

    public SnmpOid() {
	arcs = new long[0];
    }

    public SnmpOid(long[] oid) {
	arcs = (long[]) oid.clone();
    }

    public SnmpOid(long arc) {
	arcs = new long[] { arc };
    }

    /** Dotted form, e.g. "1.3.6.1"; a leading dot is allowed. */
    public SnmpOid(String dotted) throws IllegalArgumentException {
	StringTokenizer t = new StringTokenizer(dotted, ".");
	arcs = new long[t.countTokens()];
	for (int i = 0; i < arcs.length; i++) {
	    arcs[i] = Long.parseLong(t.nextToken().trim());
	    if (arcs[i] < 0)
		throw new IllegalArgumentException("bad OID " + dotted);
	}
    }

    public long[] longValue() {
	return (long[]) arcs.clone();
    }

    /** The value of a one-arc component. */
    public Integer toInteger() {
	return new Integer((int) arcs[0]);
    }

    /** Prepends an arc. */
    public void insert(long arc) {
	long[] a = new long[arcs.length + 1];
	a[0] = arc;
	System.arraycopy(arcs, 0, a, 1, arcs.length);
	arcs = a;
    }

    public void append(long arc) {
	long[] a = new long[arcs.length + 1];
	System.arraycopy(arcs, 0, a, 0, arcs.length);
	a[arcs.length] = arc;
	arcs = a;
    }

    public SnmpOid toOid() {
	return new SnmpOid(arcs);
    }

    /** The component from a[s] to the end. */
    public static SnmpOid toOid(long[] a, int s) throws SnmpStatusException {
	if (s >= a.length)
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	long[] r = new long[a.length - s];
	System.arraycopy(a, s, r, 0, r.length);
	return new SnmpOid(r);
    }

    public static void appendToOid(SnmpOid source, SnmpOid dest) {
	for (int i = 0; i < source.arcs.length; i++)
	    dest.append(source.arcs[i]);
    }

    /** Lexicographic, arc by arc: the order of the OID space. */
    public int compareTo(Object o) {
	long[] b = ((SnmpOid) o).arcs;
	for (int i = 0; i < arcs.length && i < b.length; i++)
	    if (arcs[i] != b[i])
		return arcs[i] < b[i] ? -1 : 1;
	return arcs.length - b.length;
    }

    public boolean equals(Object o) {
	return o instanceof SnmpOid && compareTo(o) == 0;
    }

    public int hashCode() {
	return java.util.Arrays.hashCode(arcs);
    }

    public String toString() {
	StringBuffer b = new StringBuffer();
	for (int i = 0; i < arcs.length; i++) {
	    if (i > 0)
		b.append('.');
	    b.append(arcs[i]);
	}
	return b.toString();
    }
}
