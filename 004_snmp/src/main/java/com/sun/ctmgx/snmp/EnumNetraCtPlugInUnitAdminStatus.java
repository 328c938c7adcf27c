/*
 * Maps the two administrative states, up and down, to their integer codes and back through two
 * static Hashtables. The static initializer fills them once at class load, and the getters expose
 * them to Enumerated, which receives each constructor's argument.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents the NetraCtPlugInUnitAdminStatus MIB enumeration.
 */
public class EnumNetraCtPlugInUnitAdminStatus extends Enumerated implements Serializable {

    protected static Hashtable intTable;
    protected static Hashtable stringTable;

    public EnumNetraCtPlugInUnitAdminStatus() throws IllegalArgumentException {
        super();
    }

    public EnumNetraCtPlugInUnitAdminStatus(int i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtPlugInUnitAdminStatus(Integer i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtPlugInUnitAdminStatus(String s) throws IllegalArgumentException {
        super(s);
    }

    protected Hashtable getIntTable() {
        return intTable;
    }

    protected Hashtable getStringTable() {
        return stringTable;
    }

    static {
        // Only 1 (up) and 2 (down) are defined, so 0 or 3 finds no entry. The pairs are the same
        // as in EnumNetraCtEquipAdminStatus but live in separate tables.
        intTable = new Hashtable();
        stringTable = new Hashtable();
        String key;

        key = "down";
        intTable.put(new Integer(2), key);
        stringTable.put(key, new Integer(2));

        key = "up";
        intTable.put(new Integer(1), key);
        stringTable.put(key, new Integer(1));

    }
}
