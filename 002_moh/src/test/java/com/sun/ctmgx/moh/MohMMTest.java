/*
 * Starts one MOH agent with MohMM over the simulated chassis and checks, through a single MBean
 * server, the registered MBean tree, attribute and state notifications, software objects created
 * by SNMP traps, alarms rated by the severity profile and logged, and slots emptied and refilled
 * by rewriting device files. Every notification the EFD emits lands in one shared queue; drain
 * empties it before each test, and await picks out the one wanted by type and origin and drops the
 * rest. Device edits return the old text, and each test writes it back in finally so later tests
 * see the default chassis.
 */
package com.sun.ctmgx.moh;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.ctmgx.common.SyslogEvent;
import com.sun.ctmgx.common.SystemView;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.Notification;
import javax.management.ObjectName;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The MOH agent on the simulated chassis, as MohMM starts it. One SystemView per JVM (static
 * state, the syslog trap port), so all jobs share one agent here.
 */
class MohMMTest {
    static MBeanServer server;
    /**
     * Unbounded and shared across tests, so drain clears what one test leaves before the next one
     * starts.
     */
    static LinkedBlockingQueue events = new LinkedBlockingQueue();

    @BeforeAll
    static void start() throws Exception {
        // a free port for the syslog traps, so another agent on this machine doesn't take them
        DatagramSocket free = new DatagramSocket(0);
        // Set before the SystemView is built; dsmScriptStartAddsSoftwareRunning reads it back to
        // address its trap.
        System.setProperty("syslogMonitor.port", String.valueOf(free.getLocalPort()));
        free.close();
        server = MBeanServerFactory.newMBeanServer();
        // The MohMM reference is not kept; the tests reach the agent only through the server.
        new MohMM(server, new SystemView());
        // Listens on the EFD only, with no filter and no handback, so await sees just what the EFD
        // forwards.
        server.addNotificationListener(NetraCtDefs.OBJECT_NAME_EFD,
            (n, hb) -> events.add(n), null, null);
    }

    @BeforeEach
    void drain() {
        events.clear();
    }

    /** The first notification of this type (and origin, unless null) the EFD forwards. */
    static MohNotification await(String type, ObjectName origin) throws InterruptedException {
        // One 20 s deadline covers the whole search, not each notification.
        long end = System.currentTimeMillis() + 20000;
        Notification n;
        // Each poll waits only for the time left, so discarded notifications of other types or
        // origins don't extend the wait; once time is up, polling stops at the first empty queue.
        while ((n = (Notification) events.poll(end - System.currentTimeMillis(),
                                              TimeUnit.MILLISECONDS)) != null) {
            // With a null origin any notification of the type matches; otherwise the cast assumes
            // the notification is a MohNotification.
            if (n.getType().equals(type) && (origin == null
                    || origin.equals(((MohNotification) n).getOrigin())))
                return (MohNotification) n;
        }
        // fail throws, so the return only satisfies the compiler.
        return fail("no " + type + " from " + origin);
    }

    static Set names(String pattern) throws Exception {
        return server.queryNames(new ObjectName(pattern), null);
    }

    static ObjectName one(String pattern) throws Exception {
        // Takes an arbitrary member if several names match; an empty result throws
        // NoSuchElementException.
        return (ObjectName) names(pattern).iterator().next();
    }

    static Object ct(String op, ObjectName on) throws Exception {
        // Calls an operation of the CT MBean that takes one ObjectName, such as getParent or
        // getChildren.
        return server.invoke(NetraCtDefs.OBJECT_NAME_CT, op, new Object[] {on},
                             new String[] {"javax.management.ObjectName"});
    }

    static Path device(String file) {
        return new File(System.getenv("CTMGX_DEVICE"), file).toPath();
    }

    /** Rewrites the device file as the hardware would change; returns the old text to restore. */
    static String edit(Path file, String regex, String replacement) throws Exception {
        String old = Files.readString(file);
        // (?m) makes ^ and $ match at each line, and only the first match is replaced.
        String changed = old.replaceFirst("(?m)" + regex, replacement);
        // A regex that matches nothing would leave the file unchanged and the test waiting 20 s,
        // so it fails here instead.
        assertNotEquals(old, changed, file + " " + regex);
        write(file, changed);
        return old;
    }

    /** Renamed over the old file, so the 1 s poll never reads it half written. */
    static void write(Path file, String text) throws Exception {
        Path tmp = file.resolveSibling(file.getFileName() + ".new");
        Files.writeString(tmp, text);
        // REPLACE_EXISTING lets the move overwrite the current file.
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    @Test
    void registersTheAgentAndTheChassisTree() throws Exception {
        ObjectName[] fixed = {NetraCtDefs.OBJECT_NAME_EFD, NetraCtDefs.OBJECT_NAME_LOG_ALARM,
            NetraCtDefs.OBJECT_NAME_LOG_ALL, NetraCtDefs.OBJECT_NAME_LOL_ALARM,
            NetraCtDefs.OBJECT_NAME_LOL_ALL, NetraCtDefs.OBJECT_NAME_RS,
            NetraCtDefs.OBJECT_NAME_CT, NetraCtDefs.OBJECT_NAME_ASP, NetraCtDefs.OBJECT_NAME_NE};
        // The fixed agent MBeans must be registered whatever the chassis holds.
        for (int i = 0; i < fixed.length; i++)
            assertTrue(server.isRegistered(fixed[i]), fixed[i].toString());

        Set tree = new HashSet();
        Set classes = new HashSet();
        for (Iterator it = names("NetraCt:*").iterator(); it.hasNext(); ) {
            ObjectName on = (ObjectName) it.next();
            String dn = on.getKeyProperty("dn");
            // Names without a dn, and NE itself, are not part of the chassis tree and are skipped.
            if (dn == null || dn.equals("NE"))
                continue;
            tree.add(on);
            classes.add(server.getObjectInstance(on).getClassName());
            if (server.isInstanceOf(on, "com.sun.ctmgx.moh.SoftwareInstalled")) {
                // from the package list, through pkgparam
                assertNotNull(server.getAttribute(on, "VendorName"), on.toString());
                assertNotNull(server.getAttribute(on, "Description"), on.toString());
            }
            // every unit hangs under the unit its dn names
            ObjectName parent = (ObjectName) ct("getParent", on);
            assertNotNull(parent, on.toString());
            // The parent's dn is the child's dn up to its last slash, so a dn of a/b/c must hang
            // under a/b.
            assertEquals(dn.substring(0, dn.lastIndexOf('/')), parent.getKeyProperty("dn"));
            // The link is checked both ways: the parent must also list the child.
            assertTrue(((Set) ct("getChildren", parent)).contains(on), on.toString());
        }
        String[] kinds = {"Equipment", "EquipmentCpu", "Slot", "PlugInUnit", "PlugInUnitFan",
                          "TerminationPoint", "SoftwareInstalled"};
        // At least one MBean of each class must appear in the tree.
        for (int i = 0; i < kinds.length; i++)
            assertTrue(classes.contains("com.sun.ctmgx.moh." + kinds[i]), kinds[i]);
        // getDescendants of NE must equal exactly the set gathered above, no more and no less.
        assertEquals(tree, ct("getDescendants", NetraCtDefs.OBJECT_NAME_NE));
        assertTrue(((Set) ct("getChildren", NetraCtDefs.OBJECT_NAME_NE))
                   .contains(one("NetraCt:name=midplane,*")));
    }

    @Test
    void attributesAndTheirChangeNotifications() throws Exception {
        ObjectName ne = NetraCtDefs.OBJECT_NAME_NE;
        assertNotNull(server.getAttribute(ne, "Version"));
        assertTrue(server.getAttribute(ne, "OperationalState") instanceof OperationalState);
        // Setting LocationName fires an attribute change from NE itself that carries the new
        // value.
        server.setAttribute(ne, new Attribute("LocationName", "row 4"));
        AttributeChangeNotification acn = (AttributeChangeNotification)
            await("netract.moh.attribute.change", ne);
        assertEquals("LocationName", acn.getAttributeName());
        assertEquals("row 4", acn.getNewValue());
        assertEquals("row 4", server.getAttribute(ne, "LocationName"));

        ObjectName mp = one("NetraCt:name=midplane,*");
        assertEquals(AdministrativeState.UNLOCKED, server.getAttribute(mp, "AdministrativeState"));
        // A change of AdministrativeState arrives as a state change carrying the old value
        // UNLOCKED, not as a plain attribute change.
        server.setAttribute(mp, new Attribute("AdministrativeState", AdministrativeState.LOCKED));
        StateChangeNotification scn = (StateChangeNotification)
            await("netract.moh.state.change", mp);
        assertEquals("AdministrativeState", scn.getAttributeName());
        assertEquals(AdministrativeState.UNLOCKED, scn.getOldValue());
        assertEquals(AdministrativeState.LOCKED, scn.getNewValue());
        // Set back so later tests find the midplane unlocked; drain removes the notification this
        // fires.
        server.setAttribute(mp, new Attribute("AdministrativeState", AdministrativeState.UNLOCKED));
    }

    @Test
    void dsmScriptStartAddsSoftwareRunning() throws Exception {
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            PDUv1 trap = new PDUv1();
            trap.setType(PDU.V1TRAP);
            trap.setEnterprise(new OID("1.3.6.1.4.1.42"));
            trap.setGenericTrap(PDUv1.ENTERPRISE_SPECIFIC);
            // Code 10, whose subString begins with the script prefix dsmadd; the test expects
            // dsmadd.sh as the name of the object created.
            trap.setSpecificTrap(SyslogEvent.Constants.DSMADD_REINTEGRATING_ACTIONS_STARTED.code);
            trap.add(new VariableBinding(new OID("1.3.6.1.4.1.42.1"),
                                         new OctetString("dsmadd started")));
            // The host/port string form addresses the agent's trap port on the loopback.
            CommunityTarget target = new CommunityTarget(new UdpAddress("127.0.0.1/"
                + Integer.getInteger("syslogMonitor.port")), new OctetString("public"));
            target.setVersion(SnmpConstants.version1);
            snmp.send(trap, target);
        } finally {
            snmp.close();
        }
        ObjectCreationNotification oc = (ObjectCreationNotification)
            await("netract.moh.object.creation", null);
        ObjectName sw = oc.getChildMBeanName();
        assertEquals("dsmadd.sh", sw.getKeyProperty("name"));
        assertEquals(NetraCtDefs.OBJECT_NAME_NE, oc.getParentMBeanName());
        assertEquals("com.sun.ctmgx.moh.SoftwareRunning", server.getObjectInstance(sw).getClassName());
        // The CT places the running script directly under NE, matching the parent in the
        // notification.
        assertEquals(NetraCtDefs.OBJECT_NAME_NE, ct("getParent", sw));
    }

    @Test
    void fanFailureAlarmIsRatedByTheProfileAndLogged() throws Exception {
        ObjectName asp = NetraCtDefs.OBJECT_NAME_ASP;
        String[] sig = {"java.lang.String", "com.sun.ctmgx.moh.AlarmSeverity"};
        // Rating FAN_FAILURE as MAJOR first makes the profile's effect visible in the alarm's
        // severity.
        server.invoke(asp, "setAlarmSeverity",
                      new Object[] {AlarmNotification.FAN_FAILURE, AlarmSeverity.MAJOR}, sig);
        // The alarm log is unlocked so that it records the alarm, as the log loop below requires.
        server.setAttribute(NetraCtDefs.OBJECT_NAME_LOG_ALARM,
                            new Attribute("AdministrativeState", AdministrativeState.UNLOCKED));
        Path fan = device("kstat/gpio.0.gpio_fantray1");
        // Only the first line starting with ok=1 changes, which fails the first fan tray.
        String old = edit(fan, "^ok=1", "ok=0");
        try {
            AlarmNotification alarm = (AlarmNotification) await(AlarmNotification.FAN_FAILURE, null);
            assertEquals(AlarmSeverity.MAJOR, alarm.getPerceivedSeverity());
            assertEquals("com.sun.ctmgx.moh.PlugInUnitFan",
                         server.getObjectInstance(alarm.getOrigin()).getClassName());
            AttributeChangeNotification avail = (AttributeChangeNotification)
                await("netract.moh.attribute.change", alarm.getOrigin());
            assertEquals("AvailabilityStatus", avail.getAttributeName());
            assertEquals(AvailabilityStatus.FAILED, avail.getNewValue());
            ObjectName[] logs = {NetraCtDefs.OBJECT_NAME_LOL_ALARM, NetraCtDefs.OBJECT_NAME_LOG_ALARM};
            for (int i = 0; i < logs.length; i++) {
                Integer size = (Integer) server.getAttribute(logs[i], "Size");
                // Each log is read with its current Size as the first argument and 0 as the
                // second, and must hold this very alarm.
                Vector records = (Vector) server.invoke(logs[i], "getRecords",
                    new Object[] {size, new Integer(0)}, new String[] {"int", "int"});
                assertTrue(records.contains(alarm), logs[i].toString());
            }
            // Writing the old text back ends the fault; the clearing alarm has the same type and
            // origin, with severity CLEARED.
            write(fan, old);
            AlarmNotification cleared = (AlarmNotification)
                await(AlarmNotification.FAN_FAILURE, alarm.getOrigin());
            assertEquals(AlarmSeverity.CLEARED, cleared.getPerceivedSeverity());
        } finally {
            // Repeats the restore so it also happens when an assertion above fails.
            write(fan, old);
            // The profile goes back to MINOR so the MAJOR rating does not carry into later tests.
            server.invoke(asp, "setAlarmSeverity",
                          new Object[] {AlarmNotification.FAN_FAILURE, AlarmSeverity.MINOR}, sig);
        }
    }

    @Test
    void cpuAboveWarningThresholdRaisesHighTemperature() throws Exception {
        Path temp = device("kstat/adc-dac.0.adc_temp");
        String old = Files.readString(temp);
        // (?s) lets .* cross lines, so the whole file reduces to the digits after warning=; with
        // warning=60 the temperature is written as 61.
        int warning = Integer.parseInt(old.replaceFirst("(?s).*\\bwarning=(\\d+).*", "$1"));
        edit(temp, "^temperature=.*$", "temperature=" + (warning + 1));
        try {
            AlarmNotification alarm = (AlarmNotification)
                await(AlarmNotification.HIGH_TEMPERATURE, null);
            // The alarm comes from the CPU unit and names the warning threshold as its specific
            // problem.
            assertEquals("Warning threshold exceeded", alarm.getSpecificProblems());
            assertEquals("com.sun.ctmgx.moh.EquipmentCpu",
                         server.getObjectInstance(alarm.getOrigin()).getClassName());
        } finally {
            write(temp, old);
        }
    }

    @Test
    void emptiedSlotDeletesItsPlugInAndFilledCreatesIt() throws Exception {
        ObjectName ps = one("NetraCt:name=ps,*");
        ObjectName slot = (ObjectName) ct("getParent", ps);
        Path topology = device("kstat/scsb.0.env_topology");
        String dn = ps.getKeyProperty("dn");
        // The unit is the part of the ps dn after its last underscore.
        String unit = dn.substring(dn.lastIndexOf('_') + 1);
        // Sets the first ps line whose value is followed by this unit from 1 to 0; for unit 1, a
        // line ps.1=1 1 becomes ps.1=0 1. Java reads $10 as group 1 followed by a literal 0, since
        // there is no group 10.
        String old = edit(topology, "^(ps\\.\\d+\\s*=\\s*)1(\\s+" + unit + "\\s)", "$10$2");
        try {
            ObjectDeletionNotification gone = (ObjectDeletionNotification)
                await("netract.moh.object.deletion", ps);
            assertEquals(slot, gone.getParentMBeanName());
            assertFalse(server.isRegistered(ps));
            assertEquals(SlotStatus.EMPTY, server.getAttribute(slot, "SlotStatus"));
            write(topology, old);
            ObjectCreationNotification back = (ObjectCreationNotification)
                await("netract.moh.object.creation", null);
            assertEquals(slot, back.getParentMBeanName());
            assertTrue(server.isRegistered(back.getChildMBeanName()));
        } finally {
            // Restores the topology even if an assertion failed before the rewrite above.
            write(topology, old);
        }
    }
}
