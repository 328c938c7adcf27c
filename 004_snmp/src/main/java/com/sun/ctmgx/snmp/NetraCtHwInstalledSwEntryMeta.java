/*
 * Serves SNMP get, getnext and set requests for the columns of one installed-software row by
 * passing them to an MBean bound through setInstance. The constructor lists the readable columns,
 * 3 and 4, in varList, which getNext searches for the following column. get maps a column to its
 * MBean getter and wraps the Integer in SnmpInt. set runs check first, so a write reaches the
 * MBean setter only after the column, the type and the MBean's own check all pass. setInstance
 * must be called before any request, since every access goes through node.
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

/**
 * Metadata node for an installed-software row. Columns 1 and 2 are the index and not accessible;
 * column 3 is read-only and column 4, the alarm severity index, is writable.
 */
public class NetraCtHwInstalledSwEntryMeta extends SnmpMibNode implements Serializable {
    private NetraCtHwInstalledSwEntryMBean node;

    public NetraCtHwInstalledSwEntryMeta(SnmpMib myMib)  {
        // Only columns 3 and 4 are listed, so getnext skips the not-accessible index columns 1 and
        // 2; sorting keeps getNextIdentifier's search in ascending order.
        super.varList = new int[2];
        super.varList[0] = 3;
        super.varList[1] = 4;
        SnmpMibNode.sort(super.varList);
    }

    public SnmpValue get(long[] var, int pos) throws SnmpStatusException {
        switch((int)var[pos]) {
        case 1:
        case 2:
            throw new SnmpStatusException(SnmpStatusException.noAccess);
        case 3:
            return( new SnmpInt(node.getNetraCtHwInstalledSwSwIndex()) );
        case 4:
            return( new SnmpInt(node.getNetraCtHwSwAlarmSeverityIndex()) );
        default:
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        }
    }

    public SnmpVarBind getNext(long[] var, int pos) throws SnmpStatusException {
        // A var no longer than pos names no column; restarting from -1 makes the search return the
        // first listed column, 3.
        if (var.length <= pos) {
            return( getNext(new long[] { -1 }, 0) );
        }
        int nextId = SnmpMibNode.getNextIdentifier(super.varList, var[pos]);
        // The value comes from get for the found column, so after column 3 the binding carries
        // column 4 and the alarm severity index.
        return new SnmpVarBind(new SnmpOid(nextId), get(new long[] { nextId, 0L}, 0));
    }

    public SnmpValue set(SnmpValue x, long[] var, int pos) throws SnmpStatusException {
        check(x, var, pos);
        // Only column 4 gets past check without an exception, and check has already thrown for any
        // value that is not an SnmpInt, so the cast holds.
        node.setNetraCtHwSwAlarmSeverityIndex(((SnmpInt)x).toInteger());
        // The response reads back through the getter, so it carries the value the MBean holds
        // after the set.
        return( new SnmpInt(node.getNetraCtHwSwAlarmSeverityIndex()) );
    }

    /**
     * Gives the same status as set for every column, so a write fails already at the check step.
     */
    public void check(SnmpValue x, long[] var, int pos) throws SnmpStatusException {
        switch( (int) var[pos]) {
        case 1:
        case 2:
            throw new SnmpStatusException(SnmpStatusException.noAccess);
        case 3:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
        case 4:
            if (!(x instanceof SnmpInt))
                throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
            node.checkNetraCtHwSwAlarmSeverityIndex(((SnmpInt)x).toInteger());
            break;
        default:
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        }
    }

    protected void setInstance(NetraCtHwInstalledSwEntryMBean node) {
        this.node = node;
    }
}
