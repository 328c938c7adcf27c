/*
 * Maps five alarm severity codes, 0 through 4, to their labels and back through two static
 * Hashtables. The static initializer fills them once at class load, and the overridden getters
 * hand them to Enumerated. The constructors only forward their argument.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents the NetraCtAlarmSevDefault MIB enumeration.
 */
public class EnumNetraCtAlarmSevDefault extends Enumerated implements Serializable {

    protected static Hashtable intTable;
    protected static Hashtable stringTable;

    public EnumNetraCtAlarmSevDefault() throws IllegalArgumentException {
        super();
    }

    public EnumNetraCtAlarmSevDefault(int i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtAlarmSevDefault(Integer i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtAlarmSevDefault(String s) throws IllegalArgumentException {
        super(s);
    }

    protected Hashtable getIntTable() {
        return intTable;
    }

    protected Hashtable getStringTable() {
        return stringTable;
    }

    static {
        // The pairs are 0 indeterminate, 1 critical, 2 major, 3 minor and 4 warning. Zero is a
        // defined code here, so a zero value has an entry, while -1 has none.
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
