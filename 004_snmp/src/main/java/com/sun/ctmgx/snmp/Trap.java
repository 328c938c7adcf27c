/*
 * Carries one trap's details to consumers such as TrapManager through the TrapInfo getters. It
 * stores the given objects as they are and derives only the numeric trap id, taken from the trap
 * OID.
 */
package com.sun.ctmgx.snmp;

import java.util.Vector;

import javax.management.snmp.SnmpOid;

/**
 * Holds information about a trap.
 */

public class Trap implements TrapInfo {
    SnmpOid trapOid, trapObject;
    EnumNetraCtTrapLogType logType;
    String source;
    Byte[] trapTime;
    Vector varBindVec;
    Integer trapId, alarmSeverityIndex;

    /**
     * Creates a trap with an alarm severity index of 0.
     */
    Trap (SnmpOid trapOid, EnumNetraCtTrapLogType logType, String source, Byte[] trapTime, SnmpOid trapObject, Vector varBindVec) {
         this(trapOid, logType, source, trapTime, trapObject, varBindVec, new Integer(0));
     }

     Trap (SnmpOid trapOid, EnumNetraCtTrapLogType logType, String source, Byte[] trapTime, SnmpOid trapObject, Vector varBindVec, Integer alarmSeverityIndex) {
         this.trapOid = trapOid;
         this.logType = logType;
         this.source = source;
         this.trapTime = trapTime;
         this.trapObject = trapObject;
         this.varBindVec = varBindVec;
         // the trap id is the last component of the trap OID
         String oidStr = trapOid.toString();
         // E.g. 1.3.6.1.4.1.42.2.65.1.1.1.2.0.61 gives 61; with no dot, lastIndexOf returns -1 and
         // the whole string is parsed, and a non-numeric tail throws NumberFormatException.
         int i = oidStr.lastIndexOf(".");
         this.trapId = new Integer(oidStr.substring(i+1));
         this.alarmSeverityIndex = alarmSeverityIndex;
     }

    /* Public methods implementing TrapInfo Interface */

    public Integer getAlarmSeverityIndex() {
        return (alarmSeverityIndex);
    }

    public String getLogSource() {
        return (source);
    }

    public EnumNetraCtTrapLogType getLogType() {
        return (logType);
    }

    public Integer getTrapId() {
        return (trapId);
    }

    public SnmpOid getTrapObject() {
        return (trapObject);
    }

    public SnmpOid getTrapOid() {
        return (trapOid);
    }

    public Byte[] getTrapTime() {
        // Returns the stored array itself, not a copy, so changes made by the caller are seen by
        // this trap.
        return (trapTime);
    }

    public Vector getTrapVarBind() {
        return (varBindVec);
    }
}
