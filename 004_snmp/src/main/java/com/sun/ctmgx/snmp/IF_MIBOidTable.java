/*
 * Holds a fixed list of name, OID and type-tag records for the IF_MIB interfaces group, its
 * ifTable columns and ifTableLastChange. It loads them into the name-to-OID lookup support it
 * extends. Each instance gets the same records, because they come from one static array; callers
 * resolve a name to its OID string and append an interface index.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.SnmpOidTableSupport;

import java.io.Serializable;

import javax.management.snmp.SnmpOidRecord;

/**
 * Static name-to-OID table for IF_MIB: the interfaces group, its ifTable columns and ifTableLastChange.
 */
public class IF_MIBOidTable extends SnmpOidTableSupport implements Serializable {

    /**
     * Every instance loads this one static array, so a change to varList reaches each IF_MIB table
     * built after the change.
     */
    public IF_MIBOidTable() {
        super("IF_MIB");
        loadMib(varList);
    }

    /**
     * The columns sit under ifEntry 1.3.6.1.2.1.2.2.1 and are numbered 1 to 22 in list order. So
     * ifOutQLen, at arc 21, is 1.3.6.1.2.1.2.2.1.21. ifTableLastChange is the only record outside
     * 1.3.6.1.2.1.2, but a lookup by name still finds it.
     */
    static SnmpOidRecord varList[] = {
        new SnmpOidRecord("ifNumber", "1.3.6.1.2.1.2.1", "I"),
        new SnmpOidRecord("ifTable", "1.3.6.1.2.1.2.2", "TA"),
        new SnmpOidRecord("ifEntry", "1.3.6.1.2.1.2.2.1", "EN"),
        new SnmpOidRecord("ifIndex", "1.3.6.1.2.1.2.2.1.1", "I"),
        new SnmpOidRecord("ifDescr", "1.3.6.1.2.1.2.2.1.2", "S"),
        new SnmpOidRecord("ifType", "1.3.6.1.2.1.2.2.1.3", "I"),
        new SnmpOidRecord("ifMtu", "1.3.6.1.2.1.2.2.1.4", "I"),
        new SnmpOidRecord("ifSpeed", "1.3.6.1.2.1.2.2.1.5", "G"),
        new SnmpOidRecord("ifPhysAddress", "1.3.6.1.2.1.2.2.1.6", "S"),
        new SnmpOidRecord("ifAdminStatus", "1.3.6.1.2.1.2.2.1.7", "I"),
        new SnmpOidRecord("ifOperStatus", "1.3.6.1.2.1.2.2.1.8", "I"),
        new SnmpOidRecord("ifLastChange", "1.3.6.1.2.1.2.2.1.9", "T"),
        new SnmpOidRecord("ifInOctets", "1.3.6.1.2.1.2.2.1.10", "C"),
        new SnmpOidRecord("ifInUcastPkts", "1.3.6.1.2.1.2.2.1.11", "C"),
        new SnmpOidRecord("ifInNUcastPkts", "1.3.6.1.2.1.2.2.1.12", "C"),
        new SnmpOidRecord("ifInDiscards", "1.3.6.1.2.1.2.2.1.13", "C"),
        new SnmpOidRecord("ifInErrors", "1.3.6.1.2.1.2.2.1.14", "C"),
        new SnmpOidRecord("ifInUnknownProtos", "1.3.6.1.2.1.2.2.1.15", "C"),
        new SnmpOidRecord("ifOutOctets", "1.3.6.1.2.1.2.2.1.16", "C"),
        new SnmpOidRecord("ifOutUcastPkts", "1.3.6.1.2.1.2.2.1.17", "C"),
        new SnmpOidRecord("ifOutNUcastPkts", "1.3.6.1.2.1.2.2.1.18", "C"),
        new SnmpOidRecord("ifOutDiscards", "1.3.6.1.2.1.2.2.1.19", "C"),
        new SnmpOidRecord("ifOutErrors", "1.3.6.1.2.1.2.2.1.20", "C"),
        new SnmpOidRecord("ifOutQLen", "1.3.6.1.2.1.2.2.1.21", "G"),
        new SnmpOidRecord("ifSpecific", "1.3.6.1.2.1.2.2.1.22", "OI"),
        new SnmpOidRecord("ifTableLastChange", "1.3.6.1.2.1.31.1.5", "T")
    };
}
