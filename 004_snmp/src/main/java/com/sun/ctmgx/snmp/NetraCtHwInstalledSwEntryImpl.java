package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.SnmpOidTableSupport;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;

/**
 * Installed-software row that can build the OID used as the trap object for this row.
 */
public class NetraCtHwInstalledSwEntryImpl extends NetraCtHwInstalledSwEntry implements Serializable {
    SnmpMib mib;
    SUN_SNMP_NETRA_CT_MIBOidTable oidTable;

    public NetraCtHwInstalledSwEntryImpl( SnmpMib myMib ) {
        super( myMib );
        mib = myMib;
        oidTable = new SUN_SNMP_NETRA_CT_MIBOidTable();
    }

    /**
     * Column OID of netraCtHwInstalledSwSwIndex followed by the two-part index (hardware index,
     * installed-software index); "0.0" if the name cannot be resolved.
     */
    SnmpOid getTrapObject() {
        String baseString = "0.0";
        try {
            baseString = (((SnmpOidTableSupport) oidTable).resolveVarName("netraCtHwInstalledSwSwIndex")).getOid()
                + "." + NetraCtHwInstalledSwHwIndex + "." + NetraCtHwInstalledSwIndex;
        } catch( SnmpStatusException e ) {
            e.printStackTrace();
        }
        return( new SnmpOid(baseString) );
    }
}
