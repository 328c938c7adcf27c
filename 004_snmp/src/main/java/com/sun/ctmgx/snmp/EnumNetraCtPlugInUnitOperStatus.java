/*
 * Maps three operational states, up, down and unknown, to their integer codes and back through two
 * static Hashtables. The static initializer fills them once at class load, and the getters expose
 * them to Enumerated, to which the constructors forward their argument.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents the NetraCtPlugInUnitOperStatus MIB enumeration.
 */
public class EnumNetraCtPlugInUnitOperStatus extends Enumerated implements Serializable {

    protected static Hashtable intTable;
    protected static Hashtable stringTable;

    public EnumNetraCtPlugInUnitOperStatus() throws IllegalArgumentException {
        super();
    }

    public EnumNetraCtPlugInUnitOperStatus(int i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtPlugInUnitOperStatus(Integer i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtPlugInUnitOperStatus(String s) throws IllegalArgumentException {
        super(s);
    }

    protected Hashtable getIntTable() {
        return intTable;
    }

    protected Hashtable getStringTable() {
        return stringTable;
    }

    static {
        // Codes are 1 up, 2 down and 3 unknown, the same pairs as in EnumNetraCtEquipOperStatus
        // but held in this class's own static tables. A code of 0 has no entry.
        intTable = new Hashtable();
        stringTable = new Hashtable();
        String key;

        key = "down";
        intTable.put(new Integer(2), key);
        stringTable.put(key, new Integer(2));

        key = "unknown";
        intTable.put(new Integer(3), key);
        stringTable.put(key, new Integer(3));

        key = "up";
        intTable.put(new Integer(1), key);
        stringTable.put(key, new Integer(1));

    }
}
