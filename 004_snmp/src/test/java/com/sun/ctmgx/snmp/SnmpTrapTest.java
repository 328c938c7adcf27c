/*
 * Changes files under the simulated device directory and checks that the agent answers with the
 * matching traps, table rows and log entries. up creates four forwarding rows, each sending one
 * trap OID to the fixture's trap port, and two trap log rows for this agent's own address. Each
 * test reads trapCount, edits a device file, waits for the traps that arrive after that point, and
 * restores the file in finally, so later tests see the original chassis.
 */
package com.sun.ctmgx.snmp;

import static com.sun.ctmgx.snmp.AgentFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.sun.ctmgx.common.SystemView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.PDU;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * Traps from simulated hardware changes, forwarded to the receiver by forwarding rows made over
 * SNMP, and logged by a trap log row.
 */
class SnmpTrapTest {

    static final String TRAPS = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.";
    static final String LINK_DOWN = "1.3.6.1.6.3.1.1.5.3";
    /**
     * CTMGX_DEVICE overrides the device directory; otherwise the path is taken relative to the
     * working directory.
     */
    static final Path DEVICE = Paths.get(java.lang.System.getenv().getOrDefault("CTMGX_DEVICE", "../stubs/device"));

    @BeforeAll
    static void up() throws Exception {
	start();
	String[] ids = { TRAPS + "31", TRAPS + "62", LINK_DOWN, TRAPS + "72" };
	for (int i = 0; i < ids.length; i++) {
	    // Rows 1 to 4 each get createAndGo on status column 8. Then, in a single SET, column 3
	    // gets the trap OID to forward and column 5 gets the trap port.
	    String row = "." + (i + 1);
	    assertEquals(0, set(NETRA + "17.1.8" + row, new Integer32(4)).getErrorStatus());
	    assertEquals(0, send(PDU.SET,
		new VariableBinding(new OID(NETRA + "17.1.3" + row), new OID(ids[i])),
		new VariableBinding(new OID(NETRA + "17.1.5" + row), new Integer32(trapPort))).getErrorStatus());
	}
	// log alarms (5) and state changes (4) from this agent
	for (int type = 4; type <= 5; type++)
	    assertEquals(0, set(NETRA + "18.1.6." + SystemView.getSysIpAddress() + "." + type,
				new Integer32(4)).getErrorStatus());
    }

    /** Replaces line "key=..." of a device file; returns the old content. */
    static String edit(String file, String key, String value) throws Exception {
	Path p = DEVICE.resolve(file);
	String old = new String(Files.readAllBytes(p));
	// (?m) makes ^ and $ match at each line, and quote keeps the key literal, so edit(file, "ok",
	// "0") turns the line starting "ok=" into "ok=0" and leaves the other lines unchanged.
	String now = old.replaceAll("(?m)^" + java.util.regex.Pattern.quote(key) + "=.*$", key + "=" + value);
	write(p, now);
	return old;
    }

    static void write(Path p, String s) throws Exception {
	// The content is written to a sibling .tmp file and moved over the target atomically, so a
	// reader polling the device file never sees it half written.
	Path tmp = p.resolveSibling(p.getFileName() + ".tmp");
	Files.write(tmp, s.getBytes());
	Files.move(tmp, p, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    @Test
    void fanFailureSendsFanFailAndHwUnitDownAndIsLogged() throws Exception {
	int from = trapCount();
	String old = edit("kstat/gpio.0.gpio_fantray1", "ok", "0");
	try {
	    assertNotNull(awaitTrap(TRAPS + "31", from, 10000));
	    assertNotNull(awaitTrap(TRAPS + "62", from, 10000));
	} finally {
	    write(DEVICE.resolve("kstat/gpio.0.gpio_fantray1"), old);
	}
	// the alarm row carries the alarm's own values
	boolean found = false;
	for (VariableBinding vb : walk(NETRA + "20.1.4")) {
	    if (vb.getVariable().toString().equals("fan 1 failed")) {
		// idx is the row index, the rest of the OID after column 4, and it is reused to read
		// columns 1, 2 and 5 of the same alarm row.
		String idx = vb.getOid().toString().substring((NETRA + "20.1.4").length());
		assertEquals(3, get(NETRA + "20.1.1" + idx).getVariable().toInt());   // minor
		assertEquals(2, get(NETRA + "20.1.2" + idx).getVariable().toInt());   // not backed up
		assertEquals("no repair action defined", get(NETRA + "20.1.5" + idx).getVariable().toString());
		found = true;
	    }
	}
	assertTrue(found);
	// the logged HwUnitDown names the fan's plug-in row: admin status column "." index
	java.util.Set<String> objects = new java.util.HashSet<String>();
	for (VariableBinding vb : walk(NETRA + "19.1.4"))
	    objects.add(vb.getVariable().toString());
	boolean named = false;
	// For each entity named fan, the logged objects must include NETRA 9.1.1.<index> built from
	// that entity's last OID arc.
	for (VariableBinding vb : walk("1.3.6.1.2.1.47.1.1.1.1.2"))
	    if (vb.getVariable().toString().equals("fan"))
		named |= objects.contains(NETRA + "9.1.1." + vb.getOid().last());
	assertTrue(named);
    }

    @Test
    void failedPowerSupplyIsNotAvailable() throws Exception {
	String old = edit("kstat/gpio.0.gpio_pwrsupply1", "ok", "0");
	try {
	    java.util.List<Integer> avail = new java.util.ArrayList<Integer>();
	    // Every 100 ms, up to 100 times, the availability column of each ps plug-in is read until
	    // one reports 3. In walk order the result must then be the failed first supply followed by
	    // a second one with 1.
	    for (int i = 0; i < 100 && !avail.contains(3); i++) {   // 3: failed
		Thread.sleep(100);
		avail.clear();
		for (VariableBinding vb : walk("1.3.6.1.2.1.47.1.1.1.1.2"))
		    if (vb.getVariable().toString().equals("ps"))
			avail.add(get(NETRA + "9.1.2." + vb.getOid().last()).getVariable().toInt());
	    }
	    assertEquals(java.util.Arrays.asList(3, 1), avail);
	} finally {
	    write(DEVICE.resolve("kstat/gpio.0.gpio_pwrsupply1"), old);
	}
    }

    @Test
    void linkDownSendsLinkDown() throws Exception {
	int from = trapCount();
	String old = edit("link", "hme0", "0");
	try {
	    PDU trap = awaitTrap(LINK_DOWN, from, 10000);
	    assertNotNull(trap);
	    // ifIndex, ifAdminStatus and ifOperStatus, each named with the interface's index
	    String index = "." + trap.get(2).getVariable().toInt();
	    assertEquals("1.3.6.1.2.1.2.2.1.1" + index, trap.get(2).getOid().toString());
	    assertEquals("1.3.6.1.2.1.2.2.1.8" + index, trap.get(4).getOid().toString());
	} finally {
	    write(DEVICE.resolve("link"), old);
	}
    }

    @Test
    void emptyingASlotSendsObjectDeletion() throws Exception {
	int before = rows(NETRA + "9", 1);
	int from = trapCount();
	// Replacing the cpci.1 line must drop one plug-in row and send the trap at TRAPS 72. After the
	// file is restored, the count is polled back to before, so later tests find the original rows.
	String old = edit("kstat/scsb.0.env_topology", "cpci.1", "0 2 0 0 1 1");
	try {
	    assertNotNull(awaitTrap(TRAPS + "72", from, 10000));
	    assertEquals(before - 1, rows(NETRA + "9", 1));
	} finally {
	    write(DEVICE.resolve("kstat/scsb.0.env_topology"), old);
	}
	for (int i = 0; i < 100 && rows(NETRA + "9", 1) != before; i++)
	    Thread.sleep(100);
	assertEquals(before, rows(NETRA + "9", 1));
    }
}
