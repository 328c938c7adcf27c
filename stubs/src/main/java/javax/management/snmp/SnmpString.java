/*
 * Stand-in for the old SNMP management library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

/** An OCTET STRING value. */
public class SnmpString extends SnmpValue {
    protected String value;

    public SnmpString(String v) {
	value = v;
    }

    public String toString() {
	return value;
    }
}
