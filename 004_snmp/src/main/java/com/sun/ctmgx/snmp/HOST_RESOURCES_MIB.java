/*
 * Builds a MIB that serves an installed-software group and a running-software group from supplied
 * data lists and tables. The constructor only stores its inputs. init creates both implementations
 * and registers their meta nodes under 1.3.6.1.2.1.25.6 and 1.3.6.1.2.1.25.4. preRegister, which
 * runs when the MIB is registered with an MBean server, stores that server, runs init, and
 * registers both implementations as MBeans named from mibName. The two getters return null until
 * init has run.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.PackageInfoList;
import com.sun.ctmgx.common.ProcessInfoList;
import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibAgent;

import java.io.Serializable;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

public class HOST_RESOURCES_MIB extends SnmpMib implements Serializable {
    ProcessInfoList processInfoList;
    TableNetraCtHwRunningSwTable netraCtHwRunningSwTable;
    PackageInfoList packageInfoList;
    TableNetraCtHwInstalledSwTable netraCtHwInstalledSwTable;
    TableEntPhysicalTable entPhysicalTable;
    HrSWRunImpl hrSWRunInstance;
    HrSWInstalledImpl hrSWInstalledInstance;
    public HOST_RESOURCES_MIB(ProcessInfoList processInfoList,
            TableNetraCtHwRunningSwTable netraCtHwRunningSwTable,
            PackageInfoList packageInfoList,
            TableNetraCtHwInstalledSwTable netraCtHwInstalledSwTable,
            TableEntPhysicalTable entPhysicalTable
            ) {
        super();
        ((SnmpMibAgent) this).mibName = "HOST_RESOURCES_MIB";
        this.processInfoList = processInfoList;
        this.netraCtHwRunningSwTable = netraCtHwRunningSwTable;
        this.packageInfoList = packageInfoList;
        this.netraCtHwInstalledSwTable = netraCtHwInstalledSwTable;
        this.entPhysicalTable = entPhysicalTable;
    }
    HrSWInstalledImpl getHrSWInstalledImpl() {
        return hrSWInstalledInstance;
    }
    HrSWRunImpl getHrSWRunImpl() {
        return hrSWRunInstance;
    }

    /**
     * Guards init against running twice. preRegister also reads it to reject a MIB that was
     * already initialized.
     */
    private boolean isInitialized = false; // initialized yet?
    public void init() throws IllegalAccessException {
        // A repeated call returns here, so the meta nodes are registered only once.
        if (isInitialized) return;
        HrSWInstalledMeta temp1 = new HrSWInstalledMeta(this);
        // The server field passed in is the one stored by preRegister when registration drives
        // this call. A direct earlier call passes whatever value the field held at that point.
        hrSWInstalledInstance =
                new HrSWInstalledImpl(this, server, packageInfoList,
                netraCtHwInstalledSwTable,
                entPhysicalTable);
        temp1.setInstance(hrSWInstalledInstance);
        super.root.registerNode("1.3.6.1.2.1.25.6", temp1);
        HrSWRunMeta temp3 = new HrSWRunMeta(this);
        hrSWRunInstance =
                new HrSWRunImpl(this, server, processInfoList,
                netraCtHwRunningSwTable,
                entPhysicalTable);
        temp3.setInstance(hrSWRunInstance);
        super.root.registerNode("1.3.6.1.2.1.25.4", temp3);
        isInitialized = true;
    }
    public ObjectName preRegister(MBeanServer server, ObjectName name)
        throws Exception {
        // If init has already run, registration is refused. Callers must therefore let MBean
        // registration perform the initialization instead of calling init first.
        if (isInitialized) {
            throw new InstanceAlreadyExistsException();
        }
        this.server = server;
        this.init();
        // Registration happens inside preRegister. If either call fails, the exception propagates
        // and this MIB's own registration fails with it.
        server.registerMBean(hrSWInstalledInstance, new ObjectName(mibName+
            ":name=com.sun.ctmgx.snmp.HrSWInstalled"));
        server.registerMBean(hrSWRunInstance, new ObjectName(mibName+
            ":name=com.sun.ctmgx.snmp.HrSWRun"));
        return name;
    }
}
