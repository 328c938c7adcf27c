package com.sun.ctmgx.common;

/*
 *	This interface implements the hr software data store. It cann't be set 
 *	thru the MIB. It is a read-only MIB.
 */

public interface HrSoftwareIf { // begin interface HrSoftwareIf

/**
  * Indicates the installation date of this software.
*/
	public String getInstalledDate();
	
/**
  * SNMP distinguished Object Identifier of the software product.
*/	
	public String getSoftwareID();

/**
  * Installed software name (pkg name).
*/	
	public String getSoftwareName();
	
/**
  * A description of the specific operating system software element.
*/
	public String getSoftwareParameters();
	
/**
  * Path to the software maintained in a file system or non-volatile storage.
*/	
	public String getSoftwarePath();
	
/**
  * Status of this software.
*/
	public int getSoftwareStatus();

/**
  * Software type for this software. It could be operating system, device 
  * driver, or application.
*/	
	public String getSoftwareType();	
	
} //end interface HrSoftwareIf
