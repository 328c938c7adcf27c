/*
 * Maps six alarm severity codes, -1 through 4, to their labels and back through two static
 * Hashtables. The static initializer fills them once at class load, and the getters give them to
 * Enumerated, to which the constructors pass their argument.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents the NetraCtTrapAlarmSeverity MIB enumeration.
 */
public class EnumNetraCtTrapAlarmSeverity extends Enumerated implements Serializable {

    protected static Hashtable intTable;
    protected static Hashtable stringTable;

    public EnumNetraCtTrapAlarmSeverity() throws IllegalArgumentException {
        super();
    }

    public EnumNetraCtTrapAlarmSeverity(int i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtTrapAlarmSeverity(Integer i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtTrapAlarmSeverity(String s) throws IllegalArgumentException {
        super(s);
    }

    protected Hashtable getIntTable() {
        return intTable;
    }

    protected Hashtable getStringTable() {
        return stringTable;
    }

    static {
        // These are the same six pairs as in EnumNetraCtLoggedAlarmSeverity, including "cleared"
        // at -1. The value -1 is therefore a defined key here, while it is undefined in the
        // forwarded-severity and default mappings.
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
