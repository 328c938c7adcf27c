/*
 * Extends the running-software row so it can compute its own instance OID. buildSnmpIndex turns
 * the hardware index and the running-software index into a two-part SnmpIndex. buildOidFromIndex
 * flattens that index into a bare OID. getTrapObject prefixes that OID with the OID that the MIB's
 * OID table resolves for netraCtHwRunningSwSwIndex.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.SnmpOidTableSupport;
import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;
import java.util.Vector;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;

public class NetraCtHwRunningSwEntryImpl extends NetraCtHwRunningSwEntry implements Serializable {
    SnmpMib mib;
    SUN_SNMP_NETRA_CT_MIBOidTable oidTable; 

    public NetraCtHwRunningSwEntryImpl( SnmpMib myMib ) {
        super( myMib );
        mib = myMib;
        oidTable = new SUN_SNMP_NETRA_CT_MIBOidTable();
    }
    
    /**
     * Rejects with noSuchName any index that does not have exactly two components; the two parts
     * are appended in order, so index (1, 1) becomes 1.1.
     */
    SnmpOid buildOidFromIndex(SnmpIndex index) throws SnmpStatusException  {
        SnmpOid oid = new SnmpOid();
        if (index.getNbComponents() != 2) throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        try {
	    Vector vect = index.getComponents();
	    SnmpInt.appendToOid((SnmpOid) vect.elementAt(0),oid);
	    SnmpInt.appendToOid((SnmpOid) vect.elementAt(1),oid);
        } catch (ArrayIndexOutOfBoundsException x) {
	    throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
        }
        return oid;
    }
    
    /**
     * The software index is not part of the key; with the defaults both components are 1.
     */
    public SnmpIndex buildSnmpIndex(NetraCtHwRunningSwEntryMBean node) throws SnmpStatusException  {
        String snmpIndexString = null;
        SnmpOid oids[] = new SnmpOid[2];
        oids[0] = new SnmpInt( node.getNetraCtHwRunningSwHwIndex() ).toOid();
        oids[1] = new SnmpInt( node.getNetraCtHwRunningSwIndex() ).toOid();
        return  new SnmpIndex(oids);
    }

    SnmpOid getTrapObject() {
        String baseString = "0.0";
        try {
            String nameString = (((SnmpOidTableSupport) oidTable).resolveVarName("netraCtHwRunningSwSwIndex")).getOid();
            SnmpOid indexOid = buildOidFromIndex(buildSnmpIndex(this));
            baseString = new StringBuffer(String.valueOf(nameString)).append(".").append(indexOid.toString()).toString();
        } catch( SnmpStatusException e ) {
            e.printStackTrace();
	}
	// Any SnmpStatusException while resolving the name or building the index is printed and leaves
	// the result at 0.0; otherwise the defaults give the resolved name OID followed by .1.1.
	return( new SnmpOid(baseString) );
    }
}
