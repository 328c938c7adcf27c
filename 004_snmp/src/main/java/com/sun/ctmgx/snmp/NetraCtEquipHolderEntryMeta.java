/*
 * Dispatches SNMP requests on one netraCtEquipHolderEntry row to the MBean given by setInstance:
 * check, get and set pick the column from the arc at depth, and getNext steps through the sorted
 * column list, answering through get.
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

/**
 * This node maps column arcs 1 to 4 of netraCtEquipHolderEntry onto the MBean calls. setInstance
 * must run before any get, set or check, or node is null.
 */
public class NetraCtEquipHolderEntryMeta extends SnmpMibNode
    implements Serializable {

    private NetraCtEquipHolderEntryMBean node;

    public NetraCtEquipHolderEntryMeta(SnmpMib myMib) {
	// Sorting puts the arcs in order 1 to 4, which getNext relies on to find the following column.
	varList = new int[4];
	varList[0] = 4;
	varList[1] = 3;
	varList[2] = 2;
	varList[3] = 1;
	SnmpMibNode.sort(varList);
    }

    /**
     * Status 3 (badValue) covers a wrong value type, status 4 (readOnly) columns 1 to 3 and
     * status 2 (noSuchName) unknown columns.
     */
    public void check(SnmpValue x, long[] id, int depth)
	throws SnmpStatusException {

	// Only the column arc is read; the row index after it is not.
	int var = (int)id[depth];
	switch(var) {

	case 4:
	    // Only the type is tested here; the MBean's check judges the number.
	    if (x instanceof SnmpInt)
		node.checkNetraCtEquipHolderSwLoad(((SnmpInt)x).toInteger());
	    else
		throw new SnmpStatusException(SnmpStatusException.badValue);
	    break;
	case 3:
	case 2:
	case 1:
	    throw new SnmpStatusException(SnmpStatusException.readOnly);
	default:
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
    }

    public SnmpValue get(long[] id, int depth)
	throws SnmpStatusException {

	int var = (int)id[depth];
	switch(var) {

	case 4:
	    return new SnmpInt(node.getNetraCtEquipHolderSwLoad());
	case 3:
	    // Enumerated columns are sent as their integer code.
	    return new SnmpInt(node.getNetraCtEquipHolderSlotStatus());
	case 2:
	    return new SnmpString(node.getNetraCtEquipHolderAcceptableTypes());
	case 1:
	    return new SnmpInt(node.getNetraCtEquipHolderType());
	default:
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
    }

    public SnmpVarBind getNext(long[] var, int pos)
	throws SnmpStatusException {

	// With no arc at pos, it restarts from -1, below every column, so column 1 comes back.
	if (var.length <= pos)
	    return getNext(new long[] {-1}, 0);
	// E.g. var[pos] = 2 gives curr = 3: arc 3 bound to the slot status.
	int curr = SnmpMibNode.getNextIdentifier(varList, var[pos]);
	return new SnmpVarBind(new SnmpOid(curr), get(new long[] {curr, 0}, 0));
    }

    public SnmpValue set(SnmpValue x, long[] id, int depth)
	throws SnmpStatusException {

	int var = (int)id[depth];
	switch(var) {

	case 4:
	    if (x instanceof SnmpInt) {
		// The reply reads the value back from the MBean; set itself does not call check.
		node.setNetraCtEquipHolderSwLoad(((SnmpInt)x).toInteger());
		return new SnmpInt(node.getNetraCtEquipHolderSwLoad());
	    } else
		throw new SnmpStatusException(SnmpStatusException.badValue);
	case 3:
	case 2:
	case 1:
	    throw new SnmpStatusException(SnmpStatusException.readOnly);
	default:
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
    }

    protected void setInstance(NetraCtEquipHolderEntryMBean x) {
	node = x;
    }
}
