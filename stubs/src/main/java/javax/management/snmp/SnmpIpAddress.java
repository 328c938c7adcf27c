/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

/** An IpAddress value; as an index component it is four arcs. */
public class SnmpIpAddress extends SnmpValue {
    private long[] bytes = new long[4];

    /** Dotted quad, e.g. "127.0.0.1". */
    public SnmpIpAddress(String dotted) throws IllegalArgumentException {
	long[] a = new SnmpOid(dotted).longValue();
	if (a.length != 4)
	    throw new IllegalArgumentException("bad IP address " + dotted);
	for (int i = 0; i < 4; i++)
	    if (a[i] > 255)
		throw new IllegalArgumentException("bad IP address " + dotted);
	bytes = a;
    }

    public SnmpOid toOid() {
	return new SnmpOid(bytes);
    }

    public static SnmpOid toOid(long[] a, int s) throws SnmpStatusException {
	if (s + 4 > a.length)
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	long[] r = new long[4];
	System.arraycopy(a, s, r, 0, 4);
	return new SnmpOid(r);
    }

    public static int nextOid(long[] a, int s) throws SnmpStatusException {
	if (s + 4 > a.length)
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	return s + 4;
    }

    public static void appendToOid(SnmpOid source, SnmpOid dest) {
	SnmpOid.appendToOid(source, dest);
    }

    public String toString() {
	return new SnmpOid(bytes).toString();
    }
}
