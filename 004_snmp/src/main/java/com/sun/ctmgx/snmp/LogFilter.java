/*
 * Finds the trap log configuration row that applies to a trap. getFilterEntry scans the trap log
 * table for the first row whose source string and log type both equal the trap's, and throws
 * FilterEntryNotFoundException when none matches. InterfacesImpl passes the returned row to
 * LogManager, which uses it to decide whether and how the trap is recorded.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.jdmk.Enumerated;
import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibTable;

import javax.management.snmp.SnmpStatusException;

public class LogFilter {

    TableNetraCtTrapLogTable trapLogTable;
    TrapInfo trapInfo;
    SnmpMib mib;

    public LogFilter(SnmpMib mib, TableNetraCtTrapLogTable trapLogTable) {
	this.mib = mib;
	this.trapLogTable = trapLogTable;
    }

    NetraCtTrapLogEntryImpl getFilterEntry(TrapInfo trapInfo) 
	throws FilterEntryNotFoundException {

	String logSource = trapInfo.getLogSource();
	Enumerated logType = trapInfo.getLogType();

	// Copies the untyped basic entries into a typed array; System.arraycopy throws
	// ArrayStoreException if any row is not a NetraCtTrapLogEntryImpl.
	Object snmpEntryStorageObj[] = ((SnmpMibTable)trapLogTable).getBasicEntries();
	NetraCtTrapLogEntryImpl	snmpEntryStorage[] = 
	    new NetraCtTrapLogEntryImpl[snmpEntryStorageObj.length];
	java.lang.System.arraycopy(snmpEntryStorageObj, 0, snmpEntryStorage, 0, snmpEntryStorage.length);

	debug.write(this, Debug.DEBUG_LEVEL, "Number of " 
		+ "entries in NetraCtTrapLogTable = " 
		+ snmpEntryStorage.length);

	NetraCtTrapLogEntryImpl trapLogEntry = null;

	int i = 0;
	try {
		for(i=0; i<snmpEntryStorage.length; i++) {
		    	trapLogEntry = snmpEntryStorage[i];

			debug.write(this, Debug.DEBUG_LEVEL, 
					"(" + logSource + ", " 
						+ logType.toString() + ") vs ("
					+ trapLogEntry.getNetraCtTrapLogSrc() + ", "
					+ trapLogEntry.getNetraCtTrapLogType() + ")");

			// Source is compared with String.equals and type with Enumerated.equals. The first
			// match wins, so any duplicate row after it is never consulted.
			if(	(trapLogEntry.getNetraCtTrapLogSrc().equals(logSource)) && 
				((Enumerated)trapLogEntry.getNetraCtTrapLogType()).equals(logType)) {
					break;
			}
		}
	} catch(SnmpStatusException e) {
		e.printStackTrace();
	}

	// The loop index stays below the length only when break ran; for an empty table i is 0 and the
	// exception is thrown.
	if(i<snmpEntryStorage.length) {
		return trapLogEntry;
	} else {
		throw new FilterEntryNotFoundException("log does not pass the filter");
	}
    }

    private Debug debug = new Debug();
}
