/*
 * Maps the five alarm severity codes, 0 through 4, to their labels and back through two static
 * Hashtables. The static initializer fills them once at class load, and the getters give them to
 * Enumerated. The constructors forward their argument.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents the NetraCtLowestForwardedSeverity MIB enumeration.
 */
public class EnumNetraCtLowestForwardedSeverity extends Enumerated implements Serializable {

    protected static Hashtable intTable;
    protected static Hashtable stringTable;

    public EnumNetraCtLowestForwardedSeverity() throws IllegalArgumentException {
        super();
    }

    public EnumNetraCtLowestForwardedSeverity(int i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtLowestForwardedSeverity(Integer i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtLowestForwardedSeverity(String s) throws IllegalArgumentException {
        super(s);
    }

    protected Hashtable getIntTable() {
        return intTable;
    }

    protected Hashtable getStringTable() {
        return stringTable;
    }

    static {
        // There is no "cleared" entry. Unlike the logged and trap severity mappings, -1 has no key
        // in intTable here, so only 0 indeterminate through 4 warning are defined.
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
