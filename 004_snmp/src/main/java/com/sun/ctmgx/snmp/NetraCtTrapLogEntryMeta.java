/*
 * Maps SNMP requests on one trap log row onto the row object given through setInstance, using the
 * arc at depth as the column number. Get serves columns 3 to 6 as integers built from the row's
 * enum values; columns 1 and 2 answer no-access and any other arc answers no-such-name. GetNext
 * walks the sorted column list, so a walk visits columns 3, 4, 5 and 6 in that order. Check
 * validates a SET value through the row's check methods without changing state, while set converts
 * the integer to the column's enum and stores it. Column 4 is read-only for both check and set.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;
import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibNode;

import java.io.Serializable;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class NetraCtTrapLogEntryMeta extends SnmpMibNode implements Serializable {

    public NetraCtTrapLogEntryMeta(SnmpMib mib) {
        // These are the columns getNext can reach; 1 and 2 are left out because get refuses them.
        varList = new int[4];
        varList[0] = 6;
        varList[1] = 5;
        varList[2] = 4;
        varList[3] = 3;
        // Sorts the list into ascending order, {3, 4, 5, 6}, which the next-identifier lookup in
        // getNext relies on.
        SnmpMibNode.sort(varList);
    }

    public SnmpValue get(long[] oid, int depth)
        throws SnmpStatusException {

        // The arc at depth picks the column; for example, an arc of 5 reads the full action.
        switch((int)oid[depth]){
        case 1: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
      
        case 2: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
      
        case 3: 
            return new SnmpInt(node.getNetraCtTrapLogAdminStatus());
      
        case 4: 
            return new SnmpInt(node.getNetraCtTrapLogOperStatus());
      
        case 5: 
            return new SnmpInt(node.getNetraCtTrapLogFullAction());
      
        case 6: 
            return new SnmpInt(node.getNetraCtTrapLogRowStatus());
      
        default: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
      
        }

    }

    public SnmpVarBind getNext(long[] oid, int depth)
        throws SnmpStatusException {

        // An OID that ends at this node has no column arc, so the walk restarts from -1. That
        // value comes before every listed column, so the answer is the first column, 3.
        if (oid.length <= depth) {
            // start in front of the first variable
            long[] start = new long[1];
            start[0] = -1L;
            return getNext(start, 0);
        }
        // Picks the listed column that follows the given arc; for example, 4 gives 5.
        int nextId = SnmpMibNode.getNextIdentifier(this.varList, oid[depth]);
        SnmpOid nextOid = null;
        try {
            switch(nextId){
            default: 
                // Builds a two-arc OID of the column and a trailing 0, so get, which reads only
                // arcs[0], returns that column's value.
                long[] arcs = new long[2];
                arcs[0] = nextId;
                arcs[1] = 0L;
                SnmpValue value = get(arcs, 0);
                // The returned OID holds only the column arc, not the trailing 0 used for the
                // lookup.
                nextOid = new SnmpOid(nextId);
                return new SnmpVarBind(nextOid, value);
            }

        } catch (SnmpStatusException e) {
            throw e;
        }
    }

    public void check(SnmpValue value, long[] oid, int depth)
        throws SnmpStatusException {

        switch((int)oid[depth]){
        case 1: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
      
        case 2: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
      
        case 3: 
            // A non-integer value and an enum that the row rejects both end as bad-value; the
            // break runs only when the row's check passed.
            if ((value instanceof SnmpInt)) {
                try {
                    node.checkNetraCtTrapLogAdminStatus(new EnumNetraCtTrapLogAdminStatus(((SnmpInt)value).toInteger()));
                    break;
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
        
                }

            }
            throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
      
        case 4: 
            // The MBean interface has no setter for operational status, so a SET on it is refused
            // here.
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
      
        case 5: 
            if ((value instanceof SnmpInt)) {
                try {
                    node.checkNetraCtTrapLogFullAction(new EnumNetraCtTrapLogFullAction(((SnmpInt)value).toInteger()));
                    break;
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
        
                }

            }
            throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
      
        case 6: 
            if ((value instanceof SnmpInt)) {
                try {
                    // On the Impl row, only destroy and createAndGo pass this check.
                    node.checkNetraCtTrapLogRowStatus(new EnumNetraCtTrapLogRowStatus(((SnmpInt)value).toInteger()));
                    break;
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
        
                }

            }
            throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
      
        default: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
      
        }

    }

    public SnmpValue set(SnmpValue value, long[] oid, int depth)
        throws SnmpStatusException {

        // Built once per call, together with the requested row status, so case 6 can still compare
        // the request after the row may have been removed from its table.
        Enumerated destroyStatus = new EnumNetraCtTrapLogRowStatus("destroy");
        EnumNetraCtTrapLogRowStatus rowStatus = new EnumNetraCtTrapLogRowStatus(((SnmpInt)value).toInteger());
        switch((int)oid[depth]){
        case 1: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
      
        case 2: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
      
        case 3: 
            if ((value instanceof SnmpInt)) {
                try {
                    node.setNetraCtTrapLogAdminStatus(new EnumNetraCtTrapLogAdminStatus(((SnmpInt)value).toInteger()));
        
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
        
                }

                // Answers with the value read back from the row, so the response shows what was
                // actually stored.
                return new SnmpInt(node.getNetraCtTrapLogAdminStatus());
            }
            throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
      
        case 4: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
      
        case 5: 
            if ((value instanceof SnmpInt)) {
                try {
                    node.setNetraCtTrapLogFullAction(new EnumNetraCtTrapLogFullAction(((SnmpInt)value).toInteger()));
        
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
        
                }

                return new SnmpInt(node.getNetraCtTrapLogFullAction());
            }
            throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
      
        case 6: 
            if ((value instanceof SnmpInt)) {
                try {
                    // On the Impl row, destroy removes this row from its table, createAndGo leaves
                    // it unchanged, and any other value raises a bad-value SnmpStatusException
                    // directly.
                    node.setNetraCtTrapLogRowStatus(rowStatus);
        
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
        
                }

                // a destroyed row is gone, so answer with the requested status
                if (destroyStatus.equals(rowStatus)) {
                    return new SnmpInt(destroyStatus);
                }
                // A createAndGo answer reads the row's stored status, which the Impl leaves
                // unchanged.
                return new SnmpInt(node.getNetraCtTrapLogRowStatus());
            }
            throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
      
        default: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
      
        }

    }

    protected void setInstance(NetraCtTrapLogEntryMBean entry)
    {
        // Must be set before get, getNext, check or set runs, since each of them reaches the row
        // through this field.
        this.node = entry;
    }

    private NetraCtTrapLogEntryMBean node;
}
