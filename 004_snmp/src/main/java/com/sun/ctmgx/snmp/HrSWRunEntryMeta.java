/*
 * Serves one hrSWRunTable row over SNMP by mapping column arcs 1 to 7 onto the getters and setters
 * of the HrSWRunEntryMBean given to setInstance. get reads any column, check validates and set
 * writes only arc 7 (status), and getNext walks the sorted varList to find the next column.
 * setInstance must run before get, check, set or getNext with a real column, because each of them
 * dereferences node.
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

/**
 * This class is used for managing the varList attribute corresponding to the SNMP MIB 
 * specified by the descriptor {@link com.sun.ctmgx.snmp.HrSWRunEntry HrSWRunEntryMeta}.
 * It provides the capability of retrieving and modifying the metadata related to that MIB.
 */
public class HrSWRunEntryMeta extends SnmpMibNode implements Serializable {
    /**
     * Row being served; stays null until setInstance is called.
     */
    private HrSWRunEntryMBean node;

    /**
     * Constructs the metadata corresponding to the MIB node {@link com.sun.ctmgx.snmp.HrSWRunEntry HrSWRunEntryMeta}.
     */
    public HrSWRunEntryMeta(SnmpMib myMib) {
        // varList is the inherited array of column arcs that getNextIdentifier searches.
        varList = new int[7];
        varList[0] = 7;
        varList[1] = 6;
        varList[2] = 5;
        varList[3] = 4;
        varList[4] = 3;
        varList[5] = 2;
        varList[6] = 1;
        // Sorting keeps the arcs ascending (1..7), which getNextIdentifier relies on to find the
        // next column.
        SnmpMibNode.sort(varList);
    }

    public void check(SnmpValue var, long[] oid, int depth) throws SnmpStatusException {
        // The column arc at depth picks the column; any arc outside 1..7 falls to noSuchName.
        switch((int)oid[depth]) {
        case 7: {
            if (var instanceof SnmpInt) {
                try {
                    SnmpInt v = (SnmpInt) var;
                    // Invalid status values make the EnumHrSWRunStatus constructor throw
                    // IllegalArgumentException, which is turned into badValue below.
                    node.checkHrSWRunStatus(new EnumHrSWRunStatus(v.toInteger()));
                    return;
                }
                catch (IllegalArgumentException ill) {
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
                }
            }
            else {
                throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
            }
        }
        case 6:
        case 5:
        case 4:
        case 3:
        case 2:
        case 1:
            // Columns 1 to 6 exist but cannot be written.
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
        default:
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        }
    }

    /**
     * Wraps each column by its type: arcs 7, 6 and 1 as SnmpInt, arcs 5, 4 and 2 as SnmpString,
     * and arc 3 as SnmpOid.
     */
    public SnmpValue get(long[] oid, int depth) throws SnmpStatusException {
        switch((int)oid[depth]) {
        case 7:
            return new SnmpInt(node.getHrSWRunStatus());
        case 6:
            return new SnmpInt(node.getHrSWRunType());
        case 5:
            return new SnmpString(node.getHrSWRunParameters());
        case 4:
            return new SnmpString(node.getHrSWRunPath());
        case 3:
            return new SnmpOid(node.getHrSWRunID());
        case 2:
            return new SnmpString(node.getHrSWRunName());
        case 1:
            return new SnmpInt(node.getHrSWRunIndex());
        default:
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        }
    }

    public SnmpVarBind getNext(long[] oid, int depth0) throws SnmpStatusException {
        long[] myoid = new long[1];
        SnmpVarBind var = null;
        // With no arc left at depth0, it restarts with -1 so that the search begins before the
        // first column.
        if (oid.length <= depth0) {
            myoid[0] = -1;
            return getNext(myoid, 0);
        }
        // For example, oid[depth0] = 3 gives id 4, so the path column is returned next.
        final int id = SnmpMibNode.getNextIdentifier(varList, oid[depth0]);
        try {
            switch(id) {
            default: {
                // Only tmpoid[0] is read, because get is called with depth 0.
                long[] tmpoid = new long[2];
                tmpoid[0] = (long)id;
                tmpoid[1] = 0;
                SnmpValue value = get(tmpoid, 0);
                // The OID in the result holds only the column arc.
                var = new SnmpVarBind(new SnmpOid(id), value);
                break;
            }
            }
            return var;
        }
        catch (SnmpStatusException x) {
            // Errors from get are rethrown unchanged.
            throw x;
        }
    }

    public SnmpValue set(SnmpValue var, long[] oid, int depth) throws SnmpStatusException {
        switch((int)oid[depth]) {
        case 7: {
            if (var instanceof SnmpInt) {
                try {
                    SnmpInt v = (SnmpInt) var;
                    node.setHrSWRunStatus(new EnumHrSWRunStatus(v.toInteger()));
                }
                catch (IllegalArgumentException ill) {
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
                }
                // Returns the status as read back from the node after the write.
                return new SnmpInt(node.getHrSWRunStatus());
            }
            else {
                throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
            }
        }
        case 6:
        case 5:
        case 4:
        case 3:
        case 2:
        case 1:
            throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
        default:
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        }
    }

    /**
     * Establishes the correspondence between this metadata object and its associated node.
     * This method should not be called directly. It is called when the object associated with this metadata is registered into an MBeanServer.
     * @param node HrSWRunEntryMBean object associated with this metadata.
     */
    protected void setInstance(HrSWRunEntryMBean node) {
        this.node = node;
    }
}
