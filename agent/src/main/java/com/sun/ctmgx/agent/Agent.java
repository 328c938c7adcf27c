package com.sun.ctmgx.agent;

import com.sun.ctmgx.common.SystemView;
import com.sun.ctmgx.moh.MohMM;
import com.sun.ctmgx.snmp.SnmpMM;
import com.sun.jdmk.comm.SnmpAdaptorServer;

import java.rmi.registry.LocateRegistry;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

/**
 * Starts the agent: the chassis model, its JMX managed objects and its SNMP MIBs.
 * Settings (system properties): ctmgx.snmp.port (161), ctmgx.jmx.port (9999);
 * the trap host is the SNMP adaptor's own setting, snmp.trapHost (localhost).
 */
public class Agent {

    public static void main(String[] args) throws Exception {
	int snmpPort = Integer.getInteger("ctmgx.snmp.port", 161).intValue();
	int jmxPort = Integer.getInteger("ctmgx.jmx.port", 9999).intValue();

	MBeanServer server = MBeanServerFactory.createMBeanServer();
	SystemView sysView = new SystemView();
	new MohMM(server, sysView);

	SnmpAdaptorServer adaptor = new SnmpAdaptorServer(snmpPort);
	adaptor.start();
	ObjectName adaptorName = new ObjectName("snmp:class=SnmpAdaptorServer,port=" + snmpPort);
	new SnmpMM(server, adaptor, adaptorName, snmpPort, sysView, true);

	LocateRegistry.createRegistry(jmxPort);
	JMXServiceURL url = new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + jmxPort + "/jmxrmi");
	JMXConnectorServer connector = JMXConnectorServerFactory.newJMXConnectorServer(url, null, server);
	connector.start();
	System.out.println("ctmgx agent up: SNMP port " + snmpPort + ", JMX " + url);
    }
}
