/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

/** A Counter32 value (unsigned 32 bits); as an index component it is one arc. */
public class SnmpCounter extends SnmpValue {
    private long value;

    public SnmpCounter(long v) {
	value = v & 0xFFFFFFFFL;
    }

    public long longValue() {
	return value;
    }

    public SnmpOid toOid() {
	return new SnmpOid(value);
    }

    public String toString() {
	return String.valueOf(value);
    }
}
