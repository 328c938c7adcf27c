/*
 * Maps seven availability states to their integer codes and back through two static Hashtables.
 * The static initializer fills them once at class load, and the overridden getters hand them to
 * Enumerated. The constructors only forward their argument.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents the NetraCtPlugInUnitAvailStatus MIB enumeration.
 */
public class EnumNetraCtPlugInUnitAvailStatus extends Enumerated implements Serializable {

    protected static Hashtable intTable;
    protected static Hashtable stringTable;

    public EnumNetraCtPlugInUnitAvailStatus() throws IllegalArgumentException {
        super();
    }

    public EnumNetraCtPlugInUnitAvailStatus(int i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtPlugInUnitAvailStatus(Integer i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtPlugInUnitAvailStatus(String s) throws IllegalArgumentException {
        super(s);
    }

    protected Hashtable getIntTable() {
        return intTable;
    }

    protected Hashtable getStringTable() {
        return stringTable;
    }

    static {
        // The codes are contiguous from 1 to 7 but entered out of order: 1 available, 2 inTest, 3
        // failed, 4 powerOff, 5 notInstalled, 6 offLine, 7 dependency. Lookups go by key, so the
        // order of entry does not matter; 0 and 8 have no entry.
        intTable = new Hashtable();
        stringTable = new Hashtable();
        String key;

        key = "failed";
        intTable.put(new Integer(3), key);
        stringTable.put(key, new Integer(3));

        key = "dependency";
        intTable.put(new Integer(7), key);
        stringTable.put(key, new Integer(7));

        key = "available";
        intTable.put(new Integer(1), key);
        stringTable.put(key, new Integer(1));

        key = "inTest";
        intTable.put(new Integer(2), key);
        stringTable.put(key, new Integer(2));

        key = "offLine";
        intTable.put(new Integer(6), key);
        stringTable.put(key, new Integer(6));

        key = "notInstalled";
        intTable.put(new Integer(5), key);
        stringTable.put(key, new Integer(5));

        key = "powerOff";
        intTable.put(new Integer(4), key);
        stringTable.put(key, new Integer(4));

    }
}
