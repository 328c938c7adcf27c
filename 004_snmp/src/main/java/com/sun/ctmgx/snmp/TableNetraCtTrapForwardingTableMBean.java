/*
 * Management interface for the trap-forwarding table, adding row creation from a bare integer
 * index.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMibTableMBean;

import javax.management.snmp.SnmpStatusException;

public interface TableNetraCtTrapForwardingTableMBean
       extends SnmpMibTableMBean {

       void createNewEntry(int index) throws SnmpStatusException;
}
