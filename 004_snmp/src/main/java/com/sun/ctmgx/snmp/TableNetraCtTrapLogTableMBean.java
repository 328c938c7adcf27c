package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMibTableMBean;

import javax.management.snmp.SnmpStatusException;

/**
 * Management interface that also lets callers add trap log rows directly.
 */
public interface TableNetraCtTrapLogTableMBean extends SnmpMibTableMBean {
     /** This method is used for creating a trap log entry in the trap log table. */
     public void createNewEntry (String ipAddr, String trapType) throws SnmpStatusException;
}
