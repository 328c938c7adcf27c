package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibGroup;
import com.sun.jdmk.snmp.agent.SnmpMibNode;

import java.io.Serializable;

import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpTimeticks;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

/**
 * The "IfMIBObjects" group is used for MIB tree traversal purposes.
 */
 //
 // Internal intermediary class between Adaptor (here, SNMP) and
 // IfMIBObjectsMBean class.
 //
public class IfMIBObjectsMeta extends SnmpMibGroup implements Serializable {
    
    
    // Constructor for the "IfMIBObjects" group.
    public IfMIBObjectsMeta(SnmpMib myMib) {
	try {
	    // Variable 5 is the only leaf registered in this group. If registration fails, the
	    // constructor throws RuntimeException and the group is not built.
	    registerVariable(5L);
	} catch (IllegalAccessException e) {
	    throw new RuntimeException(e.getMessage());
	}
    } 
    
    
    
    private  IfMIBObjectsMBean node;
    

    protected void setInstance(IfMIBObjectsMBean var) {
	node = var;
    }

    
    /** 
     * Checks whether a new attribute value is valid for a managed object "IfMIBObjects".
     * @param value The new value to be checked.
     * @param oid The oid of the variable whose value is going to be checked.
     * @param pos The position of the variable identifier in 'oid'.
     * @exception SnmpStatusException if the variable is read-only or is not a
     * member of that group.
     */
    public void check(SnmpValue value, long [] oid, int pos)
        throws SnmpStatusException {
        
	boolean scalar;
	// Get the variable identifier 
	// ----------------------------
	final int length = oid.length;
        
	// An OID that ends before the variable id is reported as noAccess.
	if (pos >= length)
	    throw new SnmpStatusException(SnmpStatusException.noAccess);
        
	// A scalar instance is the id followed by 0, for example 5.0. Any other length counts as
	// scalar here, so a write to 5 or 5.0.1 still gets readOnly.
	if (pos + 2 == length)
	    scalar = ((oid[length-1] == 0) ? true : false );
	else 
	    scalar = true;
        
        
        // Checking
        // ---------
        switch((int) oid[pos]) {
            
            //-----------------------------------------------------------------
            // Attributes "ro" from object "IfMIBObjects"
            //-----------------------------------------------------------------
        case 5:
	    if (scalar) 
		throw new SnmpStatusException(SnmpStatusException.readOnly); 
	    else 
		throw new SnmpStatusException(SnmpStatusException.noSuchName); 
	    
        default:
	    // Ids other than 5 are handled by SnmpMibGroup.
	    super.check(value, oid, pos);
	    return;
	}
    }
    
    
    // Get the value of a scalar variable
    // ----------------------------------
    public SnmpValue get(long [] oid, int pos)
        throws SnmpStatusException {
        
	boolean scalar;
	// Get the variable identifier 
	// ----------------------------
 	final int length = oid.length;
 
 	if (pos >= length)
 	    throw new SnmpStatusException(SnmpStatusException.noAccess);
 
 	// Unlike check and set, get answers only the exact form 5.0; any other length gives
 	// noSuchName.
 	if (pos + 2 == length)
 	    scalar = ((oid[length-1] == 0) ? true : false );
 	else 
 	    scalar = false;
 	
 	switch ((int) oid[pos]) {
            // Attributes "ro" for alias name "IfMIBObjects"
 	    case 5: 
	        if (scalar) 
		    return (new SnmpTimeticks((long) node.getIfTableLastChange().longValue()));
	        else 
		    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
	    
	    default:
		return super.get(oid, pos);
	} 		
    }
    
    
    // Get the value of the "next" variable
    // ----------------------------------------
    public SnmpVarBind getNext(long [] oid, int pos)
        throws SnmpStatusException {
        
        SnmpValue v = null;
        long            varid;
        // Past the end of the oid: restart from the first variable
        if (oid.length <= pos)  return getNext(new long[] {-1},0);
        
	int leaf = (int) oid[pos];
        // Get the (next) variable identifier
        // ---------------------------------
        try {
            
	    switch (leaf) {
                
            default: 
		// Sub-arcs are walked by SnmpMibGroup.
		if (isSubArc(leaf)) {
		    return super.getNext(oid, pos);
                }
		long [] newoid = new long[2];
		// If the OID ends at this id, its own instance is tried (5 gives 5.0); otherwise the next
		// registered id is tried.
		if (pos+1 == oid.length) {
		    newoid[0] = leaf;
                } else {
                    varid = SnmpMibNode.getNextIdentifier(varList, oid[pos]);
		    newoid[0] = varid;
		}
		newoid[1] = 0;
		v = get(newoid, 0);
		return new SnmpVarBind(new SnmpOid(newoid), v);
		
	    }
	} catch(SnmpStatusException e) {	
	    // If the read fails, the walk moves on to the next registered id and tries again.
	    varid = SnmpMibNode.getNextIdentifier(varList, oid[pos]);
	    return getNext(new long[]{varid}, 0);
	}	
    }
    
    //---------------------------------------
    // SNMP Set request
    //---------------------------------------
    public SnmpValue set(SnmpValue value, long [] oid, int pos)
        throws SnmpStatusException {
        
        final int length = oid.length;
        boolean        scalar;
        
        if (pos >= length)
	    throw new SnmpStatusException(SnmpStatusException.noAccess);
        
	// Same scalar rule as check: only 5.0 or any length other than pos + 2 gets readOnly.
	if (pos == length - 2)
	    scalar = ((oid[length-1] == 0) ? true : false);
        else 
           scalar = true;
        
        switch((int) oid[pos]) {
            // Attributes "ro" from object "IfMIBObjects"
            // ---------------------------------------
        case 5:
	    if (scalar) 
		throw new SnmpStatusException(SnmpStatusException.readOnly);
	    else
		throw new SnmpStatusException(SnmpStatusException.noSuchName);
        default:
	    // Ids other than 5 are handled by SnmpMibGroup.
	    return super.set(value, oid, pos);
        }

    }
}
