/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk.snmp.agent;

import javax.management.Notification;

/** Sent by a table when a row is added or removed; getEntry() is the row. */
public class SnmpTableEntryNotification extends Notification {
    public static final String SNMP_ENTRY_ADDED = "snmp.table.entry.added";
    public static final String SNMP_ENTRY_REMOVED = "snmp.table.entry.removed";

    private transient Object entry;

    public SnmpTableEntryNotification(String type, Object source, long sequenceNumber, Object entry) {
	super(type, source, sequenceNumber);
	this.entry = entry;
    }

    public Object getEntry() {
	return entry;
    }
}
