/*
 * Maps SNMP column numbers 1 to 8 of a trap forwarding row onto a NetraCtTrapForwardingEntryMBean
 * held in node, converting between SNMP value types and the Java types of the MBean. check
 * validates a write through the node's check methods, set applies it and returns the value read
 * back, get reads one column, and getNext walks the columns in ascending order by calling get.
 * Column 1, the index, is left out of the walk and refuses every kind of access, while columns 2
 * to 8 are read-write. setInstance must supply the node before any other call.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMibNode;

import java.io.Serializable;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpIpAddress;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpVarBind;

public class NetraCtTrapForwardingEntryMeta extends SnmpMibNode 
	implements Serializable
{

    /**
     * Column 1 is left out, so getNext moves from any lower value straight to column 2 and never
     * calls get on column 1, which would throw. sort puts the list in order from 2 to 8.
     */
    public NetraCtTrapForwardingEntryMeta(com.sun.jdmk.snmp.agent.SnmpMib myMib) {
        varList = new int[7];
        varList[0] = 8;
        varList[1] = 7;
        varList[2] = 6;
        varList[3] = 5;
        varList[4] = 4;
        varList[5] = 3;
        varList[6] = 2;
        com.sun.jdmk.snmp.agent.SnmpMibNode.sort(varList);
    }

    /**
     * Each case requires the SNMP type of its column, answers any other type with badValue, and
     * passes the converted value to the node's matching check method.
     */
    public void check(javax.management.snmp.SnmpValue x, long id[], int pos)
        throws javax.management.snmp.SnmpStatusException {
        switch((int)id[pos]) {

        case 1:
            // The index column cannot be written.
            throw new SnmpStatusException(SnmpStatusException.noAccess);

        case 2:
            if(x instanceof javax.management.snmp.SnmpIpAddress) {
                // The address reaches the node as its string form, which matches the String type
                // the MBean uses for the destination.
                node.checkNetraCtTrapForwardingDest(((javax.management.snmp.SnmpIpAddress)x).toString());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            break;

        case 3:
            if(x instanceof javax.management.snmp.SnmpOid) {
                // Object identifiers also reach the node in their string form.
                node.checkNetraCtForwardedTrapId(((javax.management.snmp.SnmpOid)x).toString());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            break;

        case 4:
            if(x instanceof javax.management.snmp.SnmpOid) {
                node.checkNetraCtForwardedTrapObject(((javax.management.snmp.SnmpOid)x).toString());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            break;

        case 5:
            if(x instanceof javax.management.snmp.SnmpInt) {
                node.checkNetraCtTrapForwardingPort(((javax.management.snmp.SnmpInt)x).toInteger());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            break;

        case 6:
            if(x instanceof javax.management.snmp.SnmpInt) {
                try {
                    // An integer outside the severity enumeration makes the constructor throw
                    // IllegalArgumentException, which is reported as badValue.
                    node.checkNetraCtLowestForwardedSeverity(new EnumNetraCtLowestForwardedSeverity(((javax.management.snmp.SnmpInt)x).toInteger()));
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.badValue);
                }
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            break;

        case 7:
            if(x instanceof javax.management.snmp.SnmpInt) {
                try {
                    node.checkNetraCtForwardedIndeterminate(new EnumNetraCtForwardedIndeterminate(((javax.management.snmp.SnmpInt)x).toInteger()));
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.badValue);
                }
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            break;

        case 8:
            if(x instanceof javax.management.snmp.SnmpInt) {
                try {
                    // Only the enumeration range is tested here; which row status transitions are
                    // allowed is decided by the node's setter.
                    node.checkNetraCtTrapForwardingRowStatus(new EnumNetraCtTrapForwardingRowStatus(((javax.management.snmp.SnmpInt)x).toInteger()));
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.badValue);
                }
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            break;

        default:
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }

    /**
     * Converts the node's value to the column's SNMP type: an SnmpIpAddress built from the stored
     * string, an SnmpOid from the stored OID text, or an SnmpInt for the port and the
     * enumerations.
     */
    public javax.management.snmp.SnmpValue get(long id[], int pos)
        throws javax.management.snmp.SnmpStatusException {
        switch((int)id[pos]) {

        case 1:
            // The index is never returned as a value, and getNext never reaches this case because
            // 1 is absent from varList.
            throw new SnmpStatusException(SnmpStatusException.readOnly);

        case 2:
            return new SnmpIpAddress(node.getNetraCtTrapForwardingDest());

        case 3:
            return new SnmpOid(node.getNetraCtForwardedTrapId());

        case 4:
            return new SnmpOid(node.getNetraCtForwardedTrapObject());

        case 5:
            return new SnmpInt(node.getNetraCtTrapForwardingPort());

        case 6:
            return new SnmpInt(node.getNetraCtLowestForwardedSeverity());

        case 7:
            return new SnmpInt(node.getNetraCtForwardedIndeterminate());

        case 8:
            return new SnmpInt(node.getNetraCtTrapForwardingRowStatus());

        default:
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }

    /**
     * Returns the column after id[pos] as a varbind whose OID carries only the column number. For
     * example, id[pos] = 1 gives column 2 with the destination address, and id[pos] = 5 gives
     * column 6.
     */
    public javax.management.snmp.SnmpVarBind getNext(final long id[], final int pos)
        throws javax.management.snmp.SnmpStatusException {
        javax.management.snmp.SnmpValue val = null;
        javax.management.snmp.SnmpVarBind var = null;
        // With no arc at pos, the walk restarts from -1, which is below every entry of varList, so
        // it begins at column 2.
        if(id.length <= pos) {
            long oid[] = {
                -1L
            };
            return getNext(oid, 0);
        }
        int next = com.sun.jdmk.snmp.agent.SnmpMibNode.getNextIdentifier(varList, id[pos]);
        switch(next) {
        default:
            // get reads only arcs[0], so the trailing 0 is not used there.
            long arcs[] = {
                next, 0L
            };
            val = get(arcs, 0);
            var = new SnmpVarBind(new SnmpOid(next), val);
            return var;
        }
    }

    /**
     * Stores the value through the node's setter, then returns the value read back from the node
     * rather than x, so the response reflects what the node kept.
     */
    public javax.management.snmp.SnmpValue set(javax.management.snmp.SnmpValue x, long id[], int pos)
        throws javax.management.snmp.SnmpStatusException {
        switch((int)id[pos]) {

        case 1:
            throw new SnmpStatusException(SnmpStatusException.noAccess);

        case 2:
            if(x instanceof javax.management.snmp.SnmpIpAddress) {
                // For example, an SnmpIpAddress is stored as its string, then rebuilt into an
                // SnmpIpAddress from that string for the response.
                node.setNetraCtTrapForwardingDest(((javax.management.snmp.SnmpIpAddress)x).toString());
                return new SnmpIpAddress(node.getNetraCtTrapForwardingDest());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }

        case 3:
            if(x instanceof javax.management.snmp.SnmpOid) {
                node.setNetraCtForwardedTrapId(((javax.management.snmp.SnmpOid)x).toString());
                return new SnmpOid(node.getNetraCtForwardedTrapId());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }

        case 4:
            if(x instanceof javax.management.snmp.SnmpOid) {
                node.setNetraCtForwardedTrapObject(((javax.management.snmp.SnmpOid)x).toString());
                return new SnmpOid(node.getNetraCtForwardedTrapObject());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }

        case 5:
            if(x instanceof javax.management.snmp.SnmpInt) {
                node.setNetraCtTrapForwardingPort(((javax.management.snmp.SnmpInt)x).toInteger());
                return new SnmpInt(node.getNetraCtTrapForwardingPort());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }

        case 6:
            if(x instanceof javax.management.snmp.SnmpInt) {
                try {
                    node.setNetraCtLowestForwardedSeverity(new EnumNetraCtLowestForwardedSeverity(((javax.management.snmp.SnmpInt)x).toInteger()));
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.badValue);
                }
                return new SnmpInt(node.getNetraCtLowestForwardedSeverity());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }

        case 7:
            if(x instanceof javax.management.snmp.SnmpInt) {
                try {
                    node.setNetraCtForwardedIndeterminate(new EnumNetraCtForwardedIndeterminate(((javax.management.snmp.SnmpInt)x).toInteger()));
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.badValue);
                }
                return new SnmpInt(node.getNetraCtForwardedIndeterminate());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }

        case 8:
            if(x instanceof javax.management.snmp.SnmpInt) {
                try {
                    // On NetraCtTrapForwardingEntryImpl this setter can reject the value with
                    // badValue or, for destroy, remove the row from its table. After a destroy,
                    // the read-back below still returns the destroy value kept in the field.
                    node.setNetraCtTrapForwardingRowStatus(new EnumNetraCtTrapForwardingRowStatus(((javax.management.snmp.SnmpInt)x).toInteger()));
                }
                catch(IllegalArgumentException e) {
                    throw new SnmpStatusException(SnmpStatusException.badValue);
                }
                return new SnmpInt(node.getNetraCtTrapForwardingRowStatus());
            } else {
                throw new SnmpStatusException(SnmpStatusException.badValue);
            }

        default:
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
    }

    /**
     * Binds the row object whose attributes this node exposes; this is required before check, get,
     * getNext or set.
     */
    protected void setInstance(NetraCtTrapForwardingEntryMBean n) {
        node = n;
    }

    private NetraCtTrapForwardingEntryMBean node;
}
