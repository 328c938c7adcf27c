/*
 * MBean for the hrSWRun group holding one TableHrSWRunTable and a fixed OS index of 1. The
 * constructor that takes a server also registers the table with that MBeanServer under a fixed
 * object name and only prints a failure. getHrSWRunTable returns the table's entries as they stand
 * at each call.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.snmp.SnmpStatusException;

/**
 * Implements the HrSWRun group of objects.
 */
public class HrSWRun
    implements HrSWRunMBean, Serializable
{
    protected TableHrSWRunTable HrSWRunTable;
    protected Integer HrSWOSIndex = new Integer(1);

	public HrSWRun( SnmpMib mib )
	{
        HrSWRunTable = new TableHrSWRunTable( mib );
	}

    public HrSWRun( SnmpMib mib, MBeanServer server )
    {
        HrSWRunTable = new TableHrSWRunTable( mib, server );
        if (server != null) {
            try {
                // The name is fixed, so registering a second instance with the same server fails
                // and is only printed.
                ObjectName objName = new ObjectName("HrSWRun:name=TableHrSWRunTable");
                server.registerMBean(HrSWRunTable, objName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}

	// HrSWRunMBean interface
	public TableHrSWRunTable accessHrSWRunTable()
        throws SnmpStatusException
	{
		return HrSWRunTable;
	}

	public Integer getHrSWOSIndex()
        throws SnmpStatusException
	{
		return HrSWOSIndex;
	}

    public HrSWRunEntryMBean[] getHrSWRunTable()
        throws SnmpStatusException
    {
        return HrSWRunTable.getEntries();
    }

}
