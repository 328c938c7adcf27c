/*
 * Adapts SNMP requests on one ifEntry row to an IfEntryMBean set through setInstance, addressing
 * the 22 columns by the identifier at oid[pos]. get converts each attribute to its SNMP type,
 * getNext steps to the next column through the sorted varList, and check and set accept writes
 * only to column 7, the admin status. Every other known column is read-only and any unknown
 * identifier gives noSuchName. setInstance has to be called before check, get, getNext or set,
 * because each of them dereferences the node.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibNode;

import java.io.Serializable;

import javax.management.snmp.SnmpCounter;
import javax.management.snmp.SnmpGauge;
import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpTimeticks;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

/**
 * The "IfEntry" group is used for MIB tree traversal purposes.
 */
 //
 // Internal intermediary class between Adaptor (here, SNMP) and
 // IfEntryMBean class.
 //
public class IfEntryMeta extends SnmpMibNode implements Serializable {
    
    
    // Constructor for the "IfEntry" group.
    public IfEntryMeta(SnmpMib myMib) {
        // Lists every column identifier from 1 to 22; the order written here does not matter
        // because the sort below puts them in ascending order for getNextIdentifier.
        varList = new int[ 22 ];

        varList[0] = 22;
        varList[1] = 21;
        varList[2] = 20;
        varList[3] = 19;
        varList[4] = 18;
        varList[5] = 17;
        varList[6] = 16;
        varList[7] = 9;
        varList[8] = 15;
        varList[9] = 14;
        varList[10] = 8;
        varList[11] = 7;
        varList[12] = 13;
        varList[13] = 12;
        varList[14] = 6;
        varList[15] = 11;
        varList[16] = 5;
        varList[17] = 4;
        varList[18] = 10;
        varList[19] = 3;
        varList[20] = 2;
        varList[21] = 1;
        SnmpMibNode.sort(varList);
    } 
    
    
    
    /**
     * Row object that answers all requests; null until setInstance runs.
     */
    private  IfEntryMBean node;
    

    protected void setInstance(IfEntryMBean var) {
	node = var;
    }

    
    /** 
     * Checks whether a new attribute value is valid for a managed object "IfEntry".
     * @param value The new value to be checked.
     * @param oid The oid of the variable whose value is going to be checked.
     * @param pos The position of the variable identifier in 'oid'.
     * @exception SnmpStatusException if the new value is invalid for this variable,
     * if the variable is read-only, or if the variable is not a member of that group.
     */
    public void check(SnmpValue value, long [] oid, int pos)
        throws SnmpStatusException {
        
        // Only oid[pos] is read, so pos must index inside oid, and any instance part after it is
        // ignored.
        long	varid;

        // Get the variable identifier
        // ----------------------------
        varid = oid[pos];

        
        // Checking
        // ---------
        switch((int) varid) {
            
        case 7:  // attribute rw, id=7
	    // A write to ifAdminStatus must arrive as an SnmpInt; any other SNMP type, or an integer
	    // the EnumIfAdminStatus constructor rejects with IllegalArgumentException, is reported as
	    // badValue.
	    if (value instanceof SnmpInt) {
	        try {
		    EnumIfAdminStatus x = new EnumIfAdminStatus(((SnmpInt)value).toInteger());
		    // The node decides last; IfEntry's own checker accepts every value, so only a subclass
		    // override can reject one here.
		    node.checkIfAdminStatus(x);
		    return;
		} catch(IllegalArgumentException e) {
		    throw new SnmpStatusException(SnmpStatusException.badValue);
		}
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            
            //-----------------------------------------------------------------
            // Attributes "ro" from object "IfEntry"
            //-----------------------------------------------------------------
        case 1: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
        case 2: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 3: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 4: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 5: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
	}
	case 6: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 8: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 9: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 10: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 11: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 12: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 13: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 14: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 15: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 16: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 17: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 18: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 19: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 20: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 21: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 22: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
        
        // Identifiers outside 1 to 22, such as 0 or 23, are not columns of this row.
        default: 
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }            
    }
  
    
    // Get the value of a scalar variable
    // ----------------------------------
    public SnmpValue get(long [] oid, int pos)
        throws SnmpStatusException {
        
	long varid;
        
        // Get the variable identifier
        // ---------------------------
	varid = oid[pos];
	
	// Each column maps to a fixed SNMP type: counts 10 to 20 become SnmpCounter, speed 5 and queue
	// length 21 SnmpGauge, last change 9 SnmpTimeticks, description 2 and physical address 6
	// SnmpString, ifSpecific 22 an SnmpOid, and the integer and enumerated columns SnmpInt.
	switch ((int) varid) {
	    
            
            // Attributes rw, id=7
	case 7: return (new  SnmpInt( (int) node.getIfAdminStatus().intValue()));
	    
	    //-----------------------------------------------------------------
            // Attributes "ro" for alias name "IfEntry"
            //-----------------------------------------------------------------
	    
	case 1: return (new SnmpInt((int) node.getIfIndex().intValue()));
	    
	case 2: return (new SnmpString((String) node.getIfDescr()));
	    
	case 3: return (new SnmpInt((int) node.getIfType().intValue()));
	    
	case 4: return (new SnmpInt((int) node.getIfMtu().intValue()));
	    
	// Speed is reported as a gauge, a level that can go up or down, not as a wrapping counter.
	case 5: return (new SnmpGauge((long) node.getIfSpeed().longValue()));
	    
	// The Byte array becomes an octet string; with the IfEntryImpl defaults that is six zero
	// bytes.
	case 6: return (new SnmpString((Byte[]) node.getIfPhysAddress()));
	    
	case 8: return (new SnmpInt((int) node.getIfOperStatus().intValue()));
	    
	// Last change is reported in time ticks; IfEntryImpl starts it at 0.
	case 9: return (new SnmpTimeticks((long) node.getIfLastChange().longValue()));
	    
	case 10: return (new SnmpCounter((long) node.getIfInOctets().longValue()));
	    
	case 11: return (new SnmpCounter((long) node.getIfInUcastPkts().longValue()));
	    
	case 12: return (new SnmpCounter((long) node.getIfInNUcastPkts().longValue()));
	    
	case 13: return (new SnmpCounter((long) node.getIfInDiscards().longValue()));
	    
	case 14: return (new SnmpCounter((long) node.getIfInErrors().longValue()));
	    
	case 15: return (new SnmpCounter((long) node.getIfInUnknownProtos().longValue()));
	    
	case 16: return (new SnmpCounter((long) node.getIfOutOctets().longValue()));
	    
	case 17: return (new SnmpCounter((long) node.getIfOutUcastPkts().longValue()));
	    
	case 18: return (new SnmpCounter((long) node.getIfOutNUcastPkts().longValue()));
	    
	case 19: return (new SnmpCounter((long) node.getIfOutDiscards().longValue()));
	    
	case 20: return (new SnmpCounter((long) node.getIfOutErrors().longValue()));
	    
	case 21: return (new SnmpGauge((long) node.getIfOutQLen().longValue()));
	    
	// IfSpecific is kept as a dotted string and parsed into an OID on each read.
	case 22: return (new SnmpOid((String) node.getIfSpecific()));
	
	default: 
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }		
    }
    
    
    // Get the value of the "next" variable
    // ----------------------------------------
    public SnmpVarBind getNext(long [] oid, int pos)
        throws SnmpStatusException {
        
        SnmpValue	v = null;
        long            varid;
        
        // Past the end of the oid: restart from the first variable
        if (oid.length <= pos)  return getNext(new long[] {-1},0);
        

        // getNextIdentifier picks from varList the column after oid[pos], so 7 leads to 8; the
        // restart above passes -1, so a request past the end of the oid begins at column 1.
        varid = SnmpMibNode.getNextIdentifier(varList, oid[pos]);

        // Get the (next) variable identifier
        // ---------------------------------
        try {
            
            switch ((int) varid) {
                
                
                //-----------------------------------------------------------------
                // Attributes "rw" from object "IfEntry"
                //-----------------------------------------------------------------
                
            case 7:    // attribute rw, id=7
                // Builds the same value get returns for column 7.
                v =  new SnmpInt( (int) node.getIfAdminStatus().intValue());
                return new SnmpVarBind(new SnmpOid(varid), v);
                
                
                //-----------------------------------------------------------------
                // Attributes "ro" from object "IfEntry"
                //-----------------------------------------------------------------

		default: 
		    // Other columns are read through get with a two-element OID ending in 0, so get finds
		    // the id at position 0; the returned binding's OID holds only the column id, without
		    // that 0.
		    long [] newoid = new long[] {varid,0};
		    v = get(newoid, 0);
		    return new SnmpVarBind(new SnmpOid(varid), v);
		    
		}
        } catch(SnmpStatusException e) {
	    // Exceptions from get reach the caller unchanged, with no retry at a later column.
	    throw e;
	}    
    }
    
    //---------------------------------------
    // SNMP Set request
    //---------------------------------------
    public SnmpValue set(SnmpValue value, long [] oid, int pos)
        throws SnmpStatusException {
        
        SnmpValue 	v;
        EnumIfAdminStatus x;
        long            varid;
        
        // Get the variable identifier
        // ----------------------------
        varid = oid[pos];
        
        
        // Set the variable
        // ----------------
        switch ((int) varid) {
            
            //-----------------------------------------------------------------
            // Attributes "rw" from object "IfEntry"
            //-----------------------------------------------------------------
        case 7:  // attribute rw, id=7
	    // Same type and value rules as check, but the node's checker is not called; the value is
	    // stored and then read back through the getter, so the reply reports what the node
	    // actually holds after the set.
	    if (value instanceof SnmpInt) {
	        try {
		    x = new EnumIfAdminStatus(((SnmpInt)value).toInteger());
		    // Set the new value (no checking performed)
		    node.setIfAdminStatus(x);
		} catch(IllegalArgumentException e) {
		    throw new SnmpStatusException(SnmpStatusException.badValue);
		}

		// Get the new value (this value is more trustable)
		x = node.getIfAdminStatus();

		// build new value
		v = new SnmpInt ((int) x.intValue());
		
		// return the new value
		return v;
            } else {
                // Non-integer values are refused before the node is touched.
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            
	    
	    // Attributes "ro" from object "IfEntry"
	    // ---------------------------------------
	case 1: {
            // Read-only columns reject writes with readOnly, matching check.
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 2: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 3: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 4: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 5: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 6: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 8: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 9: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 10: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 11: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 12: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 13: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 14: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 15: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 16: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 17: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 18: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 19: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 20: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 21: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
	case 22: {
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        }
        
        default: 
            // Unknown identifiers give noSuchName, as in check and get.
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }            
        
    }
}
