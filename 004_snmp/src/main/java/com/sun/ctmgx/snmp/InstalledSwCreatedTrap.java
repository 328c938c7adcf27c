/*
 * Trap that fixes its trap OID and the objectCreated log type, passing the agent address, time
 * bytes, object OID, bindings and final Integer unchanged to Trap.
 */
package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

public class InstalledSwCreatedTrap extends Trap {
    
    public InstalledSwCreatedTrap(String sysipaddr,
                           Byte[] time_generated, SnmpOid objid,
                           Vector vbs,Integer gener)
    {
       super(new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.2.0.73"),
             new EnumNetraCtTrapLogType("objectCreated"),
             sysipaddr, time_generated, objid, vbs, gener);
        
    }


}
