/*
 * Answers SNMP get, get-next, check and set for the columns of one running-software row, reading
 * values from the NetraCtHwRunningSwEntryMBean passed to setInstance. Only column 3, the software
 * index, is readable; columns 1 and 2 answer noAccess and every write is refused. setInstance must
 * be called before get or getNext, since both read the node field.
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

public class NetraCtHwRunningSwEntryMeta extends SnmpMibNode implements Serializable {
    private NetraCtHwRunningSwEntryMBean node;

    public NetraCtHwRunningSwEntryMeta(SnmpMib myMib)  {

        // Only column 3 is registered, so the next-column lookup in getNext can only land on the
        // software index and never on the two noAccess columns.
        super.varList = new int[1];
        super.varList[0] = 3;

        SnmpMibNode.sort(super.varList);

    }

    public SnmpValue get(long[] var, int pos) throws SnmpStatusException {
        // The column number is read from var[pos]; any arcs after it are ignored.
        switch((int)var[pos]) {

        case 1:
            throw new SnmpStatusException(SnmpStatusException.noAccess);

        case 2:
            throw new SnmpStatusException(SnmpStatusException.noAccess);

        case 3:
            return( new SnmpInt(node.getNetraCtHwRunningSwSwIndex()) );

        default:
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        }
    }
    
    public SnmpVarBind getNext(long[] var, int pos) throws SnmpStatusException {
        // When the request OID stops at this entry, the walk restarts from -1, so the first
        // registered column, here 3, is returned.
        if (var.length <= pos) {
            return( getNext(new long[] { -1 }, 0) );
        }
        int nextId = SnmpMibNode.getNextIdentifier(super.varList, var[pos]);
        SnmpVarBind next = null;
        try {
            switch (nextId) {
   
            case 1:
                next = new SnmpVarBind(new SnmpOid( nextId), get(new long[] { nextId, 0L}, 0));
                break;
   
            case 2:
                next = new SnmpVarBind(new SnmpOid( nextId), get(new long[] { nextId, 0L}, 0));
                break;
   
            case 3:
                next = new SnmpVarBind(new SnmpOid( nextId), get(new long[] { nextId, 0L}, 0));
                break;
   
            default:
                next = new SnmpVarBind(new SnmpOid( nextId), get(new long[] { nextId, 0L}, 0));
                break;
	    }
        } catch (SnmpStatusException x) {
            throw x;
        }
        return( next );
    }
    
    /**
     * Columns 1 and 2 report noAccess, column 3 readOnly and any other number noSuchName, so no
     * value is ever stored.
     */
    public SnmpValue set(SnmpValue x, long[] var, int pos) throws SnmpStatusException {
    	switch( (int)var[pos] ) {

    	case 1:
            throw new SnmpStatusException(SnmpStatusException.noAccess);

    	case 2:
            throw new SnmpStatusException(SnmpStatusException.noAccess);

    	case 3:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

        default: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
    	}
    }
    
    /**
     * Matches set, so a write is already rejected in the check phase with the same status codes.
     */
    public void check(SnmpValue x, long[] var, int pos) throws SnmpStatusException {
        switch( (int) var[pos]) {

        case 1:
            throw new SnmpStatusException(SnmpStatusException.noAccess);

        case 2:
            throw new SnmpStatusException(SnmpStatusException.noAccess);

        case 3:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

	default: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        }
    }

    protected void setInstance(NetraCtHwRunningSwEntryMBean node) {
        this.node = (NetraCtHwRunningSwEntryMBean) node;
    }
}
