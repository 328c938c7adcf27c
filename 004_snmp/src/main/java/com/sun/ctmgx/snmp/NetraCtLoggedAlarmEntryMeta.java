/*
 * Answers SNMP get, get-next, check and set for the five readable columns of a logged-alarm row,
 * fetching each value from the NetraCtLoggedAlarmEntryMBean given to setInstance and wrapping it
 * in the matching SNMP type. Columns 1 to 5 map to severity, backed-up flag, backed-up object,
 * specific problem and repair action. Every column is read-only, so check and set only ever throw.
 * setInstance must run before any read, because get dereferences the stored node.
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

public class NetraCtLoggedAlarmEntryMeta extends SnmpMibNode implements Serializable {
    /**
     * The row being served; it is null until setInstance is called.
     */
    private NetraCtLoggedAlarmEntryMBean node;

    public NetraCtLoggedAlarmEntryMeta(SnmpMib myMib)  {

        // The columns are listed in descending order and then sorted to 1..5, so the next-column
        // lookup in getNext steps through them in ascending order.
        super.varList = new int[5];
        super.varList[0] = 5;
        super.varList[1] = 4;
        super.varList[2] = 3;
        super.varList[3] = 2;
        super.varList[4] = 1;

        SnmpMibNode.sort(super.varList);

    }

    public SnmpValue get(long[] var, int pos) throws SnmpStatusException {
        switch((int)var[pos]) {

        case 1:
            // The enumerated severity is carried as an SNMP integer; column 2 does the same for
            // the backed-up flag.
            return( new SnmpInt(node.getNetraCtLoggedAlarmSeverity()) );

        case 2:
            return( new SnmpInt(node.getNetraCtLoggedAlarmBackedUp()) );

        case 3:
            // The string stored by the entry is parsed back into an OID, so it must hold a dotted
            // OID.
            return( new SnmpOid(node.getNetraCtLoggedAlarmBUObject()) );

        case 4:
            return( new SnmpString(node.getNetraCtLoggedAlarmSpecificProb()) );

        case 5:
            return( new SnmpString(node.getNetraCtLoggedAlarmRepairAct()) );

        default:
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        }
    }
    
    public SnmpVarBind getNext(long[] var, int pos) throws SnmpStatusException {
        // An OID that ends at this entry restarts the walk from -1, which yields column 1, the
        // severity.
        if (var.length <= pos) {
            return( getNext(new long[] { -1 }, 0) );
        }
        // For example, a var[pos] of 3 gives 4, so the specific problem is returned under OID 4.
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
   
            case 4:
                next = new SnmpVarBind(new SnmpOid( nextId), get(new long[] { nextId, 0L}, 0));
                break;
   
            case 5:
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
     * Each known column reports readOnly and any other number noSuchName, so nothing in the row is
     * ever changed through SNMP.
     */
    public SnmpValue set(SnmpValue x, long[] var, int pos) throws SnmpStatusException {
    	switch( (int)var[pos] ) {

    	case 1:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

    	case 2:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

    	case 3:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

    	case 4:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

    	case 5:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

        default: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
    	}
    }
    
    public void check(SnmpValue x, long[] var, int pos) throws SnmpStatusException {
        switch( (int) var[pos]) {

        case 1:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

        case 2:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

        case 3:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

        case 4:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

        case 5:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

	default: 
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        }
    }

    protected void setInstance(NetraCtLoggedAlarmEntryMBean node) {
        this.node = (NetraCtLoggedAlarmEntryMBean) node;
    }
}
