package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

/**
 * Class to represent the RunningSW created trap.
 */
public class RunningSwCreatedTrap extends Trap
{
    /**
     * Constructor for the RunningSW object creation trap.
     * @param mesg	the message describing the trap.
     * @param data	the trap data.
     * @param myOid	the context oid.
     * @param htNames	the bindings for the variables of the TRAP PDU.
     * @param mibNum	the mib number.
     */
    public RunningSwCreatedTrap(String mesg, Byte data[], SnmpOid myOid,
				Vector htNames, Integer mibNum)
    {
	// Only the trap OID differs from ObjCreationTrap. The log type is still objectCreated, so the
	// trap log records both alike.
	super(new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.2.0.75"), // CreatedTrap
	      new EnumNetraCtTrapLogType("objectCreated"),
	      mesg, data, myOid, htNames, mibNum);
    }

}
