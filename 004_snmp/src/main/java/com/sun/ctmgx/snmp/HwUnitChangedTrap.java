/*
 * Builds the hardware-unit-changed trap by passing a fixed trap OID to AttributeChangeTrap, along
 * with the source address, time stamp, trap object, variable bindings and trap type.
 */
package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

/**
  * This represents the Hardware Unit Changed trap.
  */
public class HwUnitChangedTrap extends AttributeChangeTrap {

    public HwUnitChangedTrap(String sourceIp,
                             Byte[] timeStamp,
                             SnmpOid trapObject,
                             Vector v, Integer trapType){
         super(new SnmpOid("1.3.6.1.4.1.42.2.65.1.1.1.2.0.82"),
               sourceIp,
               timeStamp,
                  // snmp trap object
               trapObject,
               v,
               trapType);
    }

}
