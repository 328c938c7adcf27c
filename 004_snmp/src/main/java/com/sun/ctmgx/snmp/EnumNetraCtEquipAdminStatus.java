/*
 * Maps the two administrative states, up and down, to their integer codes and back through two
 * static Hashtables. The static initializer fills them once at class load, and the getters expose
 * them to Enumerated, to which the constructors pass their argument.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents the NetraCtEquipAdminStatus MIB enumeration.
 */
public class EnumNetraCtEquipAdminStatus extends Enumerated implements Serializable {

    protected static Hashtable intTable;
    protected static Hashtable stringTable;

    public EnumNetraCtEquipAdminStatus() throws IllegalArgumentException {
        super();
    }

    public EnumNetraCtEquipAdminStatus(int i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtEquipAdminStatus(Integer i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtEquipAdminStatus(String s) throws IllegalArgumentException {
        super(s);
    }

    protected Hashtable getIntTable() {
        return intTable;
    }

    protected Hashtable getStringTable() {
        return stringTable;
    }

    static {
        // Only 1 (up) and 2 (down) are defined, so 0 or 3 has no entry in intTable. Labels must
        // match exactly: "up" is found, but "UP" is not.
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
