package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibGroup;
import com.sun.jdmk.snmp.agent.SnmpMibNode;
import com.sun.jdmk.snmp.agent.SnmpMibTable;

import java.io.Serializable;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

/**
 * This class is used for managing the varList attribute corresponding to the SNMP MIB 
 * specified by the descriptor {@link com.sun.ctmgx.snmp.HrSWRun HrSWRunMeta}.
 * It provides the capability of retrieving and modifying the metadata related to that MIB.
 */
public class HrSWRunMeta extends SnmpMibGroup implements Serializable {
    private HrSWRunMBean node;

    /**
     * Constructs the metadata corresponding to the MIB node {@link com.sun.ctmgx.snmp.HrSWRun HrSWRunMeta}.
     */
    public HrSWRunMeta(SnmpMib myMib) {
      // Arc 2 is the run table, arc 1 the OS index scalar. IllegalAccessException is rethrown
      // keeping only its message.
      try {
	registerVariable(2);
	registerVariable(1);
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e.getMessage());
      }
    }

    public void check(SnmpValue var, long[] oid, int depth) throws SnmpStatusException {
        int length = oid.length;
        // An OID that ends before this depth fails with status 6.
        if (depth >= length) throw new SnmpStatusException(SnmpStatusException.noAccess);
        // This is true for an OID that ends in exactly .1.0 here: with length 5, depth 3 and
        // oid[4] == 0. It defaults to true for a longer OID, so in check and set those fail with
        // 4, not 2.
        boolean isScalar = (depth+2 == length)?(oid[length-1] == 0):true;
        switch((int)oid[depth]) {
        case 2:
            ((SnmpMibTable)node.accessHrSWRunTable()).check(var,oid,(depth+1));
            break;
        case 1: {
            if (isScalar) throw new SnmpStatusException(SnmpStatusException.readOnly);
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        default:
            super.check(var, oid, depth);
            break;
        }
    }

    public SnmpValue get(long[] oid, int depth) throws SnmpStatusException {
        int length = oid.length;
        if (depth >= length) throw new SnmpStatusException(SnmpStatusException.noAccess);
        // Here the default is false, so only an exact x.1.0 returns the OS index.
        boolean isScalar =  (depth+2 == length)?(oid[length-1] == 0):false;
        switch((int)oid[depth]) {
        case 2:
            return ((SnmpMibTable)node.accessHrSWRunTable()).get(oid,(depth+1));
        case 1: {
            if (isScalar) return new SnmpInt(node.getHrSWOSIndex());
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        default:
            return super.get(oid, depth);
        }
    }

    public SnmpVarBind getNext(long[] oid, int depth0) throws SnmpStatusException {
        long[] myoid = new long[1];
        SnmpVarBind var = null;
        if (oid.length <= depth0) {
            myoid[0] = -1; return getNext(myoid,0);
        }
        final int id = (int)oid[depth0];
        try {
            switch(id) {
            case 2:
// begin of getNext code fragment for subtree.
                  var = ((SnmpMibTable)node.accessHrSWRunTable()).getNext(oid, depth0+1);
                  // Puts the table arc 2 back in front of the OID the table returned.
                  var.insertInOid((int)2);
// end of getNext code fragment for subtree.
                  break;
            default: {
                 if (isSubArc(id)) {
                    var = super.getNext(oid, depth0);
                    break;
                 }
                 long[] tmpoid = new long[2];
                 // An OID that ends at this arc maps to its own scalar instance; otherwise the
                 // next registered arc is used. The trailing 0 makes the instance OID id.0.
                 if (depth0+1 == oid.length) tmpoid[0] = (long)id;
                 else tmpoid[0] = SnmpMibNode.getNextIdentifier(varList,oid[depth0]);
                 tmpoid[1] = 0L;
                 SnmpValue value = get(tmpoid,0);           
                 var = new SnmpVarBind(new SnmpOid(tmpoid),value);
            }
            }
        } catch (SnmpStatusException x) {	
            // on failure continue with the next registered variable
            myoid[0] = SnmpMibNode.getNextIdentifier(varList,oid[depth0]);
            // This recursion uses a one-arc OID, so it never enters the table branch for the same
            // request again.
            var = getNext(myoid,0);
        }
        return var;
  }

    public SnmpValue set(SnmpValue var, long[] oid, int depth) throws SnmpStatusException {
        int length = oid.length;
        if (depth >= length) throw new SnmpStatusException(SnmpStatusException.noAccess);
        boolean isScalar = (depth == length-2)?(oid[length-1] == 0):true;
        switch((int)oid[depth]) {
        case 2:
            return ((SnmpMibTable)node.accessHrSWRunTable()).set(var,oid,(depth+1));
        case 1: {
            if (isScalar) throw new SnmpStatusException(SnmpStatusException.readOnly);
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        default:
            return super.set(var, oid, depth);
        }
    }

    /**
     * Establishes the correspondence between this metadata object and its associated node.
     * This method should not be called directly. It is called when the object associated with this metadata is registered into an MBeanServer.
     * @param node HrSWRunMBean object associated with this metadata.
     */
    protected void setInstance(HrSWRunMBean node) {
       this.node = node;
    }
}
