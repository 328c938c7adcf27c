/*
 * Adds lookups by index to TableEntPhysicalTable. getSnmpIndex builds the same one-integer
 * SnmpIndex that rows are stored under. getEntPhysicalEntry returns the row for such an index cast
 * to the EntPhysicalEntry class, so a row of another EntPhysicalEntryMBean type fails with
 * ClassCastException.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;

public class TableEntPhysicalTableImpl extends TableEntPhysicalTable 
{
    public TableEntPhysicalTableImpl(SnmpMib myMib)
    {
        super(myMib);
    }

    public TableEntPhysicalTableImpl(SnmpMib myMib, MBeanServer server) 
    {
			super(myMib, server);
    }

    public EntPhysicalEntry getEntPhysicalEntry(SnmpIndex index) 
    throws SnmpStatusException 
    {
       return (EntPhysicalEntry) getEntry(index);
    }

    public SnmpIndex getSnmpIndex(Integer index) 
    throws SnmpStatusException 
    {
        SnmpOid oids[] = new SnmpOid[1];

        SnmpInt entPhysicalIndex = new SnmpInt( index );
        oids[0] = entPhysicalIndex.toOid();
        return new SnmpIndex(oids);
    }

}
