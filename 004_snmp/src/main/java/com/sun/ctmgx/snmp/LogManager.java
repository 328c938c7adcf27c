/*
 * Records traps that passed the log filter in the logged-trap table, and alarm-type traps also in
 * the logged-alarm table, keeping the logged-trap table at or under a set capacity. When the table
 * is full, the filter row's full action decides: halt drops the new trap, otherwise the oldest
 * entry by timestamp is evicted. A listener on the logged-trap table reacts to row removals by
 * deleting the linked alarm row, which it finds through the maps filled in logThisTrap.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.IDGenerator;
import com.sun.jdmk.Enumerated;
import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibTable;
import com.sun.jdmk.snmp.agent.SnmpTableEntryNotification;

import java.util.Hashtable;

import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.snmp.SnmpStatusException;

public class LogManager {

// default loggedTrapTable size.
    final static int LOGGED_TRAP_TABLE_SIZE = 5000;
    /**
     * Capacity that logThisTrap checks against the table size; the four-argument constructor sets
     * it to LOGGED_TRAP_TABLE_SIZE.
     */
    int loggedTrapTableSize;

    TableNetraCtTrapLogTable trapLogTable;
    TableNetraCtLoggedTrapTable loggedTrapTable;
    TableNetraCtLoggedAlarmTable loggedAlarmTable;
    /**
     * Both maps are keyed by the logged-trap entry; trapAlarmMap yields the alarm row to delete
     * when that entry leaves the table.
     */
    Hashtable trapAlarmMap = new Hashtable();
    Hashtable trapInfoMap = new Hashtable();
    SnmpMib mib;
    LogTableListener logTableListener;

    public LogManager(	SnmpMib mib, 
			TableNetraCtTrapLogTable trapLogTable, 
			TableNetraCtLoggedTrapTable loggedTrapTable, 
			TableNetraCtLoggedAlarmTable loggedAlarmTable) {
	this(mib, trapLogTable, loggedTrapTable, loggedAlarmTable, LOGGED_TRAP_TABLE_SIZE);
    }

    public LogManager(	SnmpMib mib, 
			TableNetraCtTrapLogTable trapLogTable, 
			TableNetraCtLoggedTrapTable loggedTrapTable, 
			TableNetraCtLoggedAlarmTable loggedAlarmTable,
			int size) {

	this.mib = mib;
	this.trapLogTable = trapLogTable;
	this.loggedTrapTable = loggedTrapTable;
	this.loggedAlarmTable = loggedAlarmTable;
	this.loggedTrapTableSize = size;	

	// Registered before any trap is logged, so every later removal from loggedTrapTable, wrap
	// evictions included, is delivered to this listener.
	logTableListener = new LogTableListener();
	((com.sun.jdmk.snmp.agent.SnmpMibTable)loggedTrapTable).addNotificationListener(logTableListener, null, null);

	// Built once here and compared with Enumerated.equals in logThisTrap and in the listener.
	alarmType = new EnumNetraCtTrapLogType("alarm");

	haltAction = new EnumNetraCtTrapLogFullAction("halt");
	wrapAction = new EnumNetraCtTrapLogFullAction("wrap");
    }

// Return -1, 0, 1. 0 if equal, 1 if first is after, -1 if first is before
    int compareDates(Byte[] a, Byte[] b) {
	int i;
	for(i=0; i<a.length && i<b.length; i++) {
		int av = a[i].intValue();
		int bv = b[i].intValue();
		if(av<bv) {
			return -1;
		} else if(av>bv) {
			return 1;
		}
	}
	return 0;
    }

    /**
     * Linear scan that keeps the entry with the smallest timestamp. Only a strictly earlier date
     * replaces the candidate, so among equal timestamps the first in table order is kept. Returns
     * null for an empty table.
     */
    NetraCtLoggedTrapEntryImpl getOldestLogEntry() {
// Dates are stored as arrays of Bytes.
	NetraCtLoggedTrapEntryImpl nextOldEntry = null;
	NetraCtLoggedTrapEntryMBean[] entries = loggedTrapTable.getEntries();
debug.write(this, Debug.DEBUG_LEVEL, "Got basic entries");
	if(entries.length<=0) {
debug.write(this, Debug.DEBUG_LEVEL, "No entries in loggedTrapTable");
		return null;
	}
	NetraCtLoggedTrapEntryMBean oldEntry = entries[0];
	Byte[] oldDate;
	try {
		oldDate = oldEntry.getNetraCtLoggedTrapTime();

		for(int i=1; i<entries.length; i++) {
			NetraCtLoggedTrapEntryMBean nextEntry = entries[i];
			Byte[] nextDate = nextEntry.getNetraCtLoggedTrapTime();
			if(compareDates(oldDate, nextDate)>0) {
				oldEntry = nextEntry;
				oldDate = nextDate;
			}
		} 
	} catch(SnmpStatusException e) {
		// If reading a timestamp fails, the scan stops and the earliest entry found so far is
		// returned.
		e.printStackTrace();
	}
	nextOldEntry = (NetraCtLoggedTrapEntryImpl)oldEntry;
	return nextOldEntry;
    }

    void logThisTrap(NetraCtTrapLogEntryImpl filterEntry, TrapInfo trapInfo) {
// populate all_related_tables appropriately
// first check NetraCtTrapLogFile's status.
	EnumNetraCtTrapLogAdminStatus down = 
	    new EnumNetraCtTrapLogAdminStatus("down");
	// A filter row whose admin status is down disables logging for its traps; if the status cannot
	// be read, logging goes ahead.
	try {
	    if(((Enumerated)filterEntry.getNetraCtTrapLogAdminStatus()).equals(down)){
		return;
	    }
	} catch(SnmpStatusException e) { }

	EnumNetraCtTrapLogFullAction action = null;
// check if list full, if so, replace oldest with this one and return
	action = new EnumNetraCtTrapLogFullAction("wrap");
debug.write(this, Debug.DEBUG_LEVEL, "tableSize = " + ((SnmpMibTable)loggedTrapTable).getSize());
	// Size at or above capacity counts as full, so with the default 5000 the 5001st trap triggers
	// the full action.
	if(((SnmpMibTable)loggedTrapTable).getSize()>=loggedTrapTableSize) {
		NetraCtLoggedTrapEntryImpl nextOldEntry = null;
// get the action value, if halt, return now
		try {
			// If this read fails, action keeps its default of wrap, so the oldest entry is
			// evicted.
			action = filterEntry.getNetraCtTrapLogFullAction();
		} catch(SnmpStatusException e) {
			e.printStackTrace();
		}
		if(((Enumerated)haltAction).equals(action)) {
debug.write(this, Debug.DEBUG_LEVEL, "halt set, returning");
			return;
		}
		
// if wrap, remove oldest and add this
debug.write(this, Debug.DEBUG_LEVEL, "wrap set, wrapping");
		nextOldEntry = getOldestLogEntry();
		// Removing the entry fires the table's removal notification, and LogTableListener then
		// deletes the matching alarm row, if there is one.
		loggedTrapTable.removeEntry(nextOldEntry);
	}
// attempt to add to loggedTrapTable. remove oldest if list full
// if in wrap mode, oldest will be removed. if in halt mode, 
// already returned.
	int ndx = IDGenerator.getNewTrapIndex();
	NetraCtLoggedTrapEntryImpl loggedTrap = new NetraCtLoggedTrapEntryImpl(	
			mib, loggedTrapTable,
			trapInfo.getTrapObject().toString(),
			trapInfo.getTrapId(), trapInfo.getTrapTime(),
			ndx, trapInfo.getLogSource(), trapInfo.getLogType());
	filterEntry.addListener(loggedTrap);
	try {
		loggedTrapTable.addEntry(loggedTrap);
	} catch(SnmpStatusException e) {
		e.printStackTrace();
	}
	// Only alarm-type traps get an alarm row; the cast requires such a TrapInfo to be an
	// AlarmInfo, or a ClassCastException is thrown.
	if(((Enumerated)alarmType).equals(trapInfo.getLogType())) {
		AlarmInfo alarmInfo = (AlarmInfo)trapInfo;
		NetraCtLoggedAlarmEntryImpl loggedAlarm = 
		    new NetraCtLoggedAlarmEntryImpl(mib,
				alarmInfo.getLogSource(),
				alarmInfo.getLogType(), new Long(ndx),
				alarmInfo.getLoggedAlarmSeverity(),
				alarmInfo.getLoggedAlarmBackedUp(),
				alarmInfo.getLoggedAlarmBUObject(),
				alarmInfo.getLoggedAlarmSpecificProb(),
				alarmInfo.getLoggedAlarmRepairAct());
		try {
			loggedAlarmTable.addEntry(loggedAlarm);
			// The maps are filled only after the alarm row is added, so the listener has an alarm
			// to delete only for those traps.
			trapAlarmMap.put(loggedTrap, loggedAlarm);
			trapInfoMap.put(loggedTrap, trapInfo);
		} catch(SnmpStatusException e) {
			e.printStackTrace();
		}
	}
    }

    /**
     * Acts only on SNMP_ENTRY_REMOVED notifications for alarm-type entries; other notification
     * types and non-alarm entries are ignored.
     */
    class LogTableListener implements NotificationListener {
	public void handleNotification(Notification notif, Object handback) {
		debug.write(this, Debug.DEBUG_LEVEL, "In handleNotification");
		SnmpTableEntryNotification	notification = (SnmpTableEntryNotification)notif;
		String				notifType = notif.getType();
		NetraCtLoggedTrapEntry		loggedTrapEntry = 
		    (NetraCtLoggedTrapEntryImpl)notification.getEntry();
		if(notifType.equals(SnmpTableEntryNotification.SNMP_ENTRY_REMOVED)) {
			try {
				if(((Enumerated)alarmType).equals(loggedTrapEntry.getNetraCtTrapLogType())) {
					debug.write(this, Debug.DEBUG_LEVEL, "trap type: alarm, removing entry from alarmTable");
					loggedAlarmTable.removeEntry((NetraCtLoggedAlarmEntryImpl)trapAlarmMap.get(loggedTrapEntry));
					trapAlarmMap.remove(loggedTrapEntry);
					trapInfoMap.remove(loggedTrapEntry);
					debug.write(this, Debug.DEBUG_LEVEL, "done removing entry from alarmTable");
				}
			} catch(SnmpStatusException e) {
				e.printStackTrace();
			}
		}
	}
    }

    /**
     * Set once in the constructor; haltAction is the value that logThisTrap compares the filter
     * row's full action against.
     */
    private EnumNetraCtTrapLogType alarmType;
    private EnumNetraCtTrapLogFullAction haltAction;
    private EnumNetraCtTrapLogFullAction wrapAction;
    private Debug debug = new Debug();
}
