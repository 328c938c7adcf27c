/*
 * Maps the two slot states, empty and full, to their integer codes and back through two static
 * Hashtables. The static initializer fills them once at class load, and the constructors hand
 * their argument to Enumerated, which gets the tables through the overridden getters.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents the NetraCtEquipHolderSlotStatus MIB enumeration.
 */
public class EnumNetraCtEquipHolderSlotStatus extends Enumerated implements Serializable {

    protected static Hashtable intTable;
    protected static Hashtable stringTable;

    public EnumNetraCtEquipHolderSlotStatus() throws IllegalArgumentException {
        super();
    }

    public EnumNetraCtEquipHolderSlotStatus(int i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtEquipHolderSlotStatus(Integer i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtEquipHolderSlotStatus(String s) throws IllegalArgumentException {
        super(s);
    }

    protected Hashtable getIntTable() {
        return intTable;
    }

    protected Hashtable getStringTable() {
        return stringTable;
    }

    static {
        // Only 1 (empty) and 2 (full) are defined, so a zero code has no entry. Each pair is
        // entered in both directions with the same number.
        intTable = new Hashtable();
        stringTable = new Hashtable();
        String key;

        key = "full";
        intTable.put(new Integer(2), key);
        stringTable.put(key, new Integer(2));

        key = "empty";
        intTable.put(new Integer(1), key);
        stringTable.put(key, new Integer(1));

    }
}
