/*
 * Checks the agent's SNMP answers against the simulated chassis: scalars, table row counts,
 * installed packages, a process started by a syslog trap, and row creation and refusal in the
 * forwarding, severity-profile and trap-log tables. Every test goes through AgentFixture's single
 * agent, started once in up, so changes made by one test remain for the others. Expected counts
 * follow the units described for stubs/device.
 */
package com.sun.ctmgx.snmp;

import static com.sun.ctmgx.snmp.AgentFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.sun.ctmgx.common.PackageInfo;
import com.sun.ctmgx.common.PackageInfoList;
import com.sun.ctmgx.common.SyslogEvent;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/** Reads and row creation through SnmpMM on the simulated chassis (stubs/device). */
class SnmpAgentTest {

    @BeforeAll
    static void up() throws Exception {
	start();
    }

    @Test
    void coldStartReachesTheTrapPort() throws Exception {
	assertNotNull(awaitTrap("1.3.6.1.6.3.1.1.5.1", 0, 5000));
    }

    @Test
    void systemAndEnterpriseScalars() throws Exception {
	assertTrue(get("1.3.6.1.2.1.1.1.0").getVariable().toString().startsWith("Netra ct, "));
	assertFalse(get("1.3.6.1.2.1.1.5.0").getVariable().isException());
	assertFalse(get(NETRA + "1.0").getVariable().isException());
	assertTrue(get(NETRA + "2.0").getVariable().toString().startsWith("1.3.6.1.4.1.42.2.65.1.1.2."));
	assertEquals(1, get(NETRA + "5.0").getVariable().toInt());     // suppressZeroStats true
	assertEquals(3, get(NETRA + "12.0").getVariable().toInt());    // default severity minor
	// Two reads in a row give consecutive values, so each read hands out a new number; the profile
	// tests use one as an unused profile index.
	int next = get(NETRA + "13.0").getVariable().toInt();
	assertEquals(next + 1, get(NETRA + "13.0").getVariable().toInt());
    }

    /**
     * stubs/device: midplane, PDU, 2 PS, 2 fans, 2 disks, the RMM, SCB, PRTM, CRTM, an empty CFTM
     * slot, a CPU card, a QFE card, an alarm card and the SSB, and a D130 unit with 2 disks.
     */
    static final int EQUIP = 5, HOLDERS = 18, PLUGINS = 15, PORTS = 13;

    @Test
    void tablesHoldOneRowPerUnit() throws Exception {
	// ifTable rows are counted by column 1 of its entry, one per interface.
	assertEquals(PORTS, rows("1.3.6.1.2.1.2.2", 1));
	// a v2c manager walks by getbulk: the same bindings
	assertEquals(walk("1.3.6.1.2.1.2.2").toString(), walk("1.3.6.1.2.1.2.2", PDU.GETBULK).toString());
	assertEquals(PORTS, get("1.3.6.1.2.1.2.1.0").getVariable().toInt());
	assertEquals(PORTS, rows(NETRA + "6", 2));
	assertEquals(EQUIP, rows(NETRA + "7", 1));
	assertEquals(HOLDERS, rows(NETRA + "8", 1));
	assertEquals(PLUGINS, rows(NETRA + "9", 1));
	// The entity table holds one row for each equipment, holder and plug-in row: 5 + 18 + 15 = 38.
	assertEquals(EQUIP + HOLDERS + PLUGINS, rows("1.3.6.1.2.1.47.1.1.1", 2));
    }

    @Test
    void installedPackagesAreListed() throws Exception {
	List<VariableBinding> names = walk("1.3.6.1.2.1.25.6.3.1.2");
	assertEquals(2, names.size());
	assertEquals("SUNWbdm", names.get(0).getVariable().toString());
	assertEquals("1.3.6.1.2.1.25.6.3.1.2.1", names.get(0).getOid().toString());   // indices start at 1
	assertEquals(2, rows(NETRA + "11", 3));

	// a package taken off the list loses its rows in both tables
	PackageInfoList list = sysView.getPackageInfoList();
	// remove is not public, so it is reached by reflection. Removing the second package must drop
	// its row from both the host resources software table and the NETRA 11 table on the next walk.
	Method remove = PackageInfoList.class.getDeclaredMethod("remove", PackageInfo.class);
	remove.setAccessible(true);
	remove.invoke(list, list.toArray()[1]);
	assertEquals(1, walk("1.3.6.1.2.1.25.6.3.1.2").size());
	assertEquals(1, rows(NETRA + "11", 3));
    }

    @Test
    void dsmScriptStartedBySyslogEventIsRunning() throws Exception {
	// A v1 enterprise-specific trap with the compensating-actions-started code is sent to the
	// syslog monitor port set by AgentFixture; the agent should then list dsmrm.sh as a running
	// process.
	PDUv1 trap = new PDUv1();
	trap.setType(PDU.V1TRAP);
	trap.setEnterprise(new OID("1.3.6.1.4.1.42"));
	trap.setGenericTrap(6);
	trap.setSpecificTrap(SyslogEvent.Constants.DSMRM_COMPENSATING_ACTIONS_STARTED.code);
	trap.add(new VariableBinding(new OID("1.3.6.1.4.1.42.1"), new OctetString("dsmrm started")));
	CommunityTarget t = new CommunityTarget(GenericAddress.parse("udp:127.0.0.1/" + Integer.getInteger("syslogMonitor.port")), new OctetString("public"));
	t.setVersion(SnmpConstants.version1);
	snmp.send(trap, t);
	boolean found = false;
	// The process table is polled up to 50 times at 100 ms, about 5 s, because the script can
	// appear some time after the trap.
	for (int i = 0; i < 50 && !found; i++) {
	    for (VariableBinding vb : walk("1.3.6.1.2.1.25.4.2.1.2"))
		found |= vb.getVariable().toString().equals("dsmrm.sh");
	    Thread.sleep(100);
	}
	assertTrue(found);
	assertTrue(rows(NETRA + "10", 3) > 0);
    }

    @Test
    void forwardingRowIsCreatedOnlyByCreateStatus() throws Exception {
	String status = NETRA + "17.1.8.";
	// Column 8 of the forwarding entry is its status. createAndGo on index 90 must leave the row
	// active. Setting active on index 91, which has no row, must fail with badValue over v1 and
	// create nothing. destroy then removes row 90 again.
	assertEquals(0, set(status + "90", new Integer32(4)).getErrorStatus());   // createAndGo
	assertEquals(1, get(status + "90").getVariable().toInt());                // active
	assertEquals(PDU.badValue, send(SnmpConstants.version1, PDU.SET,
	    new VariableBinding(new OID(status + "91"), new Integer32(1))).getErrorStatus());
	assertTrue(get(status + "91").getVariable().isException());
	assertEquals(0, set(status + "90", new Integer32(6)).getErrorStatus());   // destroy
	assertTrue(get(status + "90").getVariable().isException());
    }

    @Test
    void severityProfileRowsCanBeSet() throws Exception {
	int profile = get(NETRA + "13.0").getVariable().toInt();
	assertEquals(0, set(NETRA + "14.1.2." + profile, new Integer32(4)).getErrorStatus());
	OID fanFail = null;
	int n = 0;
	// Walks the severity rows of the new profile in table 15, counting all 13 of them and keeping
	// the one whose OID ends in .2.0.31 for the set.
	for (VariableBinding vb : walk(NETRA + "15.1.2." + profile)) {
	    n++;
	    if (vb.getOid().toString().endsWith(".2.0.31"))
		fanFail = vb.getOid();
	}
	assertEquals(13, n);
	assertNotNull(fanFail);
	assertEquals(0, set(fanFail.toString(), new Integer32(1)).getErrorStatus());   // critical
	assertEquals(1, get(fanFail.toString()).getVariable().toInt());
    }

    @Test
    void refusedRowCreationLeavesNoRow() throws Exception {
	String profile = NETRA + "14.1.2." + get(NETRA + "13.0").getVariable().toInt();
	// Each refused creation is checked to leave no row. Value 9 is not a row status value, so the
	// profile row is refused with wrongValue. The trap log status column refuses createAndWait.
	// Column 1 of the log entry is not a status column, so a set there gives genErr.
	assertEquals(PDU.wrongValue, set(profile, new Integer32(9)).getErrorStatus());
	assertTrue(get(profile).getVariable().isException());
	String log = NETRA + "18.1.6.127.0.0.2.5";
	assertEquals(PDU.wrongValue, set(log, new Integer32(5)).getErrorStatus());   // createAndWait
	assertTrue(get(log).getVariable().isException());
	String unknown = NETRA + "18.1.6.127.0.0.2.1";
	assertEquals(PDU.genErr, set(unknown, new Integer32(9)).getErrorStatus());   // no row status
	assertTrue(get(unknown).getVariable().isException());
    }
}
