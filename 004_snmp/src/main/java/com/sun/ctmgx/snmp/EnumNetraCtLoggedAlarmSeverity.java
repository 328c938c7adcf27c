/*
 * Maps six alarm severity codes, -1 through 4, to their labels and back through two static
 * Hashtables. The static initializer fills them once at class load, and the getters give them to
 * Enumerated. The constructors forward their argument unchanged.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents the NetraCtLoggedAlarmSeverity MIB enumeration.
 */
public class EnumNetraCtLoggedAlarmSeverity extends Enumerated implements Serializable {

    protected static Hashtable intTable;
    protected static Hashtable stringTable;

    public EnumNetraCtLoggedAlarmSeverity() throws IllegalArgumentException {
        super();
    }

    public EnumNetraCtLoggedAlarmSeverity(int i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtLoggedAlarmSeverity(Integer i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtLoggedAlarmSeverity(String s) throws IllegalArgumentException {
        super(s);
    }

    protected Hashtable getIntTable() {
        return intTable;
    }

    protected Hashtable getStringTable() {
        return stringTable;
    }

    static {
        // Holds the five severities 0 to 4 plus "cleared" at -1. A negative code is therefore a
        // valid key here, so a caller cannot treat every value below 0 as undefined.
        intTable = new Hashtable();
        stringTable = new Hashtable();
        String key;

        key = "cleared";
        intTable.put(new Integer(-1), key);
        stringTable.put(key, new Integer(-1));

        key = "minor";
        intTable.put(new Integer(3), key);
        stringTable.put(key, new Integer(3));

        key = "warning";
        intTable.put(new Integer(4), key);
        stringTable.put(key, new Integer(4));

        key = "indeterminate";
        intTable.put(new Integer(0), key);
        stringTable.put(key, new Integer(0));

        key = "critical";
        intTable.put(new Integer(1), key);
        stringTable.put(key, new Integer(1));

        key = "major";
        intTable.put(new Integer(2), key);
        stringTable.put(key, new Integer(2));

    }
}
