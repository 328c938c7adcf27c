/*
 * Defines a trap type that passes a fixed trap OID and the "objectDeleted" log type to Trap, along
 * with every caller argument unchanged.
 */
package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

public class InstalledSwDeletedTrap extends Trap {

    public InstalledSwDeletedTrap(String source, Byte[] time, SnmpOid trapOID, 
	Vector varBind, Integer deviceType) {

        super(	new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.2.0.74"), 
		new EnumNetraCtTrapLogType("objectDeleted"), source, time, 
		trapOID, varBind, deviceType);
    }
}
