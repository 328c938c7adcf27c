package com.sun.ctmgx.agent;

import com.sun.ctmgx.common.SystemView;
import com.sun.ctmgx.moh.MohMM;
import com.sun.ctmgx.snmp.SnmpMM;
import com.sun.jdmk.comm.SnmpAdaptorServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RMIServerSocketFactory;
import java.util.Collections;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;

/**
 * Starts the agent: the chassis model, its JMX managed objects and its SNMP MIBs.
 * Settings (system properties): ctmgx.snmp.port (161), ctmgx.jmx.port (9999, this host only);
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

	// The JMX connector has no authentication, so its registry and server listen on the loopback address only.
	InetAddress loopback = InetAddress.getLoopbackAddress();
	RMIServerSocketFactory localOnly = port -> new ServerSocket(port, 0, loopback);
	System.setProperty("java.rmi.server.hostname", loopback.getHostAddress());
	LocateRegistry.createRegistry(jmxPort, null, localOnly);
	JMXServiceURL url = new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + jmxPort + "/jmxrmi");
	JMXConnectorServer connector = JMXConnectorServerFactory.newJMXConnectorServer(url,
	    Collections.singletonMap(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, localOnly), server);
	connector.start();
	System.out.println("ctmgx agent up: SNMP port " + snmpPort + ", JMX " + url);
    }
}
