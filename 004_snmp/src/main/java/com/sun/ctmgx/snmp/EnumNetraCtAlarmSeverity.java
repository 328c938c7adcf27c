/*
 * Maps five alarm severity codes, 0 through 4, to their labels and back through two static
 * Hashtables. The static initializer fills them once at class load, and the overridden getters
 * expose them to Enumerated. The constructors forward their argument unchanged.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents the NetraCtAlarmSeverity MIB enumeration.
 */
public class EnumNetraCtAlarmSeverity extends Enumerated implements Serializable {

    protected static Hashtable intTable;
    protected static Hashtable stringTable;

    public EnumNetraCtAlarmSeverity() throws IllegalArgumentException {
        super();
    }

    public EnumNetraCtAlarmSeverity(int i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtAlarmSeverity(Integer i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtAlarmSeverity(String s) throws IllegalArgumentException {
        super(s);
    }

    protected Hashtable getIntTable() {
        return intTable;
    }

    protected Hashtable getStringTable() {
        return stringTable;
    }

    static {
        // These are the same five pairs as in EnumNetraCtAlarmSevDefault, but held in separate
        // static tables, so a change made through one class's getters leaves the other class
        // unaffected.
        intTable = new Hashtable();
        stringTable = new Hashtable();
        String key;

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
