package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMibNode;
import com.sun.jdmk.snmp.agent.SnmpMibTable;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

/*
 * This class is used for representing META data associated to the 
 * group Interfaces.
 * This class is used by the SNMP agent; an instance of this class is
 * embedded into an SnmpMib, and handles all the snmp requests for 
 * variables of this group.
 */

public class InterfacesMeta extends com.sun.jdmk.snmp.agent.SnmpMibGroup implements java.io.Serializable {

/**
 * Constructor for the "Interfaces" group.
 */	 
    public InterfacesMeta(com.sun.jdmk.snmp.agent.SnmpMib myMib) {
	try {
	    // getNextIdentifier walks the registered arcs, so both the table (2) and ifNumber (1) must
	    // be listed.
	    registerVariable(2);
	    registerVariable(1);
	} catch(IllegalAccessException e) {
	    throw new RuntimeException(e.getMessage());
	} 
    }

    public void check(SnmpValue x, long id[], int depth) throws  SnmpStatusException {

	int length = id.length;
	boolean getNext;
	if(depth >= length) throw new  SnmpStatusException (SnmpStatusException.noAccess);
	// getNext is true only when the id ends in <arc>.0 with exactly two sub-identifiers left. Any
	// other shape leaves it true here.
	if(depth+2 == length) getNext = (id[length - 1] == 0);
	else getNext = true;

	switch((int)id[depth]) {
	case 1:
	    // ifNumber is read-only. A malformed instance gives noSuchName and a well-formed one gives
	    // readOnly.
	    if (!getNext) throw new SnmpStatusException(SnmpStatusException.noSuchName);
	    throw new SnmpStatusException(SnmpStatusException.readOnly);
	case 2:
	    ((SnmpMibTable)node.accessIfTable()).check(x, id, depth + 1);
	    break;
	default:
	    super.check(x, id, depth);
	}
    }

    public SnmpValue get(long id[], int depth) throws  SnmpStatusException {

	int length = id.length;
	boolean getNext;
	if(depth >= length) throw new  SnmpStatusException (SnmpStatusException.noAccess);
	// Here the default is false, so only an id ending in <arc>.0 returns the ifNumber value.
	if(depth+2 == length) getNext = (id[length - 1] == 0);
	else getNext = false;

	switch((int)id[depth]) {
	case 1:
	    if(!getNext) {throw new SnmpStatusException(SnmpStatusException.noSuchName); }
	    else { return new SnmpInt(node.getIfNumber()); }
	case 2:
	    return ((SnmpMibTable)node.accessIfTable()).get(id, depth + 1);
	default:
	    return super.get(id, depth);
	}
    }

    public SnmpVarBind getNext(long id[], int depth) throws  SnmpStatusException {
	// A request ending at the group restarts from arc -1, which is below every registered arc.
	if(id.length<=depth){long[] id2 = new long[1]; id2[0]=-1;  return getNext(id2,0);}
	int currentVar = (int)id[depth];
	try{
	switch(currentVar) {

	case 2:
	    SnmpVarBind var = ((SnmpMibTable)node.accessIfTable()).getNext(id, depth + 1);
	    // The table answers relative to its own arc, so 2 is prepended to make the OID relative to
	    // this group.
	    var.insertInOid(2);
	    return var;
	default:
	    if(super.isSubArc(currentVar)) return super.getNext(id, depth);
	    else {
		long id2[] = new long[2];
		int ind=0;
		// If the request ends at this arc, its own .0 instance is returned. Otherwise the next
		// registered arc's .0 instance is returned.
		if (depth+1==id.length) id2[ind++] = currentVar;
		else id2[ind++] = SnmpMibNode.getNextIdentifier(varList, id[depth]);
		id2[ind++]=0;
		return new SnmpVarBind(new SnmpOid(id2),get(id2,0));
	    }
	}
	}catch(SnmpStatusException e) {
	    // Any failure under the current arc, such as running past the last table row, retries from
	    // the next registered arc.
	    long id3[] = new long[1];
	    id3[0] = SnmpMibNode.getNextIdentifier(varList, (long)((long)id[depth]));
	    SnmpVarBind bind = getNext(id3, 0);
	    return bind;
	}
    }

    public SnmpValue set(SnmpValue x, long id[], int depth) throws  SnmpStatusException {

	int length = id.length;
	boolean getNext;
	if(depth >= length) throw new  SnmpStatusException (SnmpStatusException.noAccess);
	// This uses the same instance rule as check: only <arc>.0 with exactly two sub-identifiers
	// left sets getNext from the last value.
	if(depth == length-2) getNext = (id[length - 1] == 0);
	else getNext = true;

	switch((int)id[depth]) {
	case 1:
	    if(!getNext) {throw new SnmpStatusException(SnmpStatusException.noSuchName); }
	    else throw new SnmpStatusException(SnmpStatusException.readOnly);
	case 2:
	    return ((SnmpMibTable)node.accessIfTable()).set(x, id, depth + 1);
	default:
	    return super.set(x, id, depth);
	}
    }


    /**
     * Accessor for the node in the MIB which is implemented by this group.
     * The node of type {@link com.sun.ctmgx.snmp.InterfacesMBean} represents
     * the managed object instance for this group; it allows to get/set the 
     * values of accessible variables in the group.
     */
    protected void setInstance(InterfacesMBean var) {
	node = var;
    }

    private InterfacesMBean node;
}
