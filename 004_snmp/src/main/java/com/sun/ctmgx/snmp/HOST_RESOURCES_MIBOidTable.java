/*
 * Holds a fixed list of name, OID and type-tag records for the HOST_RESOURCES_MIB software-run and
 * installed-software objects, and loads it into the lookup support it extends. A name resolved
 * through such a table gives back its OID string, and callers append row indexes to that string.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.SnmpOidTableSupport;

import java.io.Serializable;

import javax.management.snmp.SnmpOidRecord;

/**
 * Static name-to-OID table for HOST_RESOURCES_MIB: the hrSWRun and hrSWInstalled groups and their table columns.
 */
public class HOST_RESOURCES_MIBOidTable extends SnmpOidTableSupport implements Serializable {

    public HOST_RESOURCES_MIBOidTable() {
        super("HOST_RESOURCES_MIB");
        // Loads the shared static list each time an instance is built. varList is already filled,
        // because static fields are set when the class loads, before any constructor runs.
        loadMib(varList);
    }

    /**
     * Each column OID is its entry OID plus one arc. For example, hrSWRunName is
     * 1.3.6.1.2.1.25.4.2.1 plus 2, so row 5 of that column is addressed as
     * 1.3.6.1.2.1.25.4.2.1.2.5.
     */
    static SnmpOidRecord varList[] = {
        new SnmpOidRecord("hrSWOSIndex", "1.3.6.1.2.1.25.4.1", "I"),
        new SnmpOidRecord("hrSWRunTable", "1.3.6.1.2.1.25.4.2", "TA"),
        new SnmpOidRecord("hrSWRunEntry", "1.3.6.1.2.1.25.4.2.1", "EN"),
        new SnmpOidRecord("hrSWRunIndex", "1.3.6.1.2.1.25.4.2.1.1", "I"),
        new SnmpOidRecord("hrSWRunName", "1.3.6.1.2.1.25.4.2.1.2", "S"),
        new SnmpOidRecord("hrSWRunID", "1.3.6.1.2.1.25.4.2.1.3", "OI"),
        new SnmpOidRecord("hrSWRunPath", "1.3.6.1.2.1.25.4.2.1.4", "S"),
        new SnmpOidRecord("hrSWRunParameters", "1.3.6.1.2.1.25.4.2.1.5", "S"),
        new SnmpOidRecord("hrSWRunType", "1.3.6.1.2.1.25.4.2.1.6", "I"),
        new SnmpOidRecord("hrSWRunStatus", "1.3.6.1.2.1.25.4.2.1.7", "I"),
        new SnmpOidRecord("hrSWInstalledLastChange", "1.3.6.1.2.1.25.6.1", "T"),
        new SnmpOidRecord("hrSWInstalledLastUpdateTime", "1.3.6.1.2.1.25.6.2", "T"),
        new SnmpOidRecord("hrSWInstalledTable", "1.3.6.1.2.1.25.6.3", "TA"),
        new SnmpOidRecord("hrSWInstalledEntry", "1.3.6.1.2.1.25.6.3.1", "EN"),
        new SnmpOidRecord("hrSWInstalledIndex", "1.3.6.1.2.1.25.6.3.1.1", "I"),
        new SnmpOidRecord("hrSWInstalledName", "1.3.6.1.2.1.25.6.3.1.2", "S"),
        new SnmpOidRecord("hrSWInstalledID", "1.3.6.1.2.1.25.6.3.1.3", "OI"),
        new SnmpOidRecord("hrSWInstalledType", "1.3.6.1.2.1.25.6.3.1.4", "I"),
        new SnmpOidRecord("hrSWInstalledDate", "1.3.6.1.2.1.25.6.3.1.5", "S")
    };
}
