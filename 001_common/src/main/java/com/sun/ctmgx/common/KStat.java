package com.sun.ctmgx.common;

/**  
  * Class to read kstat data
*/

public class KStat { // begin class KStat
	
	private Debug debug;
	
/**
  * The module name to derive the kernel statistics from
*/	
	String moduleName;
	
/** 
  * The instance number to derive the kernel statistice from	
*/	
	int instance;
	
/**
  * The name of the kernel statistic.
*/	
	String kstatName;
	

	static {
		// kstatInit runs once per class load, right after the library is loaded and before any
		// instance exists.
		System.loadLibrary("KStat");
		kstatInit();
	}
	
/**
  * Class Constructor	
  *
  * @param moduleName	-- The name of the module to get kernel stat from
  * @param instance		-- The instance of the module whose stats are to be read
  * @param kstatName	-- The name of the kernel statitistic to read
*/	
	public KStat(String moduleName, int instance, String kstatName) { // begin construct1
		
		this.moduleName = moduleName;
		this.instance = instance;
		this.kstatName = kstatName;
		
		debug = new Debug();
		
	} // end construct1

	
/**
  * Method finalise.
  * Method to clean up the resources used by kernel statistics
*/
	void finalise() {
		
		// kstatFini is static, so this ends kstat state shared by every instance, not just this
		// one.
		kstatFini();
		
	} // end finalise

	
/**
  * Method getIntValue.
  * Method to get the integer value of the kerel statistice of the
  * given name.
  *
  * @param statName		-- The kernel stat name whose value needs to be read
  *
  * @return 			-- The value of the kernel stat, else -1
*/
	int getIntValue(String statName) { // begin getIntValue
		
		String val = null;
		try {
			// On failure the error is logged at debug level 7 and val stays null.
			val = getValue(moduleName, instance, kstatName, statName);
		} catch (KstatException ke) {
			debug.write(this, Debug.DEBUG_LEVEL, new StringBuffer().
				append("Could not read ").append(moduleName).append(":").
					append(instance).append(":").append(kstatName).
						append(":").append(statName).toString());
			
		}
		
		// -1 is returned both for a failed read and for a non-integer value, so it cannot be told
		// apart from a real -1.
		if(val != null)
			try { // begin try-1
				return new Integer(val).intValue();
			} catch(NumberFormatException nfe) { // begin catch-1
				return -1;  
			} // end catch-1
		return -1;
	} // end getIntValue

/**
  * Method getLongValue.
  * Method to get the long value of the kerel statistice of the
  * given name.
  *
  * @param statName		-- The kernel stat name whose value needs to be read
  *
  * @return 			-- The value of the kernel stat, else 0
*/
	long getLongValue(String statName) { // begin getLongValue
		
		String val = null;
		try {
			val = getValue(moduleName, instance, kstatName, statName);
		} catch (KstatException ke) {
			debug.write(this, Debug.DEBUG_LEVEL, new StringBuffer().
				append("Could not read ").append(moduleName).append(":").
					append(instance).append(":").append(kstatName).
						append(":").append(statName).toString());
			
		}
		
		// Unlike getIntValue, failure yields 0 here, which is indistinguishable from a real zero.
		if(val != null)
			try { 
				return new Long(val).longValue();
			} catch(NumberFormatException nfe) { 
				return 0;  
			} 
		return 0;
	} 

	
/**
  * Method getStringValue.
  * Method to get the String value of the kerel statistice of the
  * given name.
  *
  * @param statName			-- The kernel stat name whose value needs to be read
  *
  * @return statValue		-- The value of the kernel stat
*/
	String getStringValue(String statName) { // begin getStringValue
		
		String val = null;
		try {
			val = getValue(moduleName, instance, kstatName, statName);
		} catch (KstatException ke) {
			debug.write(this, Debug.DEBUG_LEVEL, new StringBuffer().
				append("Could not read ").append(moduleName).append(":").
					append(instance).append(":").append(kstatName).
						append(":").append(statName).toString());
			
		}
		
		// Null when the read fails.
		return val;
		
	} // end getStringValue

	
	native String getValue(String name, int instance, String kstatName, String statName) 
		throws KstatException;
		
	static native void kstatFini();
	static native void kstatInit();
	
/**
  * Method read
  * Reads the raw data of the kstat identified by its module name,
  * instance number and kstat name, using the native read.
  * Returns an empty array if the kstat could not be read.
*/
	byte[] read() 
		throws RuntimeException { // begin read

		// Starts empty, so callers get a zero-length array instead of null on failure.
		byte [] kstatData = new byte[0];
	
		debug.write(this, Debug.DEBUG_LEVEL, new StringBuffer().
			append(moduleName).append("  ").	append(instance).append(" ").
				append(kstatName).toString());
		
		try {
			kstatData = read(moduleName, instance, kstatName);
		} catch (KstatException e) {
			debug.write(this, Debug.DEBUG_LEVEL, new StringBuffer().
				append(moduleName).append(":").	append(instance).append(":").
					append(kstatName).append(",").append(e.getMessage()).toString());
		}
		
		return kstatData;
	} 
	
	
	native byte[] read(String name, int instance, String kstatName) 
		throws KstatException;
		
} // end class KStat
