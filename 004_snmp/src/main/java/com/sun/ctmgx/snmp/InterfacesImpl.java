/*
 * Extends the interfaces group so rows can be added and removed while ifNumber follows the row
 * count. It also builds variable-binding lists that describe one row, and it sends and logs traps.
 * sendThisV2Trap relies on three collaborators that start as null, so setTrapManager, setLogFilter
 * and setLogManager must be called before it.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.util.Vector;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpVarBind;

public class InterfacesImpl extends Interfaces implements java.io.Serializable {

    SnmpMib mib;

// Trap Manager, log manager and filter.
    TrapManager trapManager = null;
    LogManager logManager = null;
    LogFilter logFilter = null;

    public InterfacesImpl(SnmpMib myMib) {
	super(myMib);
	this.mib = myMib;
	// Overrides the base class's starting value of 1, so an empty table reports 0.
	IfNumber = new Integer(0);
    }

    public InterfacesImpl(SnmpMib myMib, MBeanServer server) {
	super(myMib, server);
	this.mib = myMib;
	IfNumber = new Integer(0);
    }

    void addIfEntry(IfEntryImpl ifEntry) {
	debug.write(this, Debug.DEBUG_LEVEL, "\tadding ifEntry");
	try {
	    IfTable.addEntry(ifEntry);
	    // Incremented only after addEntry returns; if addEntry throws, the count is left
	    // unchanged.
	    IfNumber = new Integer(IfNumber.intValue() + 1);
	} catch (SnmpStatusException e) {
	    e.printStackTrace();
	}
    }

    public SnmpMib getMib() {
	return mib;
    }

    /**
     * Reads the index, admin status and oper status from the entry and delegates to the
     * three-value overload.
     */
    Vector getVBList(IfEntryImpl ifEntry) 
	throws SnmpStatusException {
	return getVBList(	ifEntry.getIfIndex(), 
				ifEntry.getIfAdminStatus(), 
				ifEntry.getIfOperStatus());
    }

    /**
     * Returns a Vector of three SnmpVarBind objects in the fixed order index, admin status, oper
     * status, each named by its column OID plus the row index.
     */
    Vector getVBList(	Integer ifIndexValue, 
			EnumIfAdminStatus ifAdminStatusValue, 
			EnumIfOperStatus ifOperStatusValue) 
	throws SnmpStatusException {

	SnmpInt 	ifIndex = new SnmpInt(ifIndexValue);
	SnmpInt 	ifAdminStatus = new SnmpInt(ifAdminStatusValue);
	SnmpInt 	ifOperStatus = new SnmpInt(ifOperStatusValue);

	SnmpOid 	ifIndexOid = new SnmpOid("1.3.6.1.2.1.2.2.1.1");
	SnmpOid 	ifAdminStatusOid = new SnmpOid("1.3.6.1.2.1.2.2.1.7");
	SnmpOid 	ifOperStatusOid = new SnmpOid("1.3.6.1.2.1.2.2.1.8");

	// Each of the three column OIDs gets the index appended. For
	// example, index 3 gives 1.3.6.1.2.1.2.2.1.7.3.
	ifIndexOid.append(ifIndex.intValue());
	ifAdminStatusOid.append(ifIndex.intValue());
	ifOperStatusOid.append(ifIndex.intValue());

	SnmpVarBind[] vbList = new SnmpVarBind[3];

	vbList[0] = new SnmpVarBind(ifIndexOid, ifIndex);	
	vbList[1] = new SnmpVarBind(ifAdminStatusOid, ifAdminStatus);	
	vbList[2] = new SnmpVarBind(ifOperStatusOid, ifOperStatus);	

	Vector l = new Vector();
	l.add(vbList[0]);
	l.add(vbList[1]);
	l.add(vbList[2]);

	return l;
    }

    void removeIfEntry(IfEntryImpl ifEntry) {
	debug.write(this, Debug.DEBUG_LEVEL, "\tremoving ifEntry");
	IfTable.removeEntry(ifEntry);
	// Lowers the count after the row is removed, mirroring the increment in addIfEntry.
	IfNumber = new Integer(IfNumber.intValue() - 1);
    }

    void sendThisV2Trap(TrapInfo trapInfo) {
	// The trap is sent first, whatever the filter says. It is logged only when the log filter
	// finds a matching trap log row; otherwise the FilterEntryNotFoundException is only written at
	// debug level.
	trapManager.sendThisV2Trap(trapInfo);
	try {
	    NetraCtTrapLogEntryImpl filterEntry = 
		logFilter.getFilterEntry(trapInfo);
	    logManager.logThisTrap(filterEntry, trapInfo);
	} catch (FilterEntryNotFoundException e) {
	    debug.write(this, Debug.DEBUG_LEVEL, "Filter not set for this trap");
	}
    }

    void setLogFilter(LogFilter filter) {
	this.logFilter = filter;
    }

    void setLogManager(LogManager manager) {
	this.logManager = manager;
    }

    void setTrapManager(TrapManager manager) {
	this.trapManager = manager;
    }

    private Debug debug = new Debug();
}
