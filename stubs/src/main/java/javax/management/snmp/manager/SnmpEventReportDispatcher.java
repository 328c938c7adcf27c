/*
 * Stand-in for the old SNMP management library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp.manager;

import java.io.IOException;
import java.util.Vector;
import javax.management.snmp.SnmpPduPacket;
import javax.management.snmp.SnmpPduRequest;
import javax.management.snmp.SnmpPduTrap;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpVarBind;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Receives SNMP v1 and v2c traps on a UDP port (through snmp4j) and hands each
 * to the trap listeners. The port is bound at construction; run() delivers.
 */
public class SnmpEventReportDispatcher implements Runnable, CommandResponder {
    private final Snmp snmp;
    private final Vector listeners = new Vector();

    public SnmpEventReportDispatcher(int port) throws IOException {
	snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("0.0.0.0/" + port)));
	snmp.addCommandResponder(this);
    }

    public void addTrapListener(SnmpTrapListener l) {
	listeners.addElement(l);
    }

    public void run() {
	try {
	    snmp.listen();
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }

    public synchronized void processPdu(CommandResponderEvent event) {
	PDU pdu = event.getPDU();
	if (pdu == null) return;
	if (pdu.getType() == PDU.V1TRAP) {
	    SnmpPduTrap trap = new SnmpPduTrap();
	    trap.specificTrap = ((PDUv1) pdu).getSpecificTrap();
	    fill(trap, pdu);
	    for (int i = 0; i < listeners.size(); i++)
		((SnmpTrapListener) listeners.elementAt(i)).processSnmpTrapV1(trap);
	} else if (pdu.getType() == PDU.TRAP || pdu.getType() == PDU.NOTIFICATION) {
	    SnmpPduRequest req = new SnmpPduRequest();
	    fill(req, pdu);
	    for (int i = 0; i < listeners.size(); i++)
		((SnmpTrapListener) listeners.elementAt(i)).processSnmpTrapV2(req);
	}
    }

    private static void fill(SnmpPduPacket packet, PDU pdu) {
	packet.varBindList = new SnmpVarBind[pdu.size()];
	for (int i = 0; i < pdu.size(); i++) {
	    VariableBinding vb = pdu.get(i);
	    packet.varBindList[i] = new SnmpVarBind();
	    packet.varBindList[i].value = new SnmpString(vb.getVariable().toString());
	}
    }
}
