/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

/** A TimeTicks value (unsigned 32 bits); as an index component it is one arc. */
public class SnmpTimeticks extends SnmpValue {
    private long value;

    public SnmpTimeticks(long v) {
	value = v & 0xFFFFFFFFL;
    }

    public SnmpTimeticks(Long v) {
	this(v.longValue());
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
