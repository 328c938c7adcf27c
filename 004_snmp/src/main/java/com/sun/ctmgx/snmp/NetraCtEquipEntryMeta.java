/*
 * Routes SNMP requests on the equipment entry's columns 1 to 7 to a NetraCtEquipEntryMBean. get,
 * check and set switch on id[depth]. getNext walks the sorted column ids in varList and reads each
 * one through get. The column ids map as: 1 admin status, 2 location, 3 oper status, 4 vendor, 5
 * version, 6 user label, 7 alarm severity index. Columns 3, 4 and 5 can only be read: check and
 * set throw status 4 for them.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibNode;

import java.io.Serializable;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class NetraCtEquipEntryMeta extends SnmpMibNode
    implements Serializable {

    /**
     * Every get, check and set goes through this, so setInstance must be called first, or those
     * calls throw NullPointerException.
     */
    private NetraCtEquipEntryMBean node;

    /**
     * myMib is unused. The ids are filled in descending order and then sorted, so
     * getNextIdentifier sees them as 1 to 7 in ascending order.
     */
    public NetraCtEquipEntryMeta(SnmpMib myMib) {
	varList = new int[7];
	varList[0] = 7;
	varList[1] = 6;
	varList[2] = 5;
	varList[3] = 4;
	varList[4] = 3;
	varList[5] = 2;
	varList[6] = 1;
	SnmpMibNode.sort(varList);
    }

    /**
     * Rejects a value whose SNMP type does not fit the column with badValue, then lets the MBean
     * check the value itself.
     */
    public void check(SnmpValue x, long[] id, int depth)
	throws SnmpStatusException {

	int var = (int)id[depth];
	switch(var) {

	case 7:
	    if (x instanceof SnmpInt)
		node.checkNetraCtEquipAlarmSeverityIndex(((SnmpInt)x).toInteger());
	    else
		throw new SnmpStatusException(SnmpStatusException.badValue);
	    break;
	case 6:
	    if (x instanceof SnmpString)
		node.checkNetraCtEquipUserLabel(((SnmpString)x).toString());
	    else
		throw new SnmpStatusException(SnmpStatusException.badValue);
	    break;
	case 5:
	    throw new
		SnmpStatusException(4);
	case 4:
	    throw new
		SnmpStatusException(4);
	case 3:
	    throw new
		SnmpStatusException(4);
	case 2:
	    if (x instanceof SnmpString)
		node.checkNetraCtEquipLocation(((SnmpString)x).toString());
	    else
		throw new SnmpStatusException(SnmpStatusException.badValue);
	    break;
	case 1:
	    if (x instanceof SnmpInt) {
		try {
		    // An integer outside the admin-status enumeration makes the enum constructor throw,
		    // and that is mapped to badValue.
		    node.checkNetraCtEquipAdminStatus(new EnumNetraCtEquipAdminStatus(((SnmpInt)x).toInteger()));
		} catch (IllegalArgumentException ex) {
		    throw new SnmpStatusException(SnmpStatusException.badValue);
		}
	    } else
		throw new SnmpStatusException(SnmpStatusException.badValue);
	    break;
	default:
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
    }

    public SnmpValue get(long[] id, int depth)
	throws SnmpStatusException {

	int var = (int)id[depth];
	switch(var) {

	case 7:
	    return new SnmpInt(node.getNetraCtEquipAlarmSeverityIndex());
	case 6:
	    return new SnmpString(node.getNetraCtEquipUserLabel());
	case 5:
	    // The version string is parsed as an OID, so the default "0.0" is sent as OID 0.0.
	    return new SnmpOid(node.getNetraCtEquipVersion());
	case 4:
	    return new SnmpString(node.getNetraCtEquipVendor());
	case 3:
	    return new SnmpInt(node.getNetraCtEquipOperStatus());
	case 2:
	    return new SnmpString(node.getNetraCtEquipLocation());
	case 1:
	    return new SnmpInt(node.getNetraCtEquipAdminStatus());
	default:
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
    }

    /**
     * When pos runs past the given OID, the walk restarts from -1, which yields column 1.
     * Otherwise it moves to the next larger id, e.g. 3 gives 4, and returns a varbind for vendor
     * under OID "4".
     */
    public SnmpVarBind getNext(long[] var, int pos)
	throws SnmpStatusException {

	int curr;

	if (var.length <= pos)
	    return getNext(new long[] {-1}, 0);
	curr = SnmpMibNode.getNextIdentifier(varList, var[pos]);
	SnmpValue val = null;
	try {
	    switch(curr) {

	    default:
		// Calls get with a two-element array at depth 0, so only curr is read.
		val = get(new long[] {curr, 0}, 0);
		return new SnmpVarBind(new SnmpOid(curr), val);
	    }	
	} catch (SnmpStatusException sse) {
	    throw sse;
	}
    }

    /**
     * Stores the value through the MBean and then answers with the value read back, so the reply
     * shows what was actually stored.
     */
    public SnmpValue set(SnmpValue x, long[] id, int depth)
	throws SnmpStatusException {

	int var = (int)id[depth];
	switch(var) {

	case 7:
	    if (x instanceof SnmpInt) {
		node.setNetraCtEquipAlarmSeverityIndex(((SnmpInt)x).toInteger());
		return new SnmpInt(node.getNetraCtEquipAlarmSeverityIndex());
	    } else
		throw new SnmpStatusException(SnmpStatusException.badValue);
	case 6:
	    if (x instanceof SnmpString) {
		node.setNetraCtEquipUserLabel(((SnmpString)x).toString());
		return new SnmpString(node.getNetraCtEquipUserLabel());
	    }
	    else
		throw new SnmpStatusException(SnmpStatusException.badValue);
	case 5:
	    throw new
		SnmpStatusException(4);
	case 4:
	    throw new
		SnmpStatusException(4);
	case 3:
	    throw new
		SnmpStatusException(4);
	case 2:
	    if (x instanceof SnmpString) {
		node.setNetraCtEquipLocation(((SnmpString)x).toString());
		return new SnmpString(node.getNetraCtEquipLocation());
	    }
	    else
		throw new SnmpStatusException(SnmpStatusException.badValue);
	case 1:
	    if (x instanceof SnmpInt) {
		try {
		    node.setNetraCtEquipAdminStatus(new EnumNetraCtEquipAdminStatus(((SnmpInt)x).toInteger()));
		} catch (IllegalArgumentException ex) {
		    throw new SnmpStatusException(SnmpStatusException.badValue);
		}
		return new SnmpInt(node.getNetraCtEquipAdminStatus());
	    } else
		throw new SnmpStatusException(SnmpStatusException.badValue);
	default:
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
    }

    /**
     * Binds this meta node to the row it serves.
     */
    protected void setInstance(NetraCtEquipEntryMBean x) {
	node = x;
    }
}
