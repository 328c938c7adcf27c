/*
 * Trap OID strings shared by the package; each specific one is TRAP_PREFIX plus one final arc.
 */
package com.sun.ctmgx.snmp;

/**
 *  OIDs of the NetraCT traps, all under TRAP_PREFIX.
 */

public class TrapPrefix {
    /**
     * This is public, unlike the others, which are visible only within this package.
     */
    public static final String TRAP_PREFIX="1.3.6.1.4.1.42.2.65.1.1.1.2.0";
    /**
     * Trap takes the arc after the last dot as its trap id, so HW_UNIT_UP gives 61 and FAN_FAIL
     * gives 31.
     */
    static final String HW_UNIT_UP="1.3.6.1.4.1.42.2.65.1.1.1.2.0.61";
    static final String HW_UNIT_DOWN="1.3.6.1.4.1.42.2.65.1.1.1.2.0.62";
    static final String HW_UNIT_CREATED="1.3.6.1.4.1.42.2.65.1.1.1.2.0.71";
    static final String HW_UNIT_DELETED="1.3.6.1.4.1.42.2.65.1.1.1.2.0.72";
    static final String INST_SW_CREATED="1.3.6.1.4.1.42.2.65.1.1.1.2.0.73";
    static final String INST_SW_DELETED="1.3.6.1.4.1.42.2.65.1.1.1.2.0.74";
    static final String RUNNING_SW_CREATED="1.3.6.1.4.1.42.2.65.1.1.1.2.0.75";
    static final String RUNNING_SW_DELETED="1.3.6.1.4.1.42.2.65.1.1.1.2.0.76";
    static final String IF_CHANGED="1.3.6.1.4.1.42.2.65.1.1.1.2.0.81";
    static final String HW_UNIT_CHANGED="1.3.6.1.4.1.42.2.65.1.1.1.2.0.82";
    static final String INST_SW_CHANGED="1.3.6.1.4.1.42.2.65.1.1.1.2.0.83";
    static final String HIGH_TEMP = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.34";
    static final String FAN_FAIL = "1.3.6.1.4.1.42.2.65.1.1.1.2.0.31";
}
