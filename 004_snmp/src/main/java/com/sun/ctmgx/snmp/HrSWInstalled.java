/*
 * Holds an installed-software group: a table of entries plus two Long timestamps, both initialized
 * to 1. One constructor only creates the table. The other also registers the table with the given
 * MBean server when one is supplied. The getters hand out the stored table, the timestamps, and
 * the table's entries.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.snmp.SnmpStatusException;

public class HrSWInstalled implements HrSWInstalledMBean, Serializable {

     protected TableHrSWInstalledTable HrSWInstalledTable;
     /**
      * Both timestamps start at 1, and nothing in this class changes them.
      */
     protected Long HrSWInstalledLastUpdateTime = new Long(1);
     protected Long HrSWInstalledLastChange = new Long(1);

    public HrSWInstalled(SnmpMib myMib) {
        HrSWInstalledTable = new TableHrSWInstalledTable(myMib);
    }
    /**
     * With a null server the table is created but not registered. A registration failure is
     * printed and swallowed, so construction still succeeds.
     */
    public HrSWInstalled(SnmpMib myMib, MBeanServer server) {
        HrSWInstalledTable = new TableHrSWInstalledTable(myMib, server);
        if (server != null) {
             try {
                ObjectName name =
                    new ObjectName("HrSWInstalled:name="+
                    "TableHrSWInstalledTable");
                server.registerMBean(HrSWInstalledTable, name);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    public TableHrSWInstalledTable accessHrSWInstalledTable()
        throws SnmpStatusException {
        return HrSWInstalledTable;
    }
    public Long getHrSWInstalledLastChange() throws SnmpStatusException {
        return HrSWInstalledLastChange;
    }
    public Long getHrSWInstalledLastUpdateTime() throws SnmpStatusException {
        return HrSWInstalledLastUpdateTime;
    }

    /**
     * Delegates to the table, so the returned array reflects its current entries.
     */
    public HrSWInstalledEntryMBean[] getHrSWInstalledTable()
        throws SnmpStatusException{
        return HrSWInstalledTable.getEntries();
    }

}
