/*
 * Keeps a two-way mapping between interface-type integer codes and their text labels for the
 * Enumerated superclass. Two static Hashtables hold the same 54 pairs in opposite directions and
 * are filled once by the static initializer when the class loads, so every instance shares them.
 * The constructors pass their argument unchanged to Enumerated, and the two protected getters are
 * how this subclass hands its own tables to that superclass. Adding a value means adding one pair,
 * with the same number and label, to both tables.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents the ifType MIB enumeration.
 */
public class EnumIfType extends Enumerated implements Serializable {

    /**
     * Maps each Integer code to its label, for example 6 to "ethernetCsmacd". Keys are compared
     * with equals, so a freshly boxed Integer still finds its entry.
     */
    protected static Hashtable intTable;
    /**
     * Inverse of intTable, mapping each label back to its code. The two stay exact inverses
     * because each code from 1 to 54 appears once, each with a different label.
     */
    protected static Hashtable stringTable;

    /**
     * Supplies no value of its own; the Enumerated no-argument constructor decides what the
     * instance holds.
     */
    public EnumIfType() throws IllegalArgumentException {
        super();
    }

    /**
     * Forwards the raw code. The codes defined here run from 1 to 54 with no gaps, so 0 and 55
     * have no key in intTable.
     */
    public EnumIfType(int i) throws IllegalArgumentException {
        super(i);
    }

    public EnumIfType(Integer i) throws IllegalArgumentException {
        super(i);
    }

    /**
     * Forwards a label. Labels are matched exactly as Hashtable keys, so "ethernetCsmacd" maps to
     * 6 while "EthernetCsmacd" has no entry.
     */
    public EnumIfType(String s) throws IllegalArgumentException {
        super(s);
    }

    /**
     * Returns the shared static table itself, not a copy, so any change made through the result
     * alters the mapping for every instance.
     */
    protected Hashtable getIntTable() {
        return intTable;
    }

    protected Hashtable getStringTable() {
        return stringTable;
    }

    static {
        // Creates both tables before any put. The block runs once at class initialization, before
        // any constructor of this class can call the getters.
        intTable = new Hashtable();
        stringTable = new Hashtable();
        // Holds each label in turn, so the same String object is stored as the value in intTable
        // and as the key in stringTable.
        String key;

        // The pairs are not in numeric order. Hashtable keeps no order and every lookup goes by
        // key, so reordering the blocks changes nothing. What matters is that each block puts the
        // same number into both tables.
        key = "iso88025TokenRing";
        intTable.put(new Integer(9), key);
        stringTable.put(key, new Integer(9));

        key = "smdsIcip";
        intTable.put(new Integer(52), key);
        stringTable.put(key, new Integer(52));

        key = "iso88022llc";
        intTable.put(new Integer(41), key);
        stringTable.put(key, new Integer(41));

        key = "v35";
        intTable.put(new Integer(45), key);
        stringTable.put(key, new Integer(45));

        key = "proteon10Mbit";
        intTable.put(new Integer(12), key);
        stringTable.put(key, new Integer(12));

        key = "hyperchannel";
        intTable.put(new Integer(14), key);
        stringTable.put(key, new Integer(14));

        key = "localTalk";
        intTable.put(new Integer(42), key);
        stringTable.put(key, new Integer(42));

        key = "x25ple";
        intTable.put(new Integer(40), key);
        stringTable.put(key, new Integer(40));

        key = "ethernetCsmacd";
        intTable.put(new Integer(6), key);
        stringTable.put(key, new Integer(6));

        key = "smdsDxi";
        intTable.put(new Integer(43), key);
        stringTable.put(key, new Integer(43));

        key = "arcnet";
        intTable.put(new Integer(35), key);
        stringTable.put(key, new Integer(35));

        // Code 1 is the lowest defined code; no entry uses 0 or a negative number.
        key = "other";
        intTable.put(new Integer(1), key);
        stringTable.put(key, new Integer(1));

        key = "softwareLoopback";
        intTable.put(new Integer(24), key);
        stringTable.put(key, new Integer(24));

        key = "aal5";
        intTable.put(new Integer(49), key);
        stringTable.put(key, new Integer(49));

        key = "ddnX25";
        intTable.put(new Integer(4), key);
        stringTable.put(key, new Integer(4));

        key = "hdh1822";
        intTable.put(new Integer(3), key);
        stringTable.put(key, new Integer(3));

        key = "frameRelayService";
        intTable.put(new Integer(44), key);
        stringTable.put(key, new Integer(44));

        key = "arcnetPlus";
        intTable.put(new Integer(36), key);
        stringTable.put(key, new Integer(36));

        key = "regular1822";
        intTable.put(new Integer(2), key);
        stringTable.put(key, new Integer(2));

        key = "ultra";
        intTable.put(new Integer(29), key);
        stringTable.put(key, new Integer(29));

        key = "iso88023Csmacd";
        intTable.put(new Integer(7), key);
        stringTable.put(key, new Integer(7));

        key = "atm";
        intTable.put(new Integer(37), key);
        stringTable.put(key, new Integer(37));

        key = "iso88026Man";
        intTable.put(new Integer(10), key);
        stringTable.put(key, new Integer(10));

        key = "sip";
        intTable.put(new Integer(31), key);
        stringTable.put(key, new Integer(31));

        key = "miox25";
        intTable.put(new Integer(38), key);
        stringTable.put(key, new Integer(38));

        key = "basicISDN";
        intTable.put(new Integer(20), key);
        stringTable.put(key, new Integer(20));

        key = "primaryISDN";
        intTable.put(new Integer(21), key);
        stringTable.put(key, new Integer(21));

        key = "proteon80Mbit";
        intTable.put(new Integer(13), key);
        stringTable.put(key, new Integer(13));

        key = "e1";
        intTable.put(new Integer(19), key);
        stringTable.put(key, new Integer(19));

        key = "para";
        intTable.put(new Integer(34), key);
        stringTable.put(key, new Integer(34));

        key = "hssi";
        intTable.put(new Integer(46), key);
        stringTable.put(key, new Integer(46));

        key = "propVirtual";
        intTable.put(new Integer(53), key);
        stringTable.put(key, new Integer(53));

        key = "iso88024TokenBus";
        intTable.put(new Integer(8), key);
        stringTable.put(key, new Integer(8));

        key = "slip";
        intTable.put(new Integer(28), key);
        stringTable.put(key, new Integer(28));

        key = "rs232";
        intTable.put(new Integer(33), key);
        stringTable.put(key, new Integer(33));

        key = "frameRelay";
        intTable.put(new Integer(32), key);
        stringTable.put(key, new Integer(32));

        key = "modem";
        intTable.put(new Integer(48), key);
        stringTable.put(key, new Integer(48));

        key = "propPointToPointSerial";
        intTable.put(new Integer(22), key);
        stringTable.put(key, new Integer(22));

        key = "ds3";
        intTable.put(new Integer(30), key);
        stringTable.put(key, new Integer(30));

        key = "sonetPath";
        intTable.put(new Integer(50), key);
        stringTable.put(key, new Integer(50));

        key = "ds1";
        intTable.put(new Integer(18), key);
        stringTable.put(key, new Integer(18));

        key = "propMultiplexor";
        intTable.put(new Integer(54), key);
        stringTable.put(key, new Integer(54));

        key = "hippi";
        intTable.put(new Integer(47), key);
        stringTable.put(key, new Integer(47));

        key = "starLan";
        intTable.put(new Integer(11), key);
        stringTable.put(key, new Integer(11));

        key = "sonet";
        intTable.put(new Integer(39), key);
        stringTable.put(key, new Integer(39));

        key = "nsip";
        intTable.put(new Integer(27), key);
        stringTable.put(key, new Integer(27));

        key = "fddi";
        intTable.put(new Integer(15), key);
        stringTable.put(key, new Integer(15));

        key = "eon";
        intTable.put(new Integer(25), key);
        stringTable.put(key, new Integer(25));

        key = "ppp";
        intTable.put(new Integer(23), key);
        stringTable.put(key, new Integer(23));

        key = "rfc877x25";
        intTable.put(new Integer(5), key);
        stringTable.put(key, new Integer(5));

        key = "sdlc";
        intTable.put(new Integer(17), key);
        stringTable.put(key, new Integer(17));

        key = "sonetVT";
        intTable.put(new Integer(51), key);
        stringTable.put(key, new Integer(51));

        key = "ethernet3Mbit";
        intTable.put(new Integer(26), key);
        stringTable.put(key, new Integer(26));

        // This is the last pair; after it each table holds 54 entries.
        key = "lapb";
        intTable.put(new Integer(16), key);
        stringTable.put(key, new Integer(16));

    }
}
