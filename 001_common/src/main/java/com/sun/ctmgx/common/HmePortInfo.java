package com.sun.ctmgx.common;

/**
	* Class Name: HmePortInfo.
	* This class emulates the properties of an hme port.
*/	
public class HmePortInfo 
	extends EtherPortInfo { // begin class HmePortInfo

/**
  * Class Constructor.
  * @param instance		-- The instance of the hme port for which the 
  *						   information has to be populated.
  *
  * The hme ports are of type 'hme<instance number>'. 
  */
	public HmePortInfo(int instance) { // begin construct1
		
		// The last argument joins "hme" and the instance, so instance 2 gives "hme2".
		super("hme", instance, new StringBuffer("hme").append(instance).toString());

	} // end construct1
	
} // end class HmePortInfo
