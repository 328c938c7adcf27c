package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibGroup;
import com.sun.jdmk.snmp.agent.SnmpMibNode;
import com.sun.jdmk.snmp.agent.SnmpMibTable;

import java.io.Serializable;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

/**
 * The metadata class for the "netraCtMIBObjects" group.
 */

public class NetraCtMIBObjectsMeta extends SnmpMibGroup implements Serializable {
    
    /**
     * Creates the metadata class and populates the variable list.
     */
    public NetraCtMIBObjectsMeta(SnmpMib myMib) {
        // Only arcs 1 to 20 are registered, without 16. The get, set and check switches still give
        // arcs 21 to 25 fixed answers, and arc 16 goes to the superclass.
        try {
            // populate variable list
            
            registerVariable(20L);
            registerVariable(19L);
            registerVariable(18L);
            registerVariable(17L);
            registerVariable(9L);
            registerVariable(15L);
            registerVariable(8L);
            registerVariable(14L);
            registerVariable(13L);
            registerVariable(7L);
            registerVariable(6L);
            registerVariable(12L);
            registerVariable(5L);
            registerVariable(11L);
            registerVariable(4L);
            registerVariable(10L);
            registerVariable(3L);
            registerVariable(2L);
            registerVariable(1L);
            
        } catch (IllegalAccessException e) {
            // Only the message of the IllegalAccessException is kept, and construction of the
            // group fails.
            throw new RuntimeException(e.getMessage());
        }
        
        
    }
    
    
    /**
     * Set operation, semantic prior to modifications.
     * Checks that a set request is valid.  Scalars are checked with the semantic
     * check method of the node; requests for columnar objects are routed to the
     * table meta instances.
     * @exception SnmpStatusException The new value is incorrect.
     * @param pos OID offset.
     * @param val The new value for the OID instance.
     * @param oid The OID of the instance to be modified.
     */
    public void check(SnmpValue val, long[] oid, int pos) throws SnmpStatusException {
        
        // This flag starts true, unlike in get. So only an OID exactly one arc past the object
        // whose last arc is not 0 is rejected as noSuchName. Suffixes that are shorter or longer
        // reach the checks below as if they named the instance.
        boolean final_flag = true;
        int oid_length = oid.length;
        // An OID with no arc at pos names nothing in this group.
        if (pos >= oid_length)
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
        // Example: with pos pointing at arc 4, the suffix 4.0 keeps the flag true and 4.1 clears
        // it.
        if (pos + 2 == oid_length) /* this should be an instance oid */
            final_flag = (oid[oid_length - 1] == (long) 0); /* else throw exception below */
        
        switch((int)oid[pos]) {
        // Arcs 1, 2, 3 and 13 are read-only scalars, so a valid instance gets readOnly rather than
        // badValue.
        case 1: /* accessNetraCtNeVendor */
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 2: /* accessNetraCtNeVersion */
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 3: /* accessNetraCtNeStartTime */
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        // Only an SnmpInt is accepted. Range and meaning are left to the node's check method.
        case 4: /* setNetraCtNeAlarmSeverityIndex */
            if (final_flag)
                if (val instanceof SnmpInt)
                    node.checkNetraCtNeAlarmSeverityIndex(((SnmpInt)val).toInteger());
                else
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
            // This is reached only when the node's check returns without throwing.
            break;
        // An IllegalArgumentException from building the enum or from the node check is reported as
        // badValue, not passed up as a runtime error.
        case 5: /* setNetraCtNeSuppressZeroStats */
            if (final_flag)
                if (val instanceof SnmpInt) {
                    try {
                        // The raw integer is wrapped in the enum before the node sees it, so the
                        // node check receives only enum values.
                        node.checkNetraCtNeSuppressZeroStats(new EnumNetraCtNeSuppressZeroStats(((SnmpInt)val).toInteger()));
                    } catch (IllegalArgumentException illarg) {
                        throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
                    }
                }
                else
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
            break;
        // Table arcs hand the whole OID to the table with pos moved past the table arc. They
        // return so no scalar handling follows.
        case 6: /* accessNetraCtPhysPathTpTable */
            ((SnmpMibTable)node.accessNetraCtPhysPathTpTable()).check(val, oid, pos + 1);
            return;
        case 7: /* accessNetraCtEquipTable */
            ((SnmpMibTable)node.accessNetraCtEquipTable()).check(val, oid, pos + 1);
            return;
        case 8: /* accessNetraCtEquipHolderTable */
            ((SnmpMibTable)node.accessNetraCtEquipHolderTable()).check(val, oid, pos + 1);
            return;
        case 9: /* accessNetraCtPlugInUnitTable */
            ((SnmpMibTable)node.accessNetraCtPlugInUnitTable()).check(val, oid, pos + 1);
            return;
        case 10: /* accessNetraCtHwRunningSwTable */
            ((SnmpMibTable)node.accessNetraCtHwRunningSwTable()).check(val, oid, pos + 1);
            return;
        case 11: /* accessNetraCtHwInstalledSwTable */
            ((SnmpMibTable)node.accessNetraCtHwInstalledSwTable()).check(val, oid, pos + 1);
            return;
        // This follows the same pattern as arc 5, with the default-severity enum.
        case 12: /* setNetraCtAlarmSevDefault */
            if (final_flag)
                if (val instanceof SnmpInt) {
                    try {
                        node.checkNetraCtAlarmSevDefault(new EnumNetraCtAlarmSevDefault(((SnmpInt)val).toInteger()));
                    } catch (IllegalArgumentException illarg) {
                        throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
                    }
                }
                else
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
            break;
        case 13: /* getNetraCtAlarmSevProfileIndexNext */
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 14: /* accessNetraCtAlarmSevProfileTable */
            ((SnmpMibTable)node.accessNetraCtAlarmSevProfileTable()).check(val, oid, pos + 1);
            return;
        case 15: /* accessNetraCtAlarmSevTable */
            ((SnmpMibTable)node.accessNetraCtAlarmSevTable()).check(val, oid, pos + 1);
            return;
        case 17: /* accessNetraCtTrapForwardingTable */
            ((SnmpMibTable)node.accessNetraCtTrapForwardingTable()).check(val, oid, pos + 1);
            return;
        case 18: /* accessNetraCtTrapLogTable */
            ((SnmpMibTable)node.accessNetraCtTrapLogTable()).check(val, oid, pos + 1);
            return;
        case 19: /* accessNetraCtLoggedTrapTable */
            ((SnmpMibTable)node.accessNetraCtLoggedTrapTable()).check(val, oid, pos + 1);
            return;
        case 20: /* accessNetraCtLoggedAlarmTable */
            ((SnmpMibTable)node.accessNetraCtLoggedAlarmTable()).check(val, oid, pos + 1);
            return;
        // Arcs 21 to 25 are not registered and have no node accessor. A write to them always fails
        // with noAccess.
        case 21:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 22:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 23:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 24:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 25:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        default:
            // Unlisted arcs, 16 among them, fall to the generic group handling.
            super.check(val, oid, pos);
        } /* end switch */
    } /* end check */
    
    
    
    /**
     * Get operation.
     * Builds and returns the value of the OID instance represented by the oid argument.
     * Only returns scalar objects.  Requests for columnar objects are routed to
     * table meta instances.
     * @return The result of the 'get' operation.
     * @exception SnmpStatusException The instance is not available.
     * @param pos OID offset:
     * @param oid The OID of the instance to 'get'.
     */
    public SnmpValue get(long[] oid, int pos) throws SnmpStatusException {
        
        // This flag starts false, so a value is returned only for exactly object.0. Example: pos
        // at arc 1 with suffix 1.0 yields the vendor string, while suffix 1 alone gives
        // noSuchName.
        boolean final_flag = false;
        int oid_length = oid.length;
        if (pos >= oid_length)
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
        if (pos + 2 == oid_length) /* this should be an instance oid */
            final_flag = (oid[oid_length - 1] == (long) 0); /* else throw exception below */
        
        switch((int)oid[pos]) {
        case 1: /* accessNetraCtNeVendor */
            if (final_flag)
                return new SnmpString(node.getNetraCtNeVendor());
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 2: /* accessNetraCtNeVersion */
            // The version is answered as an OID value, not a string, so the node's value must be
            // in OID form.
            if (final_flag)
                return new SnmpOid(node.getNetraCtNeVersion());
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 3: /* accessNetraCtNeStartTime */
            if (final_flag)
                return new SnmpString(node.getNetraCtNeStartTime());
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 4: /* setNetraCtNeAlarmSeverityIndex */
            if (final_flag)
                return new SnmpInt(node.getNetraCtNeAlarmSeverityIndex());
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 5: /* setNetraCtNeSuppressZeroStats */
            if (final_flag)
                return new SnmpInt(node.getNetraCtNeSuppressZeroStats());
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 6: /* accessNetraCtPhysPathTpTable */
            // The table resolves the rest of the OID from pos + 1, and its answer is returned
            // unchanged.
            return ((SnmpMibTable)node.accessNetraCtPhysPathTpTable()).get(oid, pos + 1);
        case 7: /* accessNetraCtEquipTable */
            return ((SnmpMibTable)node.accessNetraCtEquipTable()).get(oid, pos + 1);
        case 8: /* accessNetraCtEquipHolderTable */
            return ((SnmpMibTable)node.accessNetraCtEquipHolderTable()).get(oid, pos + 1);
        case 9: /* accessNetraCtPlugInUnitTable */
            return ((SnmpMibTable)node.accessNetraCtPlugInUnitTable()).get(oid, pos + 1);
        case 10: /* accessNetraCtHwRunningSwTable */
            return ((SnmpMibTable)node.accessNetraCtHwRunningSwTable()).get(oid, pos + 1);
        case 11: /* accessNetraCtHwInstalledSwTable */
            return ((SnmpMibTable)node.accessNetraCtHwInstalledSwTable()).get(oid, pos + 1);
        case 12: /* setNetraCtAlarmSevDefault */
            if (final_flag)
                return new SnmpInt(node.getNetraCtAlarmSevDefault());
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 13: /* getNetraCtAlarmSevProfileIndexNext */
            if (final_flag)
                return new SnmpInt(node.getNetraCtAlarmSevProfileIndexNext());
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 14: /* accessNetraCtAlarmSevProfileTable */
            return ((SnmpMibTable)node.accessNetraCtAlarmSevProfileTable()).get(oid, pos + 1);
        case 15: /* accessNetraCtAlarmSevTable */
            return ((SnmpMibTable)node.accessNetraCtAlarmSevTable()).get(oid, pos + 1);
        case 17: /* accessNetraCtTrapForwardingTable */
            return ((SnmpMibTable)node.accessNetraCtTrapForwardingTable()).get(oid, pos + 1);
        case 18: /* accessNetraCtTrapLogTable */
            return ((SnmpMibTable)node.accessNetraCtTrapLogTable()).get(oid, pos + 1);
        case 19: /* accessNetraCtLoggedTrapTable */
            return ((SnmpMibTable)node.accessNetraCtLoggedTrapTable()).get(oid, pos + 1);
        case 20: /* accessNetraCtLoggedAlarmTable */
            return ((SnmpMibTable)node.accessNetraCtLoggedAlarmTable()).get(oid, pos + 1);
        // Arcs 21 to 25 can never be read. A read of them gives readOnly for the instance and
        // noSuchName otherwise.
        case 21:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 22:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 23:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 24:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 25:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        default:
            return super.get(oid, pos);
        } /* end switch */
    } /* end get */
    
    
    /**
     * Get next operation.
     * Builds and returns the variable binding that follows the OID instance represented
     * by the oid argument.  Requests for columnar objects are routed to table meta
     * instances.  Uses its own 'get' method for scalar objects.
     * @return The result of the 'get next' operation.
     * @exception SnmpStatusException No next instance is available.
     * @param pos OID offset:
     * @param oid The OID of the instance to 'get'.
     */
    public SnmpVarBind getNext(long[] oid, int pos) throws SnmpStatusException {
        // When the OID ends at pos, the walk restarts with a single arc of -1. That arc matches no
        // object, so the catch below moves on to the first registered arc.
        if (oid.length <= pos) { // end of this mib
            long[] old;
            old = new long[1];
            old[0] = -1L;
            return getNext(old, 0);
        }
        SnmpValue result = null;
        SnmpVarBind varBind = null;
        // oid_access is the arc under this group that the walk continues from.
        int oid_access = (int)oid[pos];
        boolean internal_sub_arc = false;
        
        try {
            switch(oid_access) {
            case 6: /* accessNetraCtPhysPathTpTable */
                varBind = ((SnmpMibTable)node.accessNetraCtPhysPathTpTable()).getNext(oid, pos + 1);
                // The table answers with an OID relative to itself. The table arc is put back in
                // front so the result is relative to this group.
                varBind.insertInOid(6);
                // If the table has no further row, it throws. The catch then moves on to the arc
                // after the table.
                return varBind; /* end of search of this table*/
            case 7: /* accessNetraCtEquipTable */
                varBind = ((SnmpMibTable)node.accessNetraCtEquipTable()).getNext(oid, pos + 1);
                varBind.insertInOid(7);
                return varBind; /* end of search of this table*/
            case 8: /* accessNetraCtEquipHolderTable */
                varBind = ((SnmpMibTable)node.accessNetraCtEquipHolderTable()).getNext(oid, pos + 1);
                varBind.insertInOid(8);
                return varBind; /* end of search of this table*/
            case 9: /* accessNetraCtPlugInUnitTable */
                varBind = ((SnmpMibTable)node.accessNetraCtPlugInUnitTable()).getNext(oid, pos + 1);
                varBind.insertInOid(9);
                return varBind; /* end of search of this table*/
            case 10: /* accessNetraCtHwRunningSwTable */
                varBind = ((SnmpMibTable)node.accessNetraCtHwRunningSwTable()).getNext(oid, pos + 1);
                varBind.insertInOid(10);
                return varBind; /* end of search of this table*/
            case 11: /* accessNetraCtHwInstalledSwTable */
                varBind = ((SnmpMibTable)node.accessNetraCtHwInstalledSwTable()).getNext(oid, pos + 1);
                varBind.insertInOid(11);
                return varBind; /* end of search of this table*/
            case 14: /* accessNetraCtAlarmSevProfileTable */
                varBind = ((SnmpMibTable)node.accessNetraCtAlarmSevProfileTable()).getNext(oid, pos + 1);
                varBind.insertInOid(14);
                return varBind; /* end of search of this table*/
            case 15: /* accessNetraCtAlarmSevTable */
                varBind = ((SnmpMibTable)node.accessNetraCtAlarmSevTable()).getNext(oid, pos + 1);
                varBind.insertInOid(15);
                return varBind; /* end of search of this table*/
            case 17: /* accessNetraCtTrapForwardingTable */
                varBind = ((SnmpMibTable)node.accessNetraCtTrapForwardingTable()).getNext(oid, pos + 1);
                varBind.insertInOid(17);
                return varBind; /* end of search of this table*/
            case 18: /* accessNetraCtTrapLogTable */
                varBind = ((SnmpMibTable)node.accessNetraCtTrapLogTable()).getNext(oid, pos + 1);
                varBind.insertInOid(18);
                return varBind; /* end of search of this table*/
            case 19: /* accessNetraCtLoggedTrapTable */
                varBind = ((SnmpMibTable)node.accessNetraCtLoggedTrapTable()).getNext(oid, pos + 1);
                varBind.insertInOid(19);
                return varBind; /* end of search of this table*/
            case 20: /* accessNetraCtLoggedAlarmTable */
                varBind = ((SnmpMibTable)node.accessNetraCtLoggedAlarmTable()).getNext(oid, pos + 1);
                varBind.insertInOid(20);
                return varBind; /* end of search of this table*/
            default:
                // A sub arc is handed to the generic group code, which searches below it.
                internal_sub_arc = isSubArc(oid_access);
                if (internal_sub_arc) { /* A sub arc was found, get from internal node, stop searching */
                    return super.getNext(oid, pos);
                }
                else { // we are searching directly in this tree
                    long[] sub;
                    sub = new long[2];
                    // If the OID stops at the object arc, the next instance is that object's own
                    // .0. Example: 3 gives 3.0, while 3.0 gives 4.0.
                    if (pos+1 == oid.length)
                        // the caller did not specify it ... we have to complete
                        sub[0] = oid_access;
                    else // access next oid id (which is handle by SnmpMibNode)
                        sub[0] = SnmpMibNode.getNextIdentifier(varList, oid[pos]);
                    // Scalars have the single instance 0, so sub always reads as arc.0 and passes
                    // get's exact-instance test.
                    sub[1] = 0L;
                    result = get(sub, 0);
                    // The returned OID has two arcs and is relative to this group.
                    return new SnmpVarBind(new SnmpOid(sub), result);
                } /* end else for if (internal_sub_arc) */
            } /* end switch */
        } catch (SnmpStatusException stex) {
            // if the scalar is not available, go to next
            long oid1[] = new long[1];
            // A failed get, for example a table arc reached through sub, restarts from the next
            // registered arc. If no arc follows, getNextIdentifier throws from inside the catch.
            // That ends the walk of this group for the caller.
            oid1[0] = SnmpMibNode.getNextIdentifier(varList, oid[pos]);
            return getNext(oid1,0);
        }
        
    } /* end getNext */
    
    
    
    /**
     * Set operation.
     * Uses the set method of the node for scalars, or of the table meta instance for
     * columnar objects.
     * @exception SnmpStatusException The value cannot be set.
     * @param pos OID offset.
     * @param val The new value for the OID instance.
     * @param oid The OID of the instance to be modified.
     */
    public SnmpValue set(SnmpValue val, long[] oid, int pos) throws SnmpStatusException {
        
        // This matches check: the flag starts true and only a two-arc suffix ending in a non-zero
        // arc is refused.
        boolean final_flag = true;
        int oid_length = oid.length;
        if (pos >= oid_length)
            throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
        // This is the same test as in check and get, written as pos == length - 2.
        if (pos == oid_length - 2) /* this should be an instance oid */
            final_flag = (oid[oid_length - 1] == (long) 0); /* else throw exception below */
        
        switch((int)oid[pos]) {
        case 1: /* accessNetraCtNeVendor */
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 2: /* accessNetraCtNeVersion */
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 3: /* accessNetraCtNeStartTime */
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 4: /* setNetraCtNeAlarmSeverityIndex */
            if (final_flag)
                if (val instanceof SnmpInt) {
                    // The value is passed to the node without a further check here. The preceding
                    // check call is where it can be refused.
                    node.setNetraCtNeAlarmSeverityIndex(((SnmpInt)val).toInteger());
                    // The value read back from the node is returned, so the response shows what
                    // the node holds, not what was sent.
                    return new SnmpInt(node.getNetraCtNeAlarmSeverityIndex());
                }
                else
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 5: /* setNetraCtNeSuppressZeroStats */
            if (final_flag)
                if (val instanceof SnmpInt) {
                    try {
                        // An out-of-enum integer turns into badValue before the node is touched.
                        node.setNetraCtNeSuppressZeroStats(new EnumNetraCtNeSuppressZeroStats(((SnmpInt)val).toInteger()));
                    } catch (IllegalArgumentException illarg) {
                        throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
                    }
                    // The read-back happens only after a successful set.
                    return new SnmpInt(node.getNetraCtNeSuppressZeroStats());
                }
                else
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 6: /* accessNetraCtPhysPathTpTable */
            return ((SnmpMibTable)node.accessNetraCtPhysPathTpTable()).set(val, oid, pos + 1);
        case 7: /* accessNetraCtEquipTable */
            return ((SnmpMibTable)node.accessNetraCtEquipTable()).set(val, oid, pos + 1);
        case 8: /* accessNetraCtEquipHolderTable */
            return ((SnmpMibTable)node.accessNetraCtEquipHolderTable()).set(val, oid, pos + 1);
        case 9: /* accessNetraCtPlugInUnitTable */
            return ((SnmpMibTable)node.accessNetraCtPlugInUnitTable()).set(val, oid, pos + 1);
        case 10: /* accessNetraCtHwRunningSwTable */
            return ((SnmpMibTable)node.accessNetraCtHwRunningSwTable()).set(val, oid, pos + 1);
        case 11: /* accessNetraCtHwInstalledSwTable */
            return ((SnmpMibTable)node.accessNetraCtHwInstalledSwTable()).set(val, oid, pos + 1);
        case 12: /* setNetraCtAlarmSevDefault */
            if (final_flag)
                if (val instanceof SnmpInt) {
                    try {
                        // This follows the same pattern as arc 5: the enum wraps the value and a
                        // refused value turns into badValue.
                        node.setNetraCtAlarmSevDefault(new EnumNetraCtAlarmSevDefault(((SnmpInt)val).toInteger()));
                    } catch (IllegalArgumentException illarg) {
                        throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
                    }
                    return new SnmpInt(node.getNetraCtAlarmSevDefault());
                }
                else
                    throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 13: /* getNetraCtAlarmSevProfileIndexNext */
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 14: /* accessNetraCtAlarmSevProfileTable */
            return ((SnmpMibTable)node.accessNetraCtAlarmSevProfileTable()).set(val, oid, pos + 1);
        case 15: /* accessNetraCtAlarmSevTable */
            return ((SnmpMibTable)node.accessNetraCtAlarmSevTable()).set(val, oid, pos + 1);
        case 17: /* accessNetraCtTrapForwardingTable */
            return ((SnmpMibTable)node.accessNetraCtTrapForwardingTable()).set(val, oid, pos + 1);
        case 18: /* accessNetraCtTrapLogTable */
            return ((SnmpMibTable)node.accessNetraCtTrapLogTable()).set(val, oid, pos + 1);
        case 19: /* accessNetraCtLoggedTrapTable */
            return ((SnmpMibTable)node.accessNetraCtLoggedTrapTable()).set(val, oid, pos + 1);
        case 20: /* accessNetraCtLoggedAlarmTable */
            return ((SnmpMibTable)node.accessNetraCtLoggedAlarmTable()).set(val, oid, pos + 1);
        // This mirrors check: arcs 21 to 25 always refuse writes.
        case 21:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 22:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 23:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 24:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        case 25:
            if (final_flag)
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);
            else
                throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        default:
            return super.set(val, oid, pos);
        } /* end switch */
        
    } /* end set */
    
    /**
     * Associates an MBean instance with this meta.
     * @param var New MBean instance to be associated.
     */
    protected void setInstance(NetraCtMIBObjectsMBean var) {
        // Every scalar and table case dereferences node, so this must be called before any request
        // reaches the group.
        this.node = var;
    }
    private NetraCtMIBObjectsMBean node;
}
