/*
 * Builds the hardware-unit-down trap by passing a fixed trap OID and the log type "stateChange" to
 * Trap, along with the caller's source address, time stamp, trap object, bindings and type.
 */
package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

/**
  * This represents the Hardware Unit Down trap.
  */
public class HwUnitDownTrap extends Trap {
    public HwUnitDownTrap(String sourceIp,
                          Byte[] timeStamp,
                          SnmpOid trapObject,
                          Vector v, Integer trapType){
        super(new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.2.0.62"),
              new EnumNetraCtTrapLogType( "stateChange" ),
              sourceIp ,
              timeStamp , //timestamp
              trapObject,
              v ,
              trapType);
    }
}
