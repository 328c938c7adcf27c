/*
 * A trap whose log type is always configChange. Every other field passes straight through to Trap,
 * so callers supply only the source entity, text, timestamp, trap object, extra bindings and
 * severity index.
 */
package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

public class AttributeChangeTrap extends Trap {

    public AttributeChangeTrap(SnmpOid entity,
    String additionalInfo, Byte[] timeStampInBytes, SnmpOid trapObject,
    Vector additionalVarBinds, Integer severityIndex) {

        super(entity,// sourceId
            new EnumNetraCtTrapLogType("configChange"), // trapLogType
            additionalInfo, timeStampInBytes,
            trapObject, additionalVarBinds, severityIndex);

    }
}
