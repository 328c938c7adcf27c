/*
 * Maps numeric slot occupant codes to short string names. Codes 0 to 11 are contiguous and 99
 * stands apart. getName is the only method and translates a code to its name. Code 0 and any
 * unlisted code both come back as "cpci".
 */
package com.sun.ctmgx.common;

public class SlotOccupantEnum {
    public static final int OC_UNKN    = 0;
    public static final int OC_CPU     = 1;
    public static final int OC_AC      = 2;
    public static final int OC_BHS     = 3;
    public static final int OC_FHS     = 4;
    public static final int OC_HAHS    = 5;
    public static final int OC_QFE     = 6;
    public static final int OC_FRCH    = 7;
    public static final int OC_COMBO    = 8;
    public static final int OC_PMC    = 9;
    public static final int OC_ATM    = 10;
    public static final int OC_CTC    = 11;
    public static final int OC_GMNI    = 99;

    public static final String OC_UNKN_STR     = "unknown";
    public static final String OC_CPU_STR      = "cpuCard";
    public static final String OC_AC_STR       = "alarmCard";
    public static final String OC_BHS_STR      = "bhs";
    public static final String OC_FHS_STR      = "fhs";
    public static final String OC_HAHS_STR     = "hahs";
    public static final String OC_QFE_STR      = "qfe";
    public static final String OC_FRCH_STR     = "freshChoice";
    public static final String OC_COMBO_STR     = "combo";
    public static final String OC_PMC_STR     = "pmc";
    public static final String OC_ATM_STR     = "atm";
    public static final String OC_CTC_STR     = "cftm";
    public static final String OC_GMNI_STR     = "gemini";

    /**
     * Each listed nonzero code returns its matching _STR constant, so getName(11) gives "cftm" and
     * getName(99) gives "gemini". Both OC_UNKN (0) and any code outside the list, such as 42,
     * return "cpci". OC_UNKN_STR ("unknown") is therefore never returned by this method.
     */
    public static String getName(int i) {
	switch(i) {
	  case OC_UNKN:
	    return "cpci";
	  case OC_CPU:
	    return OC_CPU_STR;
	  case OC_AC:
	    return OC_AC_STR;
	  case OC_BHS:
	    return OC_BHS_STR;
	  case OC_FHS:
	    return OC_FHS_STR;
	  case OC_HAHS:
	    return OC_HAHS_STR;
	  case OC_QFE:
	    return OC_QFE_STR;
	  case OC_FRCH:
	    return OC_FRCH_STR;
	  case OC_COMBO:
	    return OC_COMBO_STR;
	  case OC_PMC:
	    return OC_PMC_STR;
	  case OC_ATM:
	    return OC_ATM_STR;
	  case OC_CTC:
	    return OC_CTC_STR;
	  case OC_GMNI:
	    return OC_GMNI_STR;
	  default:
	    return "cpci";
	}
    }
}
