/*
 * Builds the hardware-unit-up trap; it differs from HwUnitDownTrap only in the fixed trap OID it
 * passes to Trap, and it uses the same "stateChange" log type.
 */
package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

/**
  * This represents the Hardware Unit Up trap.
  */
public class HwUnitUpTrap extends Trap {

    public HwUnitUpTrap(String sourceIp,
                        Byte[] timeStamp,
                        SnmpOid trapObject,
                        Vector v , Integer trapType){
         super(new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.2.0.61"),
               new EnumNetraCtTrapLogType( "stateChange" ),
               sourceIp ,
               timeStamp , //timestamp
                  // snmp trap object
               trapObject,
               v , trapType);
    }

}
