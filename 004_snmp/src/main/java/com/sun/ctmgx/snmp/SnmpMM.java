/*
 * Builds and wires the SNMP agent entirely at construction time. It creates the RFC 1213, Netra
 * CT, IF, ENTITY and HOST RESOURCES MIBs, either registers each with the MBean server or
 * initialises it directly, and attaches all of them to one adaptor. A single TrapManager,
 * LogManager and LogFilter, built from tables of the Netra CT MIB, are handed to the Netra CT
 * objects, the interfaces group and the running-software group, so all three share them. It then
 * adds the midplane as an equipment entry and announces startup with a trap. No method besides the
 * constructor is public.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.Log;
import com.sun.ctmgx.common.Midplane;
import com.sun.ctmgx.common.PackageInfoList;
import com.sun.ctmgx.common.ProcessInfoList;
import com.sun.ctmgx.common.SystemView;
import com.sun.jdmk.comm.SnmpAdaptorServer;
import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibAgent;

import java.io.IOException;
import java.util.Vector;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;

public class SnmpMM {
    
    NetraCtMIBObjectsImpl 	netraCtMibObjects;
    SnmpAdaptorServer           snmpAdaptor;
    TrapManager                 trapManager;
    LogManager                  logManager;
    LogFilter                   logFilter;
    NetraCtAlarmFilter          netraCtAlarmFilter;
    MBeanServer                 server;
    SystemView		        sysView;
    ObjectName                  snmpName;
    int                         snmpPort;
    Debug                       debug;
    boolean                     register;
    
    /**
     * The fields must be assigned before initialize() runs, because it reads register, server,
     * sysView, snmpAdaptor and snmpPort and writes to debug. Calling it earlier would see nulls
     * and a zero port.
     */
    public SnmpMM (MBeanServer server, SnmpAdaptorServer sa,
		   ObjectName snmpName, int port, SystemView sysView,
		   boolean register) {

        this.server = server;
	this.sysView = sysView;
        snmpAdaptor = sa;
        this.snmpName = snmpName;
        snmpPort = port;
        this.register = register;
	debug = new Debug();
        initialize(); 
    
    }

    private void initMib(SnmpMib mib, String name) {
        
        // With register set, the MIB is handed to the MBean server under snmp:class=<name>, e.g.
        // snmp:class=IF_MIB. Otherwise it is initialised here by a direct init() call.
        if (register) {
            ObjectName objectName = null;
            try {
                objectName = new ObjectName("snmp:" + "class=" + name);
                // A failed registration is only logged, and construction continues. The caller
                // still attaches the MIB to the adaptor afterwards.
                server.registerMBean(mib, objectName);
            } catch (Exception e) {
		String msgs[] = new String[2] ;
		msgs[0] = "exception occurred while registering " + name + ".";
		msgs[1] = e.toString();
		Log.error(mib, "exception occurred while registering " +
			  name + ". " + e.toString());
            }
        } else {
            try {
                ((SnmpMibAgent)mib).init();
            } catch (IllegalAccessException e) {
		Log.error(mib, "Illegal access" + e.toString());
            }
        }

    }
    
    private void initialize() {
        
        RFC1213_MIB rfc1213_mib = new RFC1213_MIB();
        initMib(rfc1213_mib, "RFC_1213");
        

	SUN_SNMP_NETRA_CT_MIB
	    sun_snmp_netra_ct_mib = new SUN_SNMP_NETRA_CT_MIB();
	initMib(sun_snmp_netra_ct_mib, "SUN_SNMP_NETRA_CT_MIB");

        IF_MIB if_mib  = new IF_MIB();
        initMib(if_mib, "IF_MIB");

	ENTITY_MIB entity_mib = new ENTITY_MIB();
	initMib(entity_mib, "ENTITY_MIB");

	((SnmpMibAgent)sun_snmp_netra_ct_mib).setSnmpAdaptor(snmpAdaptor);
	((SnmpMibAgent)if_mib).setSnmpAdaptor(snmpAdaptor);
	((SnmpMibAgent)entity_mib).setSnmpAdaptor(snmpAdaptor);
	((SnmpMibAgent)rfc1213_mib).setSnmpAdaptor(snmpAdaptor);
        

	EntityPhysicalImpl      entityPhysicalImpl;
	InterfacesImpl          interfacesImpl;

	// These Netra CT objects come from the MIB built above. Their alarm severity, forwarding, log
	// and installed or running software tables feed every helper created below, so this MIB must
	// exist first.
	netraCtMibObjects = sun_snmp_netra_ct_mib.getNetraCtMIBObjectsImpl();

	netraCtAlarmFilter 
	    = new NetraCtAlarmFilter(netraCtMibObjects.getAlarmSevTableImpl(),
				     netraCtMibObjects.getTrapForwardingTable(), 
				     netraCtMibObjects);

	// The trap manager sends through the adaptor and decides what to forward via the alarm filter
	// built just before it. The filter therefore has to be created first.
	trapManager = new TrapManager(snmpAdaptor, netraCtAlarmFilter);

	entityPhysicalImpl = entity_mib.getEntityPhysicalImpl();
	interfacesImpl = if_mib.getInterfacesImpl();

	logManager = new LogManager(sun_snmp_netra_ct_mib, 
				    netraCtMibObjects.getTrapLogTable(), 
				    netraCtMibObjects.getLoggedTrapTable(), 
				    netraCtMibObjects.getLoggedAlarmTable());

	logFilter = new LogFilter(sun_snmp_netra_ct_mib, 
				  netraCtMibObjects.getTrapLogTable());

	netraCtMibObjects.setEntityPhysicalImpl(entityPhysicalImpl);
	netraCtMibObjects.setInterfacesImpl(interfacesImpl);

	netraCtMibObjects.setTrapManager(trapManager);
	netraCtMibObjects.setLogManager(logManager);
	netraCtMibObjects.setLogFilter(logFilter);
	netraCtMibObjects.setAlarmFilter(netraCtAlarmFilter);

	interfacesImpl.setTrapManager(trapManager);
	interfacesImpl.setLogManager(logManager);
	interfacesImpl.setLogFilter(logFilter);

	PackageInfoList   pkgInfoList = sysView.getPackageInfoList();
	ProcessInfoList   procInfoList = sysView.getProcessInfoList();

	TableNetraCtHwInstalledSwTable   tblNetraCtHwInstalledSw = 
	    netraCtMibObjects.NetraCtHwInstalledSwTable;

	TableNetraCtHwRunningSwTable   tblNetraCtHwRunningSw = 
	    netraCtMibObjects.NetraCtHwRunningSwTable;

	// This MIB is built after the others because its constructor takes the Netra CT installed and
	// running software tables and the physical entity table from ENTITY_MIB.
	HOST_RESOURCES_MIB	hr_mib =  
	    new HOST_RESOURCES_MIB(procInfoList, tblNetraCtHwRunningSw, 
				   pkgInfoList, tblNetraCtHwInstalledSw, 
				   entityPhysicalImpl.EntPhysicalTable);

	initMib(hr_mib, "HOST_RESOURCES_MIB");
	((SnmpMibAgent)hr_mib).setSnmpAdaptor(snmpAdaptor);

	HrSWRunImpl hrSWRunImpl = hr_mib.getHrSWRunImpl();

	hrSWRunImpl.setTrapManager(trapManager);
	hrSWRunImpl.setLogManager(logManager);
	hrSWRunImpl.setLogFilter(logFilter);

	NetraCtEquipEntryImpl   ep;
	
	Midplane midplane = sysView.getMidplane();

	int entityIndex = 0;

	// The midplane becomes one equipment entry with index 0. Its entity goes into the physical
	// table and the entry into the equipment table before init() and startListener() run.
	ep = new NetraCtEquipEntryImpl(sun_snmp_netra_ct_mib, 
				       netraCtMibObjects, midplane, 
				       0);

	entityPhysicalImpl.addEntPhysicalEntry(ep.getEntity());
	netraCtMibObjects.addEquipTableEntry(ep);

	ep.init();
	ep.startListener();

	entityIndex++;

        debug.write(Debug.DEBUG_LEVEL, "midplane done");
        
        //Send coldStart trap.
        debug.write(Debug.INFO_LEVEL, "Sending coldStart trap");
        // Traps go to the port after the agent's own port, e.g. 161 gives 162. The port is set
        // before the send so that the startup trap uses it.
        snmpAdaptor.setTrapPort(new Integer(snmpPort + 1));
        try {
            // The trap carries an empty varbind list. A send failure is logged and printed but
            // does not abort construction.
            snmpAdaptor.sendV2Trap(new SnmpOid("1.3.6.1.6.3.1.1.5.1"), new Vector());
        } catch (SnmpStatusException x) {
            debug.write(Debug.ERR_LEVEL, "Error trying to send cold start trap "+x.getMessage());
            x.printStackTrace();
        } catch (IOException iox) {
            debug.write(Debug.ERR_LEVEL, "Error trying to send cold start trap "+iox.getMessage());
            iox.printStackTrace();
	}

        debug.write(Debug.INFO_LEVEL, "SnmpMM Done.");
    }
    
}
