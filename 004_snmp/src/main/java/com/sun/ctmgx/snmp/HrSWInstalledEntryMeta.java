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
 * Serves one installed-software row to SNMP requests, using column numbers 1 to 5 as the
 * identifiers. get maps each column to a getter on the HrSWInstalledEntryMBean supplied through
 * setInstance and wraps the result in the matching SNMP value type. getNext finds the following
 * column with SnmpMibNode.getNextIdentifier and then reuses get. check and set reject every column
 * as read-only and any other number as noSuchName. setInstance must be called before get or
 * getNext, since both dereference node.
 */
public class HrSWInstalledEntryMeta extends SnmpMibNode implements Serializable {
    private HrSWInstalledEntryMBean node;

    public HrSWInstalledEntryMeta(SnmpMib myMib) {
        // The columns are entered in descending order and then sorted, so varList ends as 1, 2, 3,
        // 4, 5, the ascending order getNextIdentifier walks.
        varList = new int[5];
        varList[0] = 5;
        varList[1] = 4;
        varList[2] = 3;
        varList[3] = 2;
        varList[4] = 1;
        SnmpMibNode.sort(varList);
    }
    /**
     * Every known column is read-only, so any set request fails here during the check phase.
     */
    public void check(SnmpValue x, long[] oid, int pos) throws SnmpStatusException {
        switch((int)oid[pos]) {
            case 1:
                throw new SnmpStatusException(SnmpStatusException.readOnly);
            case 2:
                throw new SnmpStatusException(SnmpStatusException.readOnly);
            case 3:
                throw new SnmpStatusException(SnmpStatusException.readOnly);
            case 4:
                throw new SnmpStatusException(SnmpStatusException.readOnly);
            case 5:
                throw new SnmpStatusException(SnmpStatusException.readOnly);
            default:
                throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }
    public SnmpValue get(long[] oid, int pos) throws SnmpStatusException {
        // Column 1 is the index, 2 the name, 3 the ID parsed as an OID, 4 the type, and 5 the
        // date. Only oid[pos] is examined, so anything after it in the array is ignored.
        switch((int)oid[pos]) {
            case 1:
                return new SnmpInt(node.getHrSWInstalledIndex());
            case 2:
                return new SnmpString(node.getHrSWInstalledName());
            case 3:
                return new SnmpOid(node.getHrSWInstalledID());
            case 4:
                return new SnmpInt(node.getHrSWInstalledType());
            case 5:
                return new SnmpString(node.getHrSWInstalledDate());
            default:
                throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }
    public SnmpVarBind getNext(long[] oid, int pos) throws SnmpStatusException {
        // When the request OID stops before this node, the search restarts from -1, which is below
        // every column number. The walk therefore begins at column 1.
        if (oid.length <= pos) {
            return getNext(new long[]{-1}, 0);
        }
        // getNextIdentifier is called outside the try block, so its own exception reaches the
        // caller directly. An example with oid[pos] equal to 3 returns column 4, the type.
        final int next = SnmpMibNode.getNextIdentifier(varList, oid[pos]);
        SnmpValue var = null;
        try {
            switch(next) {
                default:
                    // foid carries the chosen column followed by a 0. get reads only foid[0], and
                    // the returned binding's OID holds just the column number.
                    long[] foid = new long[2];
                    foid[0] = next;
                    foid[1] = 0;
                    var = get(foid, 0);
                    return new SnmpVarBind(new SnmpOid(next), var);
                }
            } catch(SnmpStatusException x) { throw x; }
    }
    public SnmpValue set(SnmpValue x, long[] oid, int pos) throws SnmpStatusException {
        switch((int)oid[pos]) {
            case 1:
                throw new SnmpStatusException(SnmpStatusException.readOnly);
            case 2:
                throw new SnmpStatusException(SnmpStatusException.readOnly);
            case 3:
                throw new SnmpStatusException(SnmpStatusException.readOnly);
            case 4:
                throw new SnmpStatusException(SnmpStatusException.readOnly);
            case 5:
                throw new SnmpStatusException(SnmpStatusException.readOnly);
            default:
                throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }
    /**
     * Binds the entry whose getters get and getNext read. Until this runs, node is null.
     */
    protected void setInstance(HrSWInstalledEntryMBean x) {
        node = x;
    }
}
