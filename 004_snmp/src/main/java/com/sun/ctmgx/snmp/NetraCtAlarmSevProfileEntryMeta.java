/*
 * Serves SNMP requests on one severity-profile row by forwarding them to a
 * NetraCtAlarmSevProfileEntryMBean, switching on the column arc at pos[depth]. Column 1 is
 * refused, and column 2 is the row status, converted between SnmpInt and
 * EnumNetraCtAlarmSevProfileRowStatus. setInstance must supply the row before any request. A set
 * on column 2 reaches the row's setter, which in NetraCtAlarmSevProfileEntryImpl runs the
 * row-status transitions.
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

public class NetraCtAlarmSevProfileEntryMeta extends SnmpMibNode implements Serializable {
    
    /**
     * Row being served; it stays null until setInstance is called.
     */
    private NetraCtAlarmSevProfileEntryMBean node;
    
    public NetraCtAlarmSevProfileEntryMeta( SnmpMib myMib) {
        super.varList = new int[1];
        // Column 2 is the only listed column, so getNext never visits column 1.
        super.varList[0] = 2;
        SnmpMibNode.sort(super.varList);
    }
    /**
     * A non-integer value, or one the enum constructor rejects with IllegalArgumentException, is
     * reported as badValue; any other check is left to the row's own check method.
     */
    public void check(SnmpValue x, long[] pos, int depth) throws SnmpStatusException {
        switch ((int) pos[depth]) {
            case 1:
                {
                    throw new SnmpStatusException(SnmpStatusException.noAccess);
                }
            case 2:
                {
                    if (x instanceof SnmpInt) {
                        try {
                            node.checkNetraCtAlarmSevProfileRowStatus(new EnumNetraCtAlarmSevProfileRowStatus(((SnmpInt) x).toInteger()));
                        }
                        catch ( IllegalArgumentException e) {
                            throw new SnmpStatusException(SnmpStatusException.badValue);
                        }
                    }
                    else {
                        throw new SnmpStatusException(SnmpStatusException.badValue);
                    }
                    break;
                }
            default:
                throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }
    public SnmpValue get(long[] pos, int depth) throws SnmpStatusException {
        SnmpValue retValue = null;
        switch ((int) pos[depth]) {
            case 1:
                {
                    // Column 1 is refused on read with readOnly.
                    throw new SnmpStatusException(SnmpStatusException.readOnly);
                }
            case 2:
                {
                    retValue = new SnmpInt(node.getNetraCtAlarmSevProfileRowStatus());
                    break;
                }
            default:
                throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        return retValue;
    }
    /**
     * If pos has no arc at depth, it retries from -1, which lands on the first listed column, 2.
     */
    public SnmpVarBind getNext(long[] pos, int depth) throws SnmpStatusException {
        if (pos.length <= depth)
            return getNext(new long[] {-1}, 0);
        SnmpVarBind retValue = null;
        int nextentry = getNextIdentifier(super.varList, pos[depth]);
        try {
            switch (nextentry) {
                default:
                    {
                        // The value comes from get, which reads id[0] only, and the binding is
                        // named by the bare column arc.
                        long[] id = new long[2];
                        id[0] = nextentry;
                        id[1] = 0;
                        SnmpValue value = get(id, 0);
                        retValue = new SnmpVarBind(new SnmpOid(nextentry), value);
                        break;
                    }
            }
        }
        catch (SnmpStatusException e) {
            throw e;
        }
        return retValue;
    }
    /**
     * Errors from the row's setter other than IllegalArgumentException pass through unchanged,
     * such as inconsistentValue or wrongValue from the state machine.
     */
    public SnmpValue set(SnmpValue x, long[] pos, int depth) throws SnmpStatusException {
        SnmpValue retValue = null;
        switch ((int) pos[depth]) {
            case 1:
                {
                    throw new SnmpStatusException(SnmpStatusException.noAccess);
                }
            case 2:
                {
                    if (x instanceof SnmpInt) {
                        try {
                            node.setNetraCtAlarmSevProfileRowStatus(new EnumNetraCtAlarmSevProfileRowStatus(((SnmpInt) x).toInteger()));
                        }
                        catch ( IllegalArgumentException e) {
                            throw new SnmpStatusException(SnmpStatusException.badValue);
                        }
                        // The reply is read back from the row, so with
                        // NetraCtAlarmSevProfileEntryImpl a createAndGo request answers active,
                        // the state the row moved to.
                        retValue = new SnmpInt(node.getNetraCtAlarmSevProfileRowStatus());
                    }
                    else {
                        throw new SnmpStatusException(SnmpStatusException.badValue);
                    }
                    break;
                }
            default:
                throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        return retValue;
    }
    protected void setInstance(NetraCtAlarmSevProfileEntryMBean x) {
        node = x;
    }
}
