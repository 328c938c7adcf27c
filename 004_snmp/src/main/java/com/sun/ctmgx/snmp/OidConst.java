/*
 * Builds dotted OID strings by appending arcs to a parent constant, so the tree can be read from
 * the declarations. For example, ENTERPRISES is "1.3.6.1.4.1", SUN_PRODUCTS is "1.3.6.1.4.1.42.2"
 * and NETRACT_MIBOBJECTS is "1.3.6.1.4.1.42.2.65.1.1.1.1". That last prefix is the same one
 * SUN_SNMP_NETRA_CT_MIB registers its node under. The constants are package-private and hold
 * prefixes only, with no instance arc.
 */
package com.sun.ctmgx.snmp;

public class OidConst
{
    // iso: 1 iso.org : 3 .dod : 6 .internet : 1
    static final String INTERNET = "1.3.6.1";
    /**
     * Expands to "1.3.6.1.2.1"; IF_ENTRY below becomes "1.3.6.1.2.1.2.2.1".
     */
    static final String MIBII = INTERNET + ".2.1";
    static final String ENTERPRISES = INTERNET + ".4." +
	"1";
    static final String SUN_PRODUCTS = ENTERPRISES +  ".42.2";

    static final String ENTITY_PHYS = MIBII + ".47.1.1";
    /**
     * Expands to "1.3.6.1.2.1.47.1.1.1.1"; the column constants add one more arc, so ENTPHYS_CLASS
     * becomes "1.3.6.1.2.1.47.1.1.1.1.5".
     */
    static final String ENTITY_PHYS_ENTRY = ENTITY_PHYS + ".1.1";

    // entPhysicalTable
    static final String ENTPHYS_CONTAINEDIN = ENTITY_PHYS_ENTRY + ".4";
    static final String ENTPHYS_CLASS = ENTITY_PHYS_ENTRY + ".5";
    static final String ENTPHYS_PARENT_RELPOS = ENTITY_PHYS_ENTRY + ".6";

    // ifTable
    static final String IF_ENTRY = MIBII + ".2.2.1";
    static final String IF_INDEX = IF_ENTRY +".1";
    static final String IF_ADMIN_STATUS = IF_ENTRY +".7";
    static final String IF_OPER_STATUS = IF_ENTRY +".8";

    // NetraCT
    static final String NETRACT_MIBOBJECTS
	= SUN_PRODUCTS + ".65.1.1.1" + ".1";
	
    /**
     * Trap variable OIDs under the Netra CT objects; for example, this one is
     * "1.3.6.1.4.1.42.2.65.1.1.1.1.21".
     */
    static final String TRAP_ALARMSEV = NETRACT_MIBOBJECTS + ".21";
    static final String BACKED_UP = NETRACT_MIBOBJECTS + ".22";
    static final String BU_OBJECT = NETRACT_MIBOBJECTS + ".23";
    static final String SPECIFIC_PROB = NETRACT_MIBOBJECTS + ".24";
    static final String REPAIR_ACT = NETRACT_MIBOBJECTS + ".25";

    // SNMP-V2
    static final String SNMPV2 = INTERNET + ".6";
    static final String SNMP_MODULES =  SNMPV2 + ".3";
    static final String SNMP_MIB =  SNMP_MODULES + ".1";
    static final String SNMP_MIBOBJECTS =  SNMP_MIB + ".1";
    /**
     * Expands to "1.3.6.1.6.3.1.1.5". Link down is arc 3 and link up is arc 4, so the order of
     * declarations here differs from their numbering.
     */
    static final String SNMP_TRAPS =  SNMP_MIBOBJECTS + ".5";
    static final String COLD_START = SNMP_TRAPS + ".1";
    static final String WARM_START = SNMP_TRAPS + ".2";
    static final String LINK_UP = SNMP_TRAPS + ".4";
    static final String LINK_DOWN = SNMP_TRAPS + ".3";

    /**
     * Expands to "1.3.6.1.4.1.42.2.65.1.1.2", a sibling of the objects subtree ending in 65.1.1.1.
     */
    static final String NETRACT_SPECIFIC =  
	SUN_PRODUCTS + ".65.1.1.2";

    static final String NETRACT_800 =  
	NETRACT_SPECIFIC + ".1";

    static final String NETRACT_400DL = 
	NETRACT_SPECIFIC + ".2";

    static final String NETRACT_400DF = 
	NETRACT_SPECIFIC + ".3";

}
