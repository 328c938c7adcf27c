/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk.snmp.agent;

/** The management interface of a MIB. */
public interface SnmpMibAgentMBean {
}
