/*
 * Dispatches SNMP check, get, getNext and set requests for the hrSWInstalled group by the arc at
 * position sub. Arc 3 goes to the table returned by the MBean's accessHrSWInstalledTable, arcs 1
 * and 2 are read-only scalars served as timeticks, and other arcs go to the superclass.
 * setInstance must supply the MBean before any request, since the branches for arcs 1 to 3 call
 * through it.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibGroup;
import com.sun.jdmk.snmp.agent.SnmpMibNode;
import com.sun.jdmk.snmp.agent.SnmpMibTable;

import java.io.Serializable;

import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpTimeticks;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class HrSWInstalledMeta extends SnmpMibGroup implements Serializable {

    /**
     * Set only by setInstance and null until then.
     */
    private HrSWInstalledMBean node;

    /**
     * Constructor. Registers the variables of this group.
     * @param objectserver The MIB to which this group belongs.
     */
    public HrSWInstalledMeta(SnmpMib objectserver) {
        try {
            // Registers arcs 3, 2 and 1; a registration failure becomes a RuntimeException that
            // carries only the message.
            registerVariable(3) ;
            registerVariable(2) ;
            registerVariable(1) ;
        } catch (java.lang.IllegalAccessException ex) {
            throw new java.lang.RuntimeException(ex.getMessage());
        }

    }

    public void check( SnmpValue x, long []nextOid, int sub )
        throws SnmpStatusException {
        int length = nextOid.length;
        boolean last;
        if (sub >= length ) throw new SnmpStatusException(SnmpStatusException.noAccess);
        // Scalars are addressed as arc plus .0: e.g. {1,0} at sub 0 gives last true, and any other
        // length also counts as last, so a write to arc 1 or 2 reports readOnly unless the
        // instance arc is non-zero, which gives noSuchName.
        if (sub + 2 == length) {
            last = (nextOid[length - 1] == 0);
        }else last = true;

        switch( (int) nextOid[sub] ) {
        case 3:
            ((SnmpMibTable)node.accessHrSWInstalledTable()).check(x, nextOid, sub+1 ) ;
            return ;

        case 2:
            if (last) throw new SnmpStatusException(SnmpStatusException.readOnly);
            else throw new SnmpStatusException(SnmpStatusException.noSuchName);

        case 1:
            if (last) throw new SnmpStatusException(SnmpStatusException.readOnly);
            else throw new SnmpStatusException(SnmpStatusException.noSuchName);

        }
        // Arcs other than 1 to 3 fall through to the superclass check.
        super.check(x, nextOid, sub);
    }

    public SnmpValue get( long []nextOid, int sub )
        throws SnmpStatusException {

        int	length = nextOid.length ;
        boolean last ;

        if (sub >= length ) throw new SnmpStatusException(SnmpStatusException.noAccess);
        if (sub + 2 == length) {
            // Here last is true only when the OID ends right after the arc with 0: {2,0} returns
            // the update time, while {2} or {2,5} break out to noSuchName.
            last = (nextOid[length - 1] == 0);
        }else last = false ;

        switch( (int) nextOid[sub] ) {

        case 3:
            return ((SnmpMibTable)node.accessHrSWInstalledTable()).get(nextOid, sub+1) ;

        case 2:
            if (last) {
                return new SnmpTimeticks(node.getHrSWInstalledLastUpdateTime());
            }else break ;

        case 1:
            if (last) {
                return new SnmpTimeticks(node.getHrSWInstalledLastChange());
            }else break ;

        default:
            return super.get(nextOid, sub);
        }
        throw new SnmpStatusException(SnmpStatusException.noSuchName);
    }

    public SnmpVarBind getNext( long []nextOid, int sub )
        throws SnmpStatusException {
        // Nothing left after sub, so the walk restarts from {-1} at position 0.
        if (nextOid.length <= sub)  return getNext(new long[]{-1}, 0) ;
        try {
            long next = nextOid[sub] ;

            switch( (int) nextOid[sub] ) {

            case 3:
                SnmpVarBind result = ((SnmpMibTable)node.accessHrSWInstalledTable()).getNext(nextOid, sub+1) ;
                // The table answers with its own suffix, so arc 3 is prepended to make the OID
                // relative to this group.
                result.insertInOid(3) ;
                return result ;
            }
            if( isSubArc((int) next) ) return super.getNext( nextOid, sub );
            long []select;

            // When the OID stops at the arc itself, its own .0 instance is next, e.g. {1} selects
            // {1,0}; otherwise the .0 of the registered arc that getNextIdentifier finds after it
            // is selected.
            if( sub + 1 == nextOid.length ) {
                select = new long[2];
                select[0] = (int) next;
            } else {
                select = new long[2];
                select[0] = getNextIdentifier(varList, nextOid[sub]);
            }

            select[1] = 0;

            SnmpValue r1 = get(select, 0);
            return new SnmpVarBind(new SnmpOid(select), r1);
        }
        // The OID was not found so continue to lexicographically upper OID
        catch(SnmpStatusException e) {
            long []select = new long[1] ;

            // Any failure, including get rejecting the selected OID, moves on to the registered
            // arc after nextOid[sub] and retries getNext from there.
            select[0] = getNextIdentifier(varList, nextOid[sub]) ;
            return getNext(select, 0) ;

        }
    }

    public SnmpValue set( SnmpValue x, long []nextOid, int sub )
        throws SnmpStatusException {
        int	length = nextOid.length ;

       	boolean last ;
        if (sub >= length ) throw new SnmpStatusException(SnmpStatusException.noAccess);
        // Same last rule as check: scalar writes get readOnly or noSuchName, and table writes are
        // delegated.
        if (sub == length - 2) {
            last = (nextOid[length - 1] == 0);
        }else last = true ;

        switch( (int) nextOid[sub] ) {

        case 3:
            return ((SnmpMibTable)node.accessHrSWInstalledTable()).set(x, nextOid, sub+1) ;


        case 2:
            if (last) throw new SnmpStatusException(SnmpStatusException.readOnly);
            else throw new SnmpStatusException(SnmpStatusException.noSuchName);

        case 1:
            if (last) throw new SnmpStatusException(SnmpStatusException.readOnly);
            else throw new SnmpStatusException(SnmpStatusException.noSuchName);

        }
        return super.set(x, nextOid, sub);
    }

    protected void setInstance(HrSWInstalledMBean node) {
        this.node = node;
    }

}
