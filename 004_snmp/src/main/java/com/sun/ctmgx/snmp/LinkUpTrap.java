/*
 * Trap subclass that supplies a fixed trap OID and the "stateChange" log type, forwarding all
 * remaining constructor arguments unchanged to Trap.
 */
package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

public class LinkUpTrap extends Trap {

    public LinkUpTrap(	String source, Byte[] time, SnmpOid trapOID, 
			Vector varBind, Integer deviceType) {

        super(new SnmpOid("1.3.6.1.6.3.1.1.5.4"), 
		new EnumNetraCtTrapLogType("stateChange"), source, time, 
		trapOID, varBind, deviceType);
    }
}
