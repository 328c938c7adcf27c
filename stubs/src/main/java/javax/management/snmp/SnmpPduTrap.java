/*
 * Stand-in for the old SNMP management library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

/** A received SNMP v1 trap. */
public class SnmpPduTrap extends SnmpPduPacket {
    public int specificTrap;
}
