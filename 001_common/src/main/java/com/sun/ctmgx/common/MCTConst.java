/*
 * Shared constants for health, holder and entity types, FRU presence, MPID kinds and version OIDs;
 * the class holds no state.
 */
package com.sun.ctmgx.common;

public class MCTConst
{
	// agent returns this 'coz some req failed.
	public static final int MCT_HEALTH_NA  = 0;
	// everything is ok.
	public static final int MCT_HEALTH_OK  = 1;
	// failure.
	public static final int MCT_HEALTH_NOK = 2;

	// platform name.
	public static final String CPCI_STR = "cpci";
	// holder types.
	public static final int HOLDER_TYPE_RACK   = 1;
	public static final int HOLDER_TYPE_SHELF  = 2;
	public static final int HOLDER_TYPE_DRAWER = 3;
	/**
	 * HolderImpl's shorter constructor uses this as the default holder type.
	 */
	public static final int HOLDER_TYPE_SLOT   = 4;	
	
	// entity types.
	public static final int ENT_OTHER       = 1;
	/**
	 * Along with ENT_OTHER, six of the types below share the value 1, so a stored 1 cannot say
	 * which of them was meant.
	 */
	public static final int ENT_UNKNOWN     = 1;
	public static final int ENT_CHASSIS     = 1;
	public static final int ENT_BACKPLANE   = 1;
	public static final int ENT_CONTAINER   = 5;
	public static final int ENT_PS          = 1;
	public static final int ENT_FAN         = 1;
	public static final int ENT_SENSOR      = 1;
	/**
	 * Gemini passes ENT_MODULE as its entity class; ENT_PORT has the same value 9.
	 */
	public static final int ENT_MODULE      = 9;
	public static final int ENT_PORT        = 9;

	// FRU presence states.
	public static final int FRU_NOT_PRESENT     = 0;
	public static final int FRU_PRESENT         = 1;
	public static final int FRU_NOT_AVAILABLE   = 2;

	// MPID types.
	public static final int MPID_HALF           = 0;
	public static final int MPID_QUARTER        = 1;
	public static final int MPID_QUARTER_NODSK  = 3;

	// OIDs
	public static final String EQUIP_VERSION_OID = "1.3.6.1.4.1.42.2.65.1.1.1.1.7.1.5";
	public static final String NE_VERSION_OID = "1.3.6.1.4.1.42.2.65.1.1.1.1.2";
	public static final String PLUGIN_VERSION_OID = "1.3.6.1.4.1.42.2.65.1.1.1.1.9.1.5";

	public MCTConst()
	{}
	
}
