/*
 * Stand-in for the old SNMP management library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

/** A variable binding: a value, as received or to be sent. */
public class SnmpVarBind {
    public SnmpValue value;

    public SnmpVarBind() {
    }
}
