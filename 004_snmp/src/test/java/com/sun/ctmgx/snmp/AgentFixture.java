/*
 * Starts one SNMP agent per test JVM and gives tests a small SNMP client for it. start picks a
 * free UDP port for the agent, binds a trap receiver at that port + 1 and points the syslog
 * monitor at another free port. It then builds SnmpMM on a fresh MBean server and SystemView.
 * Every other method sends through the shared snmp session, so start must run first. Received PDUs
 * collect in traps, guarded by its own monitor, and awaitTrap scans them from an index, so a test
 * sees only the traps that arrived after it read trapCount.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.SystemView;
import com.sun.jdmk.comm.SnmpAdaptorServer;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Test helper: one agent per test JVM (SnmpMM keeps static state and the syslog monitor binds its
 * UDP port, a free one here), started through SnmpMM on the simulated chassis, with an SNMP client
 * and a trap receiver on the agent port + 1, where the coldStart trap goes and where tests point
 * forwarding rows.
 */
class AgentFixture {

    static final String NETRA = "1.3.6.1.4.1.42.2.65.1.1.1.1.";
    static int port;
    static int trapPort;
    static SystemView sysView;
    static Snmp snmp;
    static final List<PDU> traps = new ArrayList<PDU>();

    static synchronized void start() throws Exception {
	// Later calls return at once, so each test class can call start in its @BeforeAll and still
	// get the same agent.
	if (snmp != null)
	    return;
	Snmp receiver = null;
	// The probed port is released before it is used, and port + 1 may already be taken; on
	// IOException the loop probes a new pair instead of failing.
	while (receiver == null) {
	    try (DatagramSocket s = new DatagramSocket(0)) {
		port = s.getLocalPort();
	    }
	    trapPort = port + 1;
	    try {
		receiver = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("0.0.0.0/" + trapPort)));
	    } catch (java.io.IOException e) {
		continue;
	    }
	}
	receiver.addCommandResponder(new CommandResponder() {
	    public <A extends Address> void processPdu(CommandResponderEvent<A> e) {
		synchronized (traps) {
		    traps.add(e.getPDU());
		    // notifyAll wakes any awaitTrap waiting on traps so that it rescans the list.
		    traps.notifyAll();
		}
	    }
	});
	receiver.listen();
	try (DatagramSocket s = new DatagramSocket(0)) {
	    // The property is set before SnmpMM is built, so it already holds a free port when the
	    // agent starts.
	    java.lang.System.setProperty("syslogMonitor.port", String.valueOf(s.getLocalPort()));
	}
	SnmpAdaptorServer adaptor = new SnmpAdaptorServer(port);
	adaptor.start();
	new SnmpMM(MBeanServerFactory.newMBeanServer(), adaptor,
		   new ObjectName("snmp:class=SnmpAdaptorServer"), port, sysView = new SystemView(), true);
	snmp = new Snmp(new DefaultUdpTransportMapping());
	snmp.listen();
    }

    static PDU send(int type, VariableBinding... vbs) throws Exception {
	return send(SnmpConstants.version2c, type, vbs);
    }

    static PDU send(int version, int type, VariableBinding... vbs) throws Exception {
	PDU pdu = new PDU();
	pdu.setType(type);
	for (VariableBinding vb : vbs)
	    pdu.add(vb);
	return send(version, pdu);
    }

    static PDU send(int version, PDU pdu) throws Exception {
	CommunityTarget target = new CommunityTarget(GenericAddress.parse("udp:127.0.0.1/" + port),
						     new OctetString("public"));
	target.setVersion(version);
	target.setTimeout(3000);
	ResponseEvent ev = snmp.send(pdu, target);
	// A null response means the 3000 ms timeout passed; failing here stops the test instead of
	// handing null to the caller.
	if (ev.getResponse() == null)
	    throw new AssertionError("no response to " + pdu);
	return ev.getResponse();
    }

    static VariableBinding get(String oid) throws Exception {
	return send(PDU.GET, new VariableBinding(new OID(oid))).get(0);
    }

    /** Every instance under prefix, by getnext. */
    static List<VariableBinding> walk(String prefix) throws Exception {
	return walk(prefix, PDU.GETNEXT);
    }

    /** Every instance under prefix, by getnext or by getbulk (10 repetitions). */
    static List<VariableBinding> walk(String prefix, int type) throws Exception {
	List<VariableBinding> out = new ArrayList<VariableBinding>();
	OID root = new OID(prefix);
	OID cur = root;
	// Each response's bindings are taken in order. The walk ends on an error status, on an
	// exception value such as endOfMibView, or on the first OID outside root. cur moves to the
	// last binding, so the next request continues from there. With getbulk, up to 10 bindings come
	// back per request.
	while (true) {
	    PDU request = new PDU();
	    request.setType(type);
	    request.setMaxRepetitions(10);
	    request.add(new VariableBinding(cur));
	    PDU r = send(SnmpConstants.version2c, request);
	    if (r.getErrorStatus() != 0)
		return out;
	    for (VariableBinding vb : r.getVariableBindings()) {
		if (vb.getVariable().isException() || !vb.getOid().startsWith(root))
		    return out;
		// The test fails if the agent answers with an OID that is not greater than the one asked
		// for, because a walk would otherwise loop.
		if (vb.getOid().compareTo(cur) <= 0)
		    throw new AssertionError("walk goes back at " + vb);
		out.add(vb);
		cur = vb.getOid();
	    }
	}
    }

    /** Rows of a table: the instances of its first listed column. */
    static int rows(String table, int column) throws Exception {
	// For example, rows(NETRA + "8", 1) walks NETRA + "8.1.1", column 1 of the entry, and counts
	// one instance per row.
	return walk(table + ".1." + column).size();
    }

    static PDU set(String oid, org.snmp4j.smi.Variable v) throws Exception {
	return send(PDU.SET, new VariableBinding(new OID(oid), v));
    }

    /** The first trap with this snmpTrapOID received after index from, or null after the timeout. */
    static PDU awaitTrap(String trapOid, int from, long millis) throws InterruptedException {
	long end = java.lang.System.currentTimeMillis() + millis;
	synchronized (traps) {
	    while (true) {
		// Scanning starts at from, which skips traps already present when the caller read
		// trapCount. wait(left) releases the lock so the receiver can add traps, and after each
		// wake the loop checks the deadline again.
		for (int i = from; i < traps.size(); i++) {
		    org.snmp4j.smi.Variable id = traps.get(i).getVariable(SnmpConstants.snmpTrapOID);
		    if (id != null && id.toString().equals(trapOid))
			return traps.get(i);
		}
		long left = end - java.lang.System.currentTimeMillis();
		if (left <= 0)
		    return null;
		traps.wait(left);
	    }
	}
    }

    static int trapCount() {
	synchronized (traps) {
	    return traps.size();
	}
    }
}
