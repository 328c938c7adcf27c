/*
 * A read-only view of a trap that TrapManager uses to pick destinations by OID, object and
 * severity, and to send the OID with its variable bindings.
 */
package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

public interface TrapInfo {
    public Integer getAlarmSeverityIndex();
    public String getLogSource();
    public EnumNetraCtTrapLogType getLogType();
    public Integer getTrapId();
    public SnmpOid getTrapObject();
    public SnmpOid getTrapOid();
    public Byte[] getTrapTime();
    public Vector getTrapVarBind();
}
