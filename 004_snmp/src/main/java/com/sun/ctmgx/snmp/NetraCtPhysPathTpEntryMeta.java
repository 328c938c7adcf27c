/*
 * Adapts SNMP requests on one table row's three integer columns to calls on a bound entry bean.
 * Columns 1 and 2 are read-only, and column 3 is writable after the bean's check method accepts
 * the value. The bean must be bound through setInstance before any check, get, getNext or set,
 * because node starts unset. varList holds the column arcs in sorted order, and getNext walks it
 * to find the column that follows a requested one.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibNode;

import java.io.Serializable;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class NetraCtPhysPathTpEntryMeta extends SnmpMibNode implements Serializable {

    /**
     * Bean that answers every read and write for this row. It stays null until setInstance binds
     * it.
     */
    private NetraCtPhysPathTpEntryMBean node;

    // Constructor for the "NetraCtPhysPathTpEntry" group 
    public NetraCtPhysPathTpEntryMeta(SnmpMib myMib) {
        // Column arcs of the row, filled as 3, 2, 1. The sort below puts them in order so that
        // getNextIdentifier can step through them.
        varList = new int[3];
        varList[0] = 3;
        varList[1] = 2;
        varList[2] = 1;
        
        sort(varList);
    }
    
    
    /**
     * Validates a proposed value for the arc at name[depth] without storing it. Columns 1 and 2
     * answer readOnly. Column 3 needs an SnmpInt and leaves range rules to the bean's check
     * method. Any other arc gives noSuchName.
     */
    public void check(SnmpValue x, long[] name, int depth)
        throws SnmpStatusException {
        switch((int)name[depth]) {
        case 1 :
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        case 2 :
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        case 3 :
            if (x instanceof SnmpInt) {
                node.checkNetraCtPhysPathTpAlarmSeverityIndex(((SnmpInt)x).toInteger());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            return;

        default :
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }
    
    
    /**
     * Reads the column chosen by name[depth] and wraps the bean's value in an SnmpInt. For
     * example, arc 2 returns the port ID.
     */
    public SnmpValue get(long[] name, int depth) 
        throws SnmpStatusException {
    	switch ((int)name[depth]) {
    	case 1 :
            return new SnmpInt(node.getNetraCtPhysPathTpHwUnitIndex());
        case 2 :
            return new SnmpInt(node.getNetraCtPhysPathTpPortID());
        case 3 :
            return new SnmpInt(node.getNetraCtPhysPathTpAlarmSeverityIndex());

        default :
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }
    
    /**
     * Returns the column that follows name[objectIndex], paired with that column's current value.
     */
    public SnmpVarBind getNext(long[] name, int objectIndex)
	throws SnmpStatusException {
	
	int len = name.length;
	long[] oid = null;
	long id = 0;

    	
	// The name has no component at objectIndex, so the search restarts with arc -1. That arc is
	// below every column id, so the result is the first column.
	if (len <= objectIndex) {
	    oid = new long[1];
	    oid[0] = -1;

	    return getNext(oid, 0);
	}

	id = getNextIdentifier(varList, name[objectIndex]);

	SnmpValue leaf = null;

	try {
	    switch((int)id) {
    			
    	    default :
    		// get reads only oid[0], so the trailing 0 does not affect which column is read.
    		oid = new long[2];
    		oid[0] = id;
    		oid[1] = 0;
    		leaf = get(oid, 0);
    		break;
	    }  
	} catch (SnmpStatusException x) {
	    throw x;
	}
    	
	// The OID holds only the column id. For example, asking for the column after 2 yields OID "3"
	// carrying the alarm severity.
	return new SnmpVarBind(new SnmpOid(id), leaf);
    	
    }
        
    /**
     * For column 3, stores the value and then reads it back from the bean, so the reply shows what
     * the bean actually kept.
     */
    public SnmpValue set(SnmpValue x, long[] name, int depth) 
        throws SnmpStatusException {
        switch((int)name[depth]) {
        case 1 :
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        case 2 :
            throw new SnmpStatusException(SnmpStatusException.readOnly);
        case 3 :
            if (x instanceof SnmpInt) {
                node.setNetraCtPhysPathTpAlarmSeverityIndex(((SnmpInt)x).toInteger());
                return new SnmpInt(node.getNetraCtPhysPathTpAlarmSeverityIndex());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }

        default :
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }

    protected void setInstance(NetraCtPhysPathTpEntryMBean node) {
	this.node = node;
    }

    
}
