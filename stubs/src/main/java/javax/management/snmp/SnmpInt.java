/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

import com.sun.jdmk.Enumerated;

/** An INTEGER value; as an index component it is one arc. */
public class SnmpInt extends SnmpValue {
    private int value;

    public SnmpInt(int v) {
	value = v;
    }

    public SnmpInt(Integer v) {
	value = v.intValue();
    }

    public SnmpInt(Enumerated v) {
	value = v.intValue();
    }

    public int intValue() {
	return value;
    }

    public Integer toInteger() {
	return new Integer(value);
    }

    public SnmpOid toOid() {
	return new SnmpOid(value);
    }

    public static SnmpOid toOid(long[] a, int s) throws SnmpStatusException {
	if (s >= a.length)
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	return new SnmpOid(a[s]);
    }

    public static int nextOid(long[] a, int s) throws SnmpStatusException {
	if (s >= a.length)
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	return s + 1;
    }

    public static void appendToOid(SnmpOid source, SnmpOid dest) {
	SnmpOid.appendToOid(source, dest);
    }

    public String toString() {
	return String.valueOf(value);
    }
}
