package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

/**
 * Class to represent a "deletion" trap for the Running SW.
 */

public class RunningSwDeletedTrap extends Trap
{
    /**
     * Constructor for the Running SW deletion trap.
     * @param mesg	the message describing the trap.
     * @param data	the trap data.
     * @param myOid	the context oid.
     * @param htNames	the bindings for the variables of the TRAP PDU.
     * @param mibNum	the mib number.
     */
    public RunningSwDeletedTrap(String mesg, Byte data[], SnmpOid myOid,
				Vector htNames, Integer mibNum)
    {
	// Only the trap OID differs from ObjDeletionTrap. The log type is still objectDeleted, so the
	// trap log records both alike.
	super(new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.2.0.76"), // DeletedTrap
	      new EnumNetraCtTrapLogType("objectDeleted"),
	      mesg, data, myOid, htNames, mibNum);
    }

}
