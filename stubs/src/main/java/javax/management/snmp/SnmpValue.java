/*
 * Stand-in for the old SNMP management library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

/** A value carried in a variable binding. */
public abstract class SnmpValue implements java.io.Serializable {
    /** The value encoded as table index arcs. */
    public abstract SnmpOid toOid();
}
