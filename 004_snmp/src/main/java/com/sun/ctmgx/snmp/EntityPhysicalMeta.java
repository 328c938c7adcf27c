/*
 * Routes SNMP requests for the physical-entity group, whose only registered arc, 1, is the table.
 * check, get and set read the arc at pos and hand arc 1 to the table from
 * node.accessEntPhysicalTable(), with pos moved forward by one; other arcs go to SnmpMibGroup.
 * getNext routes the same way, then puts arc 1 back on the front of the result so the OID is
 * relative to this group. Every arc-1 path reads node, so setInstance must run before any request.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibGroup;
import com.sun.jdmk.snmp.agent.SnmpMibNode;
import com.sun.jdmk.snmp.agent.SnmpMibTable;

import java.io.Serializable;

import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

/**
 * Class "EntityPhysicalMeta" which gives access to the managed objects
 * accessible using the SNMP protocol.
 *
 */
public class EntityPhysicalMeta
    extends SnmpMibGroup
    implements Serializable { 

    public EntityPhysicalMeta(SnmpMib myMib) {
	super();
	{ 
	    try {
		// An IllegalAccessException is rethrown unchecked, carrying only its message, so
		// construction fails.
		registerVariable(1);
	    } catch (IllegalAccessException e) {
		throw new RuntimeException(e.getMessage());
	    }
	}
    }

    public void check(SnmpValue myValue,long myOid[],int pos)
	throws SnmpStatusException {
	int varind = myOid.length;
	// An OID that ends before this group's arc cannot name a variable.
	if (pos >= varind) {
	    throw new SnmpStatusException(SnmpStatusException.noAccess);
	}
	boolean isTbl = (pos+2 == varind);
	boolean isScl = false;
	if (isTbl) {
	    isScl = (myOid[varind-1] == 0);
	} else {
	    isScl = false;
	}
	switch ((int)myOid[pos]) {
	case 1:
	    ((SnmpMibTable)node.accessEntPhysicalTable()).check(myValue,myOid,pos+1);
	    return;
	default:
	    super.check(myValue,myOid,pos);
	    return;
	}
    }
       
    public SnmpValue get(long myOid[],int pos) 
	throws SnmpStatusException {
	int varind = myOid.length;
	if (pos >= varind) {
	    throw new SnmpStatusException(SnmpStatusException.noAccess);
	}
	boolean isTbl = (pos+2 == varind);
	boolean isScl = false;
	if (isTbl) {
	    isScl = (myOid[varind-1] == 0);
	} else {
	    isScl = false;
	}
	switch ((int)myOid[pos]) {
	case 1:
	    return ((SnmpMibTable)node.accessEntPhysicalTable()).get(myOid,pos+1);
	default:
	    return super.get(myOid,pos);
	}
    }
       
    public SnmpVarBind getNext(long myOid[],int pos)
	throws SnmpStatusException {
	// An exhausted OID restarts the walk from the sentinel -1, which lies below every arc.
	if (myOid.length <= pos) {
	    return getNext(new long[]{-1},0);
	}
	int varind = (int)myOid[pos];
	SnmpVarBind res = null;
	try {
	    switch (varind) {
	    case 1:
		// Any status exception from the table, such as running past its last row, falls to the
		// catch. The catch retries with the arc after myOid[pos], and that retry sits outside the
		// try, so its own failure reaches the caller.
		res = ((SnmpMibTable)node.accessEntPhysicalTable()).getNext(myOid,pos+1);
		// The table returns an OID that starts at its own sub-arcs. Inserting 1 turns, for
		// example, 2.5 into 1.2.5.
		res.insertInOid(1);
		return res;
	    default:
		{
		    if (isSubArc(varind))
			return super.getNext(myOid,pos);

		    // Builds a scalar OID of the form id.0. When the request stops at this arc, id is
		    // varind itself; otherwise it is the next identifier after it.
		    long tmpoid[] = new long[2];
		    if (pos+1 == myOid.length)
			tmpoid[0] = varind;
		    else
			tmpoid[0] = SnmpMibNode.getNextIdentifier(varList, myOid[pos]);
		    tmpoid[1] = 0;
		    SnmpValue myval = get(tmpoid,0);
		    res = new SnmpVarBind(new SnmpOid(tmpoid),myval);
		    return res;
		}
	    }
	} catch (SnmpStatusException x) {
	    // The next is not in this group but possibly in the next one
	    return getNext(new long[]{SnmpMibNode.getNextIdentifier(varList, myOid[pos])},0);
	}
    }
       
    public SnmpValue set(SnmpValue myValue,long myOid[],int pos) 
	throws SnmpStatusException {
	int varind = myOid.length;
	if (pos >= varind) {
	    throw new SnmpStatusException(SnmpStatusException.noAccess);
	}
	boolean isTbl = (pos+1 == varind-1);
	boolean isScl = false;
	if (isTbl) {
	    isScl = (myOid[varind-1] == 0);
	} else {
	    isScl = false;
	}
	switch ((int)myOid[pos]) {
	case 1:
	    // Routes the same way as check, so a write that check accepted reaches the same table.
	    return ((SnmpMibTable)node.accessEntPhysicalTable()).set(myValue,myOid,pos+1);
	default:
	    return super.set(myValue,myOid,pos);
	}
    }
       
    protected void setInstance(EntityPhysicalMBean instance){
	node = instance;
    }

    private EntityPhysicalMBean node;
}
