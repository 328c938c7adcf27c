/*
 * Maps SNMP column numbers 1 to 6 of a plug-in unit table row onto the getter, check and setter
 * methods of the NetraCtPlugInUnitEntryMBean held in node. The agent validates a write with check,
 * applies it with set, reads with get, and walks the columns with getNext, which reuses get.
 * Column 1 (admin status, an enumeration) and column 6 (alarm severity index) are writable, while
 * columns 2 to 5 reject writes with readOnly. setInstance must supply the node before any of these
 * calls, or they fail on a null reference.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMibNode;

import java.io.Serializable;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpVarBind;

public class NetraCtPlugInUnitEntryMeta extends SnmpMibNode 
	implements Serializable
{

    /**
     * Lists every readable column, and sort puts them in ascending order so that getNextIdentifier
     * can find the column after a given one; for example, after 3 comes 4.
     */
    public NetraCtPlugInUnitEntryMeta(com.sun.jdmk.snmp.agent.SnmpMib myMib) {
        varList = new int[6];
        varList[0] = 6;
        varList[1] = 5;
        varList[2] = 4;
        varList[3] = 3;
        varList[4] = 2;
        varList[5] = 1;
        com.sun.jdmk.snmp.agent.SnmpMibNode.sort(varList);
    }

    /**
     * Validates a proposed write without storing it. id[pos] is the column number, the value must
     * be an SnmpInt, and an SnmpStatusException from the node's check method propagates unchanged.
     */
    public void check(javax.management.snmp.SnmpValue x, long id[], int pos) throws javax.management.snmp.SnmpStatusException {
        switch((int)id[pos]) {

        case 1:
            if(x instanceof javax.management.snmp.SnmpInt) {
                try {
                    // Building the enumeration from an integer outside its defined values throws
                    // IllegalArgumentException, which is reported to the manager as badValue.
                    node.checkNetraCtPlugInUnitAdminStatus(new EnumNetraCtPlugInUnitAdminStatus(((javax.management.snmp.SnmpInt)x).toInteger()));
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.badValue);
                }
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            break;

        case 2:
            throw new SnmpStatusException(SnmpStatusException.readOnly);

        case 3:
            throw new SnmpStatusException(SnmpStatusException.readOnly);

        case 4:
            throw new SnmpStatusException(SnmpStatusException.readOnly);

        case 5:
            throw new SnmpStatusException(SnmpStatusException.readOnly);

        case 6:
            if(x instanceof javax.management.snmp.SnmpInt) {
                // There is no enumeration for this column, so any integer reaches the node's check
                // method unconverted.
                node.checkNetraCtPlugInUnitAlarmSeverityIndex(((javax.management.snmp.SnmpInt)x).toInteger());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            break;

        default:
            // Any column number outside 1 to 6 does not belong to this row.
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }

    /**
     * Wraps each node value in the SNMP type of its column: integers and enumerations become
     * SnmpInt, the vendor becomes SnmpString, and the version becomes SnmpOid.
     */
    public javax.management.snmp.SnmpValue get(long id[], int pos) throws javax.management.snmp.SnmpStatusException {
        switch((int)id[pos]) {

        case 1:
            return new SnmpInt(node.getNetraCtPlugInUnitAdminStatus());

        case 2:
            return new SnmpInt(node.getNetraCtPlugInUnitAvailStatus());

        case 3:
            return new SnmpInt(node.getNetraCtPlugInUnitOperStatus());

        case 4:
            return new SnmpString(node.getNetraCtPlugInUnitVendor());

        case 5:
            return new SnmpOid(node.getNetraCtPlugInUnitVersion());

        case 6:
            return new SnmpInt(node.getNetraCtPlugInUnitAlarmSeverityIndex());

        default:
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }

    /**
     * Returns the first column after id[pos] as a varbind whose OID holds only that column number;
     * for example, id[pos] = 2 gives column 3 with the operational status.
     */
    public javax.management.snmp.SnmpVarBind getNext(final long id[], final int pos)
        throws javax.management.snmp.SnmpStatusException {
        javax.management.snmp.SnmpValue val = null;
        javax.management.snmp.SnmpVarBind var = null;
        // With no arc left at pos, the walk restarts from -1, which is below every entry of
        // varList, so it begins at column 1.
        if(id.length <= pos) {
            long oid[] = {
                -1L
            };
            return getNext(oid, 0);
        }
        int next = com.sun.jdmk.snmp.agent.SnmpMibNode.getNextIdentifier(varList, id[pos]);
        switch(next) {
        default:
            // get reads only arcs[0], so the trailing 0 is not examined there.
            long arcs[] = {
                next, 0L
            };
            val = get(arcs, 0);
            var = new SnmpVarBind(new SnmpOid(next), val);
            return var;
        }
    }

    /**
     * Mirrors check but stores the value through the node. It then returns the value read back
     * from the node rather than x, so the response shows what the node actually kept.
     */
    public javax.management.snmp.SnmpValue set(javax.management.snmp.SnmpValue x, long id[], int pos) throws javax.management.snmp.SnmpStatusException {
        switch((int)id[pos]) {

        case 1:
            if(x instanceof javax.management.snmp.SnmpInt) {
                try {
                    node.setNetraCtPlugInUnitAdminStatus(new EnumNetraCtPlugInUnitAdminStatus(((javax.management.snmp.SnmpInt)x).toInteger()));
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.badValue);
                }
                return new SnmpInt(node.getNetraCtPlugInUnitAdminStatus());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }

        case 2:
            throw new SnmpStatusException(SnmpStatusException.readOnly);

        case 3:
            throw new SnmpStatusException(SnmpStatusException.readOnly);

        case 4:
            throw new SnmpStatusException(SnmpStatusException.readOnly);

        case 5:
            throw new SnmpStatusException(SnmpStatusException.readOnly);

        case 6:
            if(x instanceof javax.management.snmp.SnmpInt) {
                node.setNetraCtPlugInUnitAlarmSeverityIndex(((javax.management.snmp.SnmpInt)x).toInteger());
                return new SnmpInt(node.getNetraCtPlugInUnitAlarmSeverityIndex());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }

        default:
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }

    /**
     * Binds the MBean whose attributes this node exposes; this must run before check, get, getNext
     * or set.
     */
    protected void setInstance(NetraCtPlugInUnitEntryMBean n) {
        node = n;
    }

    private NetraCtPlugInUnitEntryMBean node;
}
