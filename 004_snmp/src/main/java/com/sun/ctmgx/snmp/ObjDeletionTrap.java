package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

/**
 * Class to represent a "deletion" trap for objects.
 */

public class ObjDeletionTrap extends Trap
{
    /**
     * Constructor for the object deletion trap.
     * @param mesg	the message describing the trap.
     * @param data	the trap data.
     * @param myOid	the context oid.
     * @param htNames	the bindings for the variables of the TRAP PDU.
     * @param mibNum	the mib number.
     */
    public ObjDeletionTrap(String mesg, Byte data[], SnmpOid myOid,
			   Vector htNames, Integer mibNum)
    {
	// This is the same trap OID as the oid field below, so keep the two equal. The log type is
	// fixed to objectDeleted.
	super(new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.2.0.72"), // DeletedTrap
	      new EnumNetraCtTrapLogType("objectDeleted"),
	      mesg, data, myOid, htNames, mibNum);
    }

    // private variables
    private SnmpOid oid = new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.2.0.72");
}
