/*
 * Runs Agent.main inside the test JVM on free ports and then checks it from outside, as a manager
 * would. start reserves the SNMP, JMX and syslog ports, passes them through system properties and
 * opens one JMX connection that all tests share. The tests read sysDescr over SNMP, check that JMX
 * answers on loopback only, bind the NE and slot proxies, and watch the full log take a new
 * filter.
 */
package com.sun.ctmgx.agent;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.ctmgx.moh.AdministrativeState;
import com.sun.ctmgx.moh.AttributeChangeNotificationFilter;
import com.sun.ctmgx.moh.NEProxy;
import com.sun.ctmgx.moh.NetraCtDefs;
import com.sun.ctmgx.moh.OperationalState;
import com.sun.ctmgx.moh.SlotProxy;
import com.sun.jdmk.comm.CommunicationException;
import com.sun.jdmk.comm.JmxRemoteMBeanServer;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.management.Attribute;
import javax.management.AttributeChangeNotification;
import javax.management.MBeanServerConnection;
import javax.management.Notification;
import javax.management.ObjectName;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/** Starts the agent's main on free ports, then reaches it as a manager would: SNMP, JMX, the moh proxies. */
class AgentTest {
    static int snmpPort, jmxPort;
    static MBeanServerConnection jmx;

    @BeforeAll
    static void start() throws Exception {
	// The sockets close at the end of the try, which frees the ports for the agent; between the
	// close and the agent's bind, another process could take them.
	try (DatagramSocket u = new DatagramSocket(0); ServerSocket t = new ServerSocket(0);
	     DatagramSocket syslog = new DatagramSocket(0)) {
	    snmpPort = u.getLocalPort();
	    jmxPort = t.getLocalPort();
	    System.setProperty("syslogMonitor.port", "" + syslog.getLocalPort());
	}
	// Agent.main reads these properties, so they must be set before it is called.
	System.setProperty("ctmgx.snmp.port", "" + snmpPort);
	System.setProperty("ctmgx.jmx.port", "" + jmxPort);
	Agent.main(new String[0]);
	jmx = JMXConnectorFactory.connect(new JMXServiceURL(
	    "service:jmx:rmi:///jndi/rmi://localhost:" + jmxPort + "/jmxrmi")).getMBeanServerConnection();
    }

    @Test
    void answersOverSnmpAndJmx() throws Exception {
	Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
	snmp.listen();
	CommunityTarget target = new CommunityTarget(new UdpAddress("127.0.0.1/" + snmpPort), new OctetString("public"));
	target.setVersion(SnmpConstants.version2c);
	target.setTimeout(3000);
	PDU pdu = new PDU();
	pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.1.1.0")));
	ResponseEvent r = snmp.get(pdu, target);
	snmp.close();
	assertNotNull(r.getResponse());
	assertEquals(0, r.getResponse().getErrorStatus());
	assertFalse(r.getResponse().get(0).getVariable().isException());

	assertTrue(jmx.isRegistered(NetraCtDefs.OBJECT_NAME_NE));
	// More than 20 names in the NetraCt domain show that the chassis objects were registered.
	assertTrue(jmx.queryNames(new ObjectName("NetraCt:*"), null).size() > 20);
	// JMX answers this host only, not its other addresses
	for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
	    for (InetAddress a : Collections.list(ni.getInetAddresses()))
		if (!a.isLoopbackAddress())
		    assertThrows(IOException.class, () -> new Socket(a, jmxPort).close());
    }

    @Test
    void proxiesBindReadSetAndListen() throws Exception {
	JmxRemoteMBeanServer rms = new JmxRemoteMBeanServer(jmx);
	NEProxy ne = new NEProxy(jmx.getObjectInstance(NetraCtDefs.OBJECT_NAME_NE));
	ne.bind(rms);
	// A second bind on a proxy that is already bound must throw CommunicationException; after
	// unbind, binding again works.
	assertThrows(CommunicationException.class, () -> ne.bind(rms));
	assertNotNull(ne.getVendorName());
	assertNotNull(ne.getOperationalState());

	ObjectName slotName = null;
	for (Object o : jmx.queryNames(new ObjectName("NetraCt:*"), null))
	    if (jmx.isInstanceOf((ObjectName) o, "com.sun.ctmgx.moh.Slot")) slotName = (ObjectName) o;
	SlotProxy slot = new SlotProxy(jmx.getObjectInstance(slotName));
	slot.bind(rms);
	assertNotNull(slot.getSlotStatus());

	BlockingQueue got = new LinkedBlockingQueue();
	// Setting LocationName to a unique value must produce an attribute change notification within
	// 10 s.
	ne.addNotificationListener(null, (n, hb) -> got.add(n), null, null);
	ne.setLocationName("rack " + System.nanoTime());
	Notification n = (Notification) got.poll(10, TimeUnit.SECONDS);
	assertNotNull(n);
	assertEquals("netract.moh.attribute.change", n.getType());

	ne.unbind();
	assertFalse(ne.isBound());
	ne.bind(rms);
	assertNotNull(ne.getVendorName());
    }

    @Test
    void unlockedFullLogTakesANewFilterOverJmx() throws Exception {
	ObjectName log = NetraCtDefs.OBJECT_NAME_LOG_ALL;
	// The log is unlocked so that it records, and the new filter passes only UserLabel changes. A
	// LocationName change on the NE and a UserLabel change on the midplane are both made, and Size
	// is polled for about 10 s; exactly one new record must appear.
	jmx.setAttribute(log, new Attribute("AdministrativeState", AdministrativeState.UNLOCKED));
	AttributeChangeNotificationFilter filter = new AttributeChangeNotificationFilter();
	filter.enableAttribute("UserLabel");
	jmx.setAttribute(log, new Attribute("Filter", filter));
	int size = ((Integer) jmx.getAttribute(log, "Size")).intValue();
	jmx.setAttribute(NetraCtDefs.OBJECT_NAME_NE, new Attribute("LocationName", "row " + System.nanoTime()));
	ObjectName mp = (ObjectName) jmx.queryNames(new ObjectName("NetraCt:name=midplane,*"), null).iterator().next();
	jmx.setAttribute(mp, new Attribute("UserLabel", "mp " + System.nanoTime()));
	for (int i = 0; i < 100 && ((Integer) jmx.getAttribute(log, "Size")).intValue() == size; i++)
	    Thread.sleep(100);
	// only the UserLabel change passes the new filter
	assertEquals(size + 1, jmx.getAttribute(log, "Size"));
    }
}
