/*
 * Serves one row of the physical-entity table over SNMP. Column arcs 2 through 7 map to getters on
 * the bound EntPhysicalEntryMBean, and the results are wrapped as SnmpString, SnmpOid or SnmpInt.
 * get and getNext read through the node field, so setInstance must run before any read, or a
 * NullPointerException follows. check and set reject every arc, so SNMP writers cannot change the
 * row. getNext walks the sorted varList to find the next column and hands the read to get.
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
 * Class "EntPhysicalEntryMeta" which gives access to the managed objects
 * accessible using the SNMP protocol.
 *
 */
public class EntPhysicalEntryMeta
    extends SnmpMibNode
    implements Serializable { 

    public EntPhysicalEntryMeta(SnmpMib myMib) {
	super();
	// varList holds the column arcs that getNext may step through. Arc 1 is left out, so a walk
	// never lands on it.
	varList = new int[6];
	varList[0] = 7;
	varList[1] = 6;
	varList[2] = 5;
	varList[3] = 4;
	varList[4] = 3;
	varList[5] = 2;
	// Sorting puts the arcs in ascending order, 2 to 7, which the next-identifier lookup in
	// getNext depends on.
	SnmpMibNode.sort(varList);
    }

    public void check(SnmpValue myValue,long myOid[],int pos)
	throws SnmpStatusException {
	// Arc 1 yields noAccess, arcs 2 to 7 yield read-only, and anything else yields noSuchName, so
	// validation fails for every column before set is reached.
	switch ((int)myOid[pos]) {
	case 1:
	    throw new SnmpStatusException(SnmpStatusException.noAccess);
	case 2:
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	case 3:
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	case 4:
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	case 5:
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	case 6:
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	case 7:
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	default:
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
    }

    public SnmpValue get(long myOid[],int pos) 
	throws SnmpStatusException {
	switch ((int)myOid[pos]) {
	case 1:
	    // Arc 1 has no value here, so reading it raises a status exception instead of returning
	    // data.
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	case 2:
	    return new SnmpString(node.getEntPhysicalDescr());
	case 3:
	    return new SnmpOid(node.getEntPhysicalVendorType());
	case 4:
	    return new SnmpInt(node.getEntPhysicalContainedIn());
	case 5:
	    return new SnmpInt(node.getEntPhysicalClass());
	case 6:
	    return new SnmpInt(node.getEntPhysicalParentRelPos());
	case 7:
	    return new SnmpString(node.getEntPhysicalName());
	default:
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
    }
       
    public SnmpVarBind getNext(long myOid[],int pos)
	throws SnmpStatusException {
	// An OID that ends at this node is treated as a request for the first column. The sentinel -1
	// lies below every arc, so the lookup returns 2.
	if (myOid.length <= pos) {
	    return getNext(new long[]{-1},0);
	}
	// Example: a myOid[pos] of 4 gives a varind of 5, the next arc in varList.
	int varind = SnmpMibNode.getNextIdentifier(varList, myOid[pos]);
	SnmpVarBind res = null;
	try {
	    switch (varind) {
	    case 1:
	    default:
		// get reads index 0 of this two-element array, so only varind matters, and the returned
		// binding's OID is the single arc varind.
		SnmpValue myval = get(new long[]{varind,0},0);
		res = new SnmpVarBind(new SnmpOid(varind),myval);
	    }
	} catch (SnmpStatusException x) {
	    // Status failures, including a lookup past arc 7, reach the caller unchanged.
	    throw x;
	}
	return res;
    }
       
    public SnmpValue set(SnmpValue myValue,long myOid[],int pos) 
	throws SnmpStatusException {
	// Mirrors check, so a set request gets the same status as its validation step.
	switch ((int)myOid[pos]) {
	case 1:
	    throw new SnmpStatusException(SnmpStatusException.noAccess);
	case 2:
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	case 3:
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	case 4:
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	case 5:
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	case 6:
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	case 7:
	    throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
	default:
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
    }
       
    protected void setInstance(EntPhysicalEntryMBean instance){
	node = instance;
    }

    private EntPhysicalEntryMBean node;
}
