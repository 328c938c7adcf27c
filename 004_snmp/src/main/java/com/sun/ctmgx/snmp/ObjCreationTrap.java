package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

/**
 * Class to represent a "creation" trap for objects.
 */

public class ObjCreationTrap extends Trap
{
    /**
     * Constructor for the object creation trap.
     * @param mesg	the message describing the trap.
     * @param data	the trap data.
     * @param myOid	the context oid.
     * @param htNames	the bindings for the variables of the TRAP PDU.
     * @param mibNum	the mib number.
     */
    public ObjCreationTrap(String mesg, Byte data[], SnmpOid myOid,
			   Vector htNames, Integer mibNum)
    {
	// The trap OID and the objectCreated log type are fixed here. Callers supply only the message,
	// data, context OID, bindings and mib number.
	super(new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.2.0.71"), // CreatedTrap
	      new EnumNetraCtTrapLogType("objectCreated"),
	      mesg, data, myOid, htNames, mibNum);
    }

}
