/*
 * Builds one SystemView over the simulated device directory once for the class, then checks the
 * unit tree it reports and how its units react when the device files change. Tests change hardware
 * by rewriting files through edit, which saves each file's first content in originals; restore
 * writes those back after every test, and a test may call it early to watch the recovery events.
 * Each Events queue watches one property name, and next waits up to 10 s, so a missing change
 * fails instead of hanging. The trap test sends a real SNMP v1 trap to the port chosen in build.
 */
package com.sun.ctmgx.common;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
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
 * The whole chassis as SystemView builds it from the simulated device ($CTMGX_DEVICE), and the
 * hardware changes a user makes by editing the device files. One SystemView for the JVM.
 */
class SystemViewTest {
    /**
     * Shared by all tests, so each test must leave the device files as it found them, which
     * restore takes care of.
     */
    static SystemView view;
    static Midplane mp;
    /**
     * Resolved when the class loads; CTMGX_DEVICE must be set, or Paths.get fails and no test
     * runs.
     */
    static final Path DEV = Paths.get(System.getenv("CTMGX_DEVICE"));

    @BeforeAll
    static void build() throws Exception {
        // a free port for the syslog traps, so another agent on this machine doesn't take them
        DatagramSocket free = new DatagramSocket(0);
        // Set before the SystemView is built; the trap test reads the same property back to
        // address its packet.
        System.setProperty("syslogMonitor.port", String.valueOf(free.getLocalPort()));
        // Closed so this socket no longer holds the port.
        free.close();
        view = new SystemView();
        mp = view.getMidplane();
    }

    /** Queues the new values of the events named name that it hears. */
    static class Events extends LinkedBlockingQueue implements PropertyChangeListener {
        String name;
        Events(String name) { this.name = name; }
        public void propertyChange(PropertyChangeEvent e) {
            // Other property names from the same bean are ignored, so one bean can feed several
            // queues, one per name.
            if (name.equals(e.getPropertyName())) add(e.getNewValue());
        }
        Object next() throws Exception {
            // Blocks at most 10 s and returns null on timeout, which the assertion turns into a
            // failure.
            Object v = poll(10, TimeUnit.SECONDS);
            assertNotNull(v, "no " + name + " event within 10 s");
            // Coyote beans send their values wrapped in CoyotePropChangeEvent; unwrapping lets
            // callers compare plain values in both cases.
            return v instanceof CoyotePropChangeEvent ? ((CoyotePropChangeEvent) v).getValue() : v;
        }
    }

    /** Original content of each device file edited, written back by restore. */
    static Hashtable originals = new Hashtable();

    /** Replaces from by to in a device file, as a user would (a whole new file renamed over it). */
    static void edit(String file, String from, String to) throws Exception {
        String old = new String(Files.readAllBytes(DEV.resolve(file)));
        // Fails early if the text is absent, because replace would otherwise write the file back
        // unchanged and the test would wait for an event that never comes.
        assertTrue(old.contains(from), from);
        // Only the first edit of a file is saved: after d130 is edited three times, restore still
        // writes back the text from before the first edit.
        if (!originals.containsKey(file)) originals.put(file, old);
        // replace changes every occurrence of from, not just the first.
        write(file, old.replace(from, to));
    }

    static void write(String file, String text) throws Exception {
        // The temporary file sits beside the target, so the move stays within one directory.
        Path tmp = DEV.resolve(file + ".tmp");
        Files.write(tmp, text.getBytes());
        Files.move(tmp, DEV.resolve(file), StandardCopyOption.ATOMIC_MOVE);
    }

    @AfterEach
    void restore() throws Exception {
        for (Enumeration e = originals.keys(); e.hasMoreElements();) {
            String file = (String) e.nextElement();
            // Each file goes back through write, so the restore also arrives as a single
            // whole-file change the view reacts to.
            write(file, (String) originals.get(file));
        }
        // Cleared so that after a test has called restore itself, the @AfterEach call finds
        // nothing to write again.
        originals.clear();
    }

    @Test
    void defaultChassisBuildsEveryUnit() {
        // The expected values describe the default device files; operStatus 1 is the value units
        // return to on restore in the fault tests below.
        assertEquals(1, SystemView.getSystemType());
        assertEquals(1, mp.getPdus().length);
        PsSlot[] ps = mp.getPsSlots();
        assertEquals(2, ps.length);
        assertEquals(1, ps[0].getPs().getOperStatus());
        assertEquals(1, mp.getFanSlots()[1].getFan().getOperStatus());
        CpciSlot[] cpci = mp.getCpciSlots();
        assertEquals(4, cpci.length);
        CpuCard cpu = (CpuCard) cpci[0].getPlugInUnit();
        assertEquals(1, cpu.getCpus().length);
        assertEquals(2, cpu.getHmePort().length);
        assertEquals(1, cpu.getHmePort()[0].getIfOperStatus());
        // scsiSlots is read directly as a field, which works because the test shares the package.
        Coyote coyote = cpu.scsiSlots[0].getCoyote();
        assertEquals("c1", coyote.coyoteInfo.getName());
        assertEquals(2, coyote.getCoyoteDisks().length);
        assertEquals(1, coyote.getCoyoteDisks()[0].getOperStatus());
        assertEquals(4, ((QfeCard) cpci[1].getPlugInUnit()).getTerminations().length);
        // Slot 2 holds nothing in the default topology, so its slot reports no plug-in.
        assertNull(cpci[2].getPlugInUnit());
        assertTrue(cpci[3].getPlugInUnit() instanceof AlarmCard);
        assertTrue(mp.getDiskSlots()[0].getPlugInUnit() instanceof Disk);
        assertEquals(1, mp.rmmSlot.getPlugInUnit().getOperStatus());
        assertTrue(mp.getScbSlots()[0].getPlugInUnit() instanceof Scb);
        assertNull(mp.getCftmSlots()[0].getCftm());
        assertNotNull(mp.getCrtmSlots()[0].getCrtm());
        assertNotNull(mp.getPrtmSlots()[0].getPlugInUnit());
    }

    @Test
    void fanFailsAndRecovers() throws Exception {
        Fan fan = mp.getFanSlots()[0].getFan();
        Events q = new Events("operStatus");
        fan.addPropertyChangeListener(q);
        // ok and speed fail in one write: the speed event must not clear the failure
        edit("kstat/gpio.0.gpio_fantray1", "ok=1\nspeed=1", "ok=0\nspeed=0");
        // 2 is the failed value, and it arrives once even though two fields changed in the same
        // write.
        assertEquals(2, q.next());
        // The pause gives any later event from the same write time to arrive before the queue is
        // checked, so a second event would be caught.
        Thread.sleep(1500);
        assertEquals(2, fan.getOperStatus());
        assertTrue(q.isEmpty());
        // Called directly so the recovery event can be asserted; the @AfterEach call then has
        // nothing left to restore.
        restore();
        assertEquals(1, q.next());
    }

    @Test
    void slotEmptiedAndFilledAgain() throws Exception {
        CpciSlot slot = mp.getCpciSlots()[1];
        Events q = new Events("slotStatus");
        slot.addPropertyChangeListener(q);
        // The trailing space pins the match to the value 1 itself, so a longer value that begins
        // with 1 is left alone.
        edit("kstat/scsb.0.env_topology", "cpci.1=1 ", "cpci.1=0 ");
        // slotStatus 0 means empty, and the plug-in is dropped; on refill the slot builds a new
        // QfeCard.
        assertEquals(0, q.next());
        assertNull(slot.getPlugInUnit());
        restore();
        assertEquals(1, q.next());
        assertTrue(slot.getPlugInUnit() instanceof QfeCard);
    }

    @Test
    void psTemperatureAndLinkChanges() throws Exception {
        Events ps = new Events("operStatus");
        mp.getPsSlots()[1].getPs().addPropertyChangeListener(ps);
        CpuCard cpu = (CpuCard) mp.getCpciSlots()[0].getPlugInUnit();
        Events temp = new Events("currentTemperature");
        cpu.getCpus()[0].addPropertyChangeListener(temp);
        Events link = new Events("operStatus");
        cpu.getHmePort()[0].addPropertyChangeListener(link);
        // All three files change before any wait; each queue hears only its own bean, so the order
        // in which the events arrive does not matter.
        edit("kstat/gpio.0.gpio_pwrsupply2", "ok=1", "ok=0");
        edit("kstat/adc-dac.0.adc_temp", "temperature=42", "temperature=80");
        edit("link", "hme0=1", "hme0=0");
        assertEquals(2, ps.next());
        assertEquals(80, temp.next());
        assertEquals(2, link.next());
        // Restoring also sets the temperature back, but only the two status events are asserted
        // afterwards.
        restore();
        assertEquals(1, ps.next());
        assertEquals(1, link.next());
    }

    @Test
    void d130DiskEventReachesCoyoteDisk() throws Exception {
        CpuCard cpu = (CpuCard) mp.getCpciSlots()[0].getPlugInUnit();
        CoyoteDisk disk = cpu.scsiSlots[0].getCoyote().getCoyoteDisks()[1];
        Events q = new Events("operStatus");
        disk.addPropertyChangeListener(q);
        // In the d130 line for c1t1d0, the last field going to 0 sets the disk's operStatus to 2.
        edit("d130", "c1t1d0 1 1", "c1t1d0 1 0");
        assertEquals(2, q.next());
        restore();
        assertEquals(1, q.next());
    }

    @Test
    void offlineD130DiskStaysDownWhileGoodFlips() throws Exception {
        CpuCard cpu = (CpuCard) mp.getCpciSlots()[0].getPlugInUnit();
        CoyoteDisk disk = cpu.scsiSlots[0].getCoyote().getCoyoteDisks()[1];
        Events q = new Events("operStatus");
        disk.addPropertyChangeListener(q);
        // With the middle field at 0 the disk stays at 2 whichever value the last field takes, yet
        // each edit still fires an event.
        edit("d130", "c1t1d0 1 1", "c1t1d0 0 1");
        assertEquals(2, q.next());
        edit("d130", "c1t1d0 0 1", "c1t1d0 0 0");
        assertEquals(2, q.next());
        edit("d130", "c1t1d0 0 0", "c1t1d0 0 1");
        assertEquals(2, q.next());
        restore();
        assertEquals(1, q.next());
    }

    @Test
    void dsmTrapAddsRunningScript() throws Exception {
        // The script is named after the type's script prefix, dsmrm, and the test expects that
        // file name as the process name, with the pid of the sh process running it.
        File script = new File(Files.createTempDirectory("dsm").toFile(), "dsmrm.sh");
        Files.write(script.toPath(), "sleep 30\n".getBytes());
        // sleep 30 keeps the process alive for the lookup; it is killed in the finally block.
        Process p = new ProcessBuilder("sh", script.getPath()).start();
        final LinkedBlockingQueue q = new LinkedBlockingQueue();
        view.getProcessInfoList().addProcessInfoListListener(new ProcessInfoListListener() {
            public void processInfoAdded(ProcessInfoListEvent e) { q.add(e.getProcessInfo()); }
            public void processInfoRemoved(ProcessInfoListEvent e) { }
        });
        PDUv1 pdu = new PDUv1();
        pdu.setType(PDU.V1TRAP);
        pdu.setEnterprise(new OID("1.3.6.1.4.1.99999"));
        pdu.setGenericTrap(PDUv1.ENTERPRISE_SPECIFIC);
        // This is code 1, the type whose subString is "dsmrm: compensating actions started".
        pdu.setSpecificTrap(SyslogEvent.Constants.DSMRM_COMPENSATING_ACTIONS_STARTED.code);
        pdu.add(new VariableBinding(new OID("1.3.6.1.4.1.99999.1"), new OctetString("dsmrm started")));
        CommunityTarget target = new CommunityTarget(new UdpAddress(InetAddress.getLoopbackAddress(),
            Integer.getInteger("syslogMonitor.port").intValue()), new OctetString("public"));
        target.setVersion(SnmpConstants.version1);
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            snmp.send(pdu, target);
            // Waits up to 10 s for the first process the list reports as added.
            ProcessInfo pi = (ProcessInfo) q.poll(10, TimeUnit.SECONDS);
            assertNotNull(pi);
            assertEquals("dsmrm.sh", pi.getName());
            assertEquals(p.pid(), pi.getPid());
        } finally {
            snmp.close();
            // The descendants, such as the sleep the script starts, are destroyed first, since
            // destroying sh alone can leave them running.
            p.descendants().forEach(ProcessHandle::destroy);
            p.destroy();
        }
    }
}
