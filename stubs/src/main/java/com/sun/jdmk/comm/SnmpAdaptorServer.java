/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk.comm;

import com.sun.jdmk.snmp.agent.SnmpMibAgent;
import com.sun.jdmk.snmp.agent.SnmpMibHandler;
import com.sun.jdmk.snmp.agent.SnmpMibNode;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import javax.management.snmp.SnmpCounter;
import javax.management.snmp.SnmpGauge;
import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpIpAddress;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpTimeticks;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Serves the attached MIBs over SNMP v1 and v2c (community "public") on a UDP
 * port: get, getnext, getbulk (v2c) and set over one ordered OID space of all their nodes.
 * Sends v2c traps. The wire protocol is snmp4j's.
 * Traps without an address go to the host named by the system property
 * snmp.trapHost (default localhost), at the trap port (default 162).
 */
public class SnmpAdaptorServer implements SnmpMibHandler {
    /**
     * Only requests whose community is "public" get an answer, and any other is dropped without a
     * reply; the library's adaptor instead checks the community against its access control list.
     */
    private static final String COMMUNITY = "public";

    private int port;
    private volatile int trapPort = 162;
    private Vector mibs = new Vector();
    private long startTime = System.currentTimeMillis();
    private Snmp session;
    private Snmp trapSession;

    public SnmpAdaptorServer(int port) {
	this.port = port;
    }

    /** Starts answering requests on the port (0 picks a free one, see getPort()). */
    public synchronized void start() throws IOException {
	if (session != null)
	    return;
	DefaultUdpTransportMapping transport =
	    new DefaultUdpTransportMapping(new UdpAddress(InetAddress.getByName("0.0.0.0"), port));
	session = new Snmp(transport);
	session.addCommandResponder(new CommandResponder() {
		public void processPdu(CommandResponderEvent event) {
		    respond(event);
		}
	    });
	session.listen();
	port = transport.getListenAddress().getPort();
    }

    public synchronized void stop() {
	try {
	    if (session != null)
		session.close();
	    if (trapSession != null)
		trapSession.close();
	} catch (IOException e) {
	    e.printStackTrace();
	}
	session = null;
	trapSession = null;
    }

    public int getPort() {
	return port;
    }

    public void setTrapPort(int port) {
	trapPort = port;
    }

    public void setTrapPort(Integer port) {
	trapPort = port.intValue();
    }

    public void addMib(SnmpMibAgent mib) {
	if (!mibs.contains(mib))
	    mibs.addElement(mib);
    }

    public void removeMib(SnmpMibAgent mib) {
	mibs.removeElement(mib);
    }

    public void sendV2Trap(SnmpOid trapOid, Vector varBinds) throws IOException, SnmpStatusException {
	// The destination comes from the snmp.trapHost system property, defaulting to localhost; the
	// library's adaptor instead sends this trap to each trap destination in its access control
	// list, or to the local host when it has no list.
	sendV2Trap(InetAddress.getByName(System.getProperty("snmp.trapHost", "localhost")),
		   COMMUNITY, trapOid, varBinds);
    }

    /** A v2c trap: sysUpTime.0, snmpTrapOID.0, then the SnmpVarBinds given. */
    public void sendV2Trap(InetAddress address, String community, SnmpOid trapOid, Vector varBinds)
	throws IOException, SnmpStatusException {
	PDU pdu = new PDU();
	pdu.setType(PDU.TRAP);
	pdu.add(new VariableBinding(SnmpConstants.sysUpTime,
				    new TimeTicks((System.currentTimeMillis() - startTime) / 10)));
	pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, toOID(trapOid)));
	for (int i = 0; i < varBinds.size(); i++) {
	    SnmpVarBind vb = (SnmpVarBind) varBinds.elementAt(i);
	    pdu.add(new VariableBinding(toOID(vb.getOid()), toVariable(vb.value)));
	}
	CommunityTarget target = new CommunityTarget(new UdpAddress(address, trapPort), new OctetString(community));
	target.setVersion(SnmpConstants.version2c);
	Snmp s;
	synchronized (this) {
	    if (trapSession == null)
		trapSession = new Snmp(new DefaultUdpTransportMapping());
	    s = trapSession;
	}
	s.send(pdu, target);
    }

    private void respond(CommandResponderEvent event) {
	PDU request = event.getPDU();
	int model = event.getMessageProcessingModel();
	if (request == null || (model != MessageProcessingModel.MPv1 && model != MessageProcessingModel.MPv2c)
	    || !COMMUNITY.equals(new String(event.getSecurityName())))
	    return;
	int type = request.getType();
	if (type != PDU.GET && type != PDU.GETNEXT && type != PDU.SET
	    && (type != PDU.GETBULK || model != MessageProcessingModel.MPv2c))
	    return;
	PDU response = (PDU) request.clone();
	response.setType(PDU.RESPONSE);
	response.setErrorStatus(PDU.noError);
	response.setErrorIndex(0);
	try {
	    answer(request, response, type, model == MessageProcessingModel.MPv1);
	} catch (RuntimeException e) {
	    e.printStackTrace();
	    fail(response, request, PDU.genErr, 1);
	}
	// a GETBULK answer holds only as many bindings as fit
	while (type == PDU.GETBULK && response.size() > 1 && response.getBERLength() > event.getMaxSizeResponsePDU())
	    response.trim();
	try {
	    event.getMessageDispatcher().returnResponsePdu(model, event.getSecurityModel(),
		event.getSecurityName(), event.getSecurityLevel(), response,
		event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
	} catch (Exception e) {
	    e.printStackTrace();
	}
	event.setProcessed(true);
    }

    /** Fills the response in place; on an error it carries the request's bindings. */
    private void answer(PDU request, PDU response, int type, boolean v1) {
	TreeMap space = new TreeMap();
	Object[] m = mibs.toArray();
	for (int i = 0; i < m.length; i++)
	    space.putAll(((SnmpMibAgent) m[i]).getNodes());
	int n = response.size();
	SnmpValue[] values = new SnmpValue[n];
	if (type == PDU.SET) {
	    for (int phase = 0; phase < 2; phase++) {
		for (int i = 0; i < n; i++) {
		    VariableBinding vb = response.get(i);
		    long[] oid = arcs(vb.getOid());
		    try {
			Map.Entry e = nodeOf(space, oid);
			if (e == null)
			    throw new SnmpStatusException(SnmpStatusException.noSuchName);
			SnmpMibNode node = (SnmpMibNode) e.getValue();
			int pos = ((SnmpOid) e.getKey()).longValue().length;
			SnmpValue v = toSnmpValue(vb.getVariable());
			if (phase == 0)
			    node.check(v, oid, pos);
			else
			    values[i] = node.set(v, oid, pos);
		    } catch (SnmpStatusException x) {
			fail(response, request, errorStatus(x.getStatus(), v1, true), i + 1);
			return;
		    }
		}
	    }
	    for (int i = 0; i < n; i++)
		if (values[i] != null)
		    response.get(i).setVariable(toVariableOrNull(values[i]));
	    return;
	}
	if (type == PDU.GETBULK) {
	    // non-repeaters once, then each repeater max-repetitions times, each from its last answer
	    int nonRepeaters = Math.min(Math.max(request.getNonRepeaters(), 0), n);
	    Vector out = new Vector();
	    VariableBinding[] last = new VariableBinding[n - nonRepeaters];
	    int at = 0;
	    try {
		for (at = 0; at < nonRepeaters; at++)
		    out.add(after(space, request.get(at).getOid(), false));
		// repetitions end early once every repeater is past the last instance
		boolean more = last.length > 0;
		for (int r = 0; r < request.getMaxRepetitions() && more; r++) {
		    more = false;
		    for (at = nonRepeaters; at < n; at++) {
			VariableBinding from = r == 0 ? request.get(at) : last[at - nonRepeaters];
			last[at - nonRepeaters] = after(space, from.getOid(), false);
			out.add(last[at - nonRepeaters]);
			more |= last[at - nonRepeaters].getVariable().getSyntax() != SMIConstants.EXCEPTION_END_OF_MIB_VIEW;
		    }
		}
	    } catch (SnmpStatusException x) {
		fail(response, request, errorStatus(x.getStatus(), false, false), at + 1);
		return;
	    }
	    response.setVariableBindings(out);
	    return;
	}
	for (int i = 0; i < n; i++) {
	    VariableBinding vb = response.get(i);
	    long[] oid = arcs(vb.getOid());
	    try {
		if (type == PDU.GETNEXT) {
		    response.set(i, after(space, vb.getOid(), v1));
		    continue;
		}
		Map.Entry e = nodeOf(space, oid);
		if (e == null) {
		    if (v1)
			throw new SnmpStatusException(SnmpStatusException.noSuchName);
		    vb.setVariable(Null.noSuchObject);
		    continue;
		}
		try {
		    SnmpMibNode node = (SnmpMibNode) e.getValue();
		    vb.setVariable(toVariable(node.get(oid, ((SnmpOid) e.getKey()).longValue().length)));
		} catch (SnmpStatusException x) {
		    int status = x.getStatus();
		    if (status != SnmpStatusException.noSuchName && status != SnmpStatusException.readOnly
			&& status != SnmpStatusException.noAccess)
			throw x;
		    if (v1)
			throw new SnmpStatusException(SnmpStatusException.noSuchName);
		    vb.setVariable(status == SnmpStatusException.noSuchName ? Null.noSuchInstance : Null.noSuchObject);
		}
	    } catch (SnmpStatusException x) {
		fail(response, request, errorStatus(x.getStatus(), v1, false), i + 1);
		return;
	    }
	}
    }

    /** The node whose prefix begins oid, with that prefix; null if none. */
    private static Map.Entry nodeOf(TreeMap space, long[] oid) {
	Map.Entry found = null;
	for (Iterator i = space.entrySet().iterator(); i.hasNext();) {
	    Map.Entry e = (Map.Entry) i.next();
	    if (isPrefix(((SnmpOid) e.getKey()).longValue(), oid))
		found = e;
	}
	return found;
    }

    private static boolean isPrefix(long[] prefix, long[] oid) {
	if (prefix.length > oid.length)
	    return false;
	for (int i = 0; i < prefix.length; i++)
	    if (prefix[i] != oid[i])
		return false;
	return true;
    }

    /** The first instance after oid over all nodes, with its full OID; null past the end. */
    private static SnmpVarBind next(TreeMap space, long[] oid) throws SnmpStatusException {
	SnmpOid request = new SnmpOid(oid);
	for (Iterator i = space.entrySet().iterator(); i.hasNext();) {
	    Map.Entry e = (Map.Entry) i.next();
	    SnmpOid prefix = (SnmpOid) e.getKey();
	    long[] p = prefix.longValue();
	    boolean inside = isPrefix(p, oid);
	    if (!inside && prefix.compareTo(request) < 0)
		continue;
	    SnmpVarBind vb;
	    try {
		vb = ((SnmpMibNode) e.getValue()).getNext(inside ? oid : p, p.length);
	    } catch (SnmpStatusException x) {
		continue;
	    }
	    SnmpOid full = prefix.toOid();
	    SnmpOid.appendToOid(vb.getOid(), full);
	    if (full.compareTo(request) > 0)
		return new SnmpVarBind(full, vb.value);
	}
	return null;
    }

    /** The binding after oid; endOfMibView past the last instance (noSuchName in v1). */
    private static VariableBinding after(TreeMap space, OID oid, boolean v1) throws SnmpStatusException {
	SnmpVarBind next = next(space, arcs(oid));
	if (next == null) {
	    if (v1)
		throw new SnmpStatusException(SnmpStatusException.noSuchName);
	    return new VariableBinding(oid, Null.endOfMibView);
	}
	return new VariableBinding(toOID(next.getOid()), toVariable(next.value));
    }

    private static void fail(PDU response, PDU request, int status, int index) {
	response.setVariableBindings(request.getVariableBindings());
	response.setErrorStatus(status);
	response.setErrorIndex(index);
    }

    /** The error status for a PDU of this version (RFC 2576 section 4.3 for v1). */
    private static int errorStatus(int status, boolean v1, boolean set) {
	if (v1) {
	    switch (status) {
	    case PDU.tooBig: case PDU.noSuchName: case PDU.badValue: case PDU.readOnly: case PDU.genErr:
		return status;
	    case PDU.noAccess: case PDU.noCreation: case PDU.authorizationError:
	    case PDU.notWritable: case PDU.inconsistentName:
		return PDU.noSuchName;
	    case PDU.wrongType: case PDU.wrongLength: case PDU.wrongValue: case PDU.wrongEncoding:
	    case PDU.inconsistentValue:
		return PDU.badValue;
	    default:
		return PDU.genErr;
	    }
	}
	if (set) {
	    switch (status) {
	    case PDU.noSuchName: return PDU.noCreation;
	    case PDU.badValue: return PDU.wrongValue;
	    case PDU.readOnly: return PDU.notWritable;
	    }
	}
	return status;
    }

    private static long[] arcs(OID oid) {
	long[] a = new long[oid.size()];
	for (int i = 0; i < a.length; i++)
	    a[i] = oid.getUnsigned(i);
	return a;
    }

    private static OID toOID(SnmpOid oid) {
	long[] a = oid.longValue();
	int[] v = new int[a.length];
	for (int i = 0; i < a.length; i++)
	    v[i] = (int) a[i];
	return new OID(v);
    }

    private static Variable toVariable(SnmpValue v) throws SnmpStatusException {
	if (v == null)
	    return new Null();
	if (v instanceof SnmpInt)
	    return new Integer32(((SnmpInt) v).intValue());
	if (v instanceof SnmpCounter)
	    return new Counter32(((SnmpCounter) v).longValue());
	if (v instanceof SnmpGauge)
	    return new Gauge32(((SnmpGauge) v).longValue());
	if (v instanceof SnmpTimeticks)
	    return new TimeTicks(((SnmpTimeticks) v).longValue());
	if (v instanceof SnmpString)
	    return new OctetString(((SnmpString) v).byteValue());
	if (v instanceof SnmpIpAddress)
	    return new IpAddress(v.toString());
	if (v instanceof SnmpOid)
	    return toOID((SnmpOid) v);
	throw new SnmpStatusException("no SNMP syntax for " + v.getClass().getName());
    }

    private static Variable toVariableOrNull(SnmpValue v) {
	try {
	    return toVariable(v);
	} catch (SnmpStatusException x) {
	    return new Null();
	}
    }

    /** The value of a SET binding; badValue for a syntax no MIB object has. */
    private static SnmpValue toSnmpValue(Variable v) throws SnmpStatusException {
	switch (v.getSyntax()) {
	case SMIConstants.SYNTAX_INTEGER:
	    return new SnmpInt(v.toInt());
	case SMIConstants.SYNTAX_OCTET_STRING:
	    byte[] b = ((OctetString) v).getValue();
	    Byte[] o = new Byte[b.length];
	    for (int i = 0; i < b.length; i++)
		o[i] = new Byte(b[i]);
	    return new SnmpString(o);
	case SMIConstants.SYNTAX_OBJECT_IDENTIFIER:
	    return new SnmpOid(arcs((OID) v));
	case SMIConstants.SYNTAX_IPADDRESS:
	    return new SnmpIpAddress(((IpAddress) v).getInetAddress().getHostAddress());
	case SMIConstants.SYNTAX_COUNTER32:
	    return new SnmpCounter(v.toLong());
	case SMIConstants.SYNTAX_GAUGE32:
	    return new SnmpGauge(v.toLong());
	case SMIConstants.SYNTAX_TIMETICKS:
	    return new SnmpTimeticks(v.toLong());
	default:
	    throw new SnmpStatusException(SnmpStatusException.badValue);
	}
    }
}
