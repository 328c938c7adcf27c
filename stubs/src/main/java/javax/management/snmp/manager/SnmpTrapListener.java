/*
 * Stand-in for the old SNMP management library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp.manager;

import javax.management.snmp.SnmpPduRequest;
import javax.management.snmp.SnmpPduTrap;

/** Receives the traps an SnmpEventReportDispatcher gets. */
public interface SnmpTrapListener {
    void processSnmpTrapV1(SnmpPduTrap trap);

    void processSnmpTrapV2(SnmpPduRequest pdu);
}
