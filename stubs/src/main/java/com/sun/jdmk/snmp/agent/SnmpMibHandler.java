/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk.snmp.agent;

import java.io.IOException;
import java.util.Vector;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;

/** What a MIB reaches of the adaptor serving it. */
public interface SnmpMibHandler {
    /** Sends an SNMPv2 trap with the given SnmpVarBinds to the adaptor's trap destination. */
    void sendV2Trap(SnmpOid trapOid, Vector varBinds) throws IOException, SnmpStatusException;
}
