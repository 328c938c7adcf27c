/*
 * Maps four holder kinds, rack, shelf, drawer and slot, to their integer codes and back through
 * two static Hashtables. The static initializer fills them once when the class loads, and the
 * getters expose them to Enumerated, to which every constructor forwards its argument.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents the NetraCtEquipHolderType MIB enumeration.
 */
public class EnumNetraCtEquipHolderType extends Enumerated implements Serializable {

    protected static Hashtable intTable;
    protected static Hashtable stringTable;

    public EnumNetraCtEquipHolderType() throws IllegalArgumentException {
        super();
    }

    public EnumNetraCtEquipHolderType(int i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtEquipHolderType(Integer i) throws IllegalArgumentException {
        super(i);
    }

    public EnumNetraCtEquipHolderType(String s) throws IllegalArgumentException {
        super(s);
    }

    protected Hashtable getIntTable() {
        return intTable;
    }

    protected Hashtable getStringTable() {
        return stringTable;
    }

    static {
        // The codes are contiguous from 1 (rack) to 4 (slot) and entered in numeric order. Any
        // code outside 1 to 4, including 0, has no key in intTable.
        intTable = new Hashtable();
        stringTable = new Hashtable();
        String key;

        key = "rack";
        intTable.put(new Integer(1), key);
        stringTable.put(key, new Integer(1));

        key = "shelf";
        intTable.put(new Integer(2), key);
        stringTable.put(key, new Integer(2));

        key = "drawer";
        intTable.put(new Integer(3), key);
        stringTable.put(key, new Integer(3));

        key = "slot";
        intTable.put(new Integer(4), key);
        stringTable.put(key, new Integer(4));

    }
}
