/*
 * Stand-in for the old SNMP management library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

/** A received SNMP PDU with its variable bindings. */
public class SnmpPduPacket {
    public SnmpVarBind[] varBindList = new SnmpVarBind[0];
}
