/*
 * Runs UpdateMdlogdCf.main with standard output captured and checks that it prints two header
 * lines and one trap line per SyslogEvent type, and that an unknown code maps to a type with no
 * registered code.
 */
package com.sun.ctmgx.common;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class UpdateMdlogdCfTest {

    @Test
    void printsOneConfigLinePerEventType() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // Autoflush, together with restoring System.out in finally, keeps later output intact even
        // if main throws.
        System.setOut(new PrintStream(out, true));
        try {
            UpdateMdlogdCf.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        List<String> lines = Arrays.asList(out.toString().split("\\R"));

        Field[] fields = SyslogEvent.Constants.class.getFields();
        // Interface fields are all public, so this counts every declared type.
        assertEquals(35, fields.length);
        assertEquals(2 + fields.length, lines.size());
        assertEquals("ENTERPRISE = 1.3.6.1.4.1.42", lines.get(0));
        assertEquals("OBJECTID = 1.3.6.1.4.1.860", lines.get(1));
        for (Field f : fields) {
            SyslogEvent.Constants.Type t = (SyslogEvent.Constants.Type) f.get(null);
            // Each line quotes the subString, then the destination, then generic trap 6 and the
            // code.
            assertTrue(lines.contains("\"" + t.subString + "\" \"localhost:8090:udp\" 6 " + t.code), f.getName());
        }
        assertTrue(lines.contains("\"dsmrm: compensating actions started\" \"localhost:8090:udp\" 6 1"));
        // The last space-separated token of each line is either its code or a header OID, so equal
        // counts mean no two lines share a code.
        assertEquals(lines.size(), lines.stream().map(l -> l.substring(l.lastIndexOf(' '))).distinct().count());
    }

    @Test
    void unknownTrapCodeGivesAnEventNoListenerMatches() {
        SyslogEvent.Constants.Type last = SyslogEvent.Constants.DSMAUTO_USAGE_ERROR;
        assertSame(last, SyslogEvent.Constants.Type.getType(last.code));
        // 9999 gives UNKNOWN, whose code is 0.
        SyslogEvent e = new SyslogEvent(this, SyslogEvent.Constants.Type.getType(9999), "text");
        assertEquals("text", e.getMessage());
        for (SyslogEvent.Constants.Type known : SyslogEvent.Constants.Type.toArray())
            assertNotEquals(known.code, e.code);
    }
}
