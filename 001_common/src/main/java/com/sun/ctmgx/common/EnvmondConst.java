package com.sun.ctmgx.common;

public class EnvmondConst {

	/**
	 * EnvmondMonitor opens both its reader and its writer on this one path.
	 */
	public static final String MGMT_PIPE_NAME = "/tmp/mgmt_pipe";

	/*
	 * Device type ids
	 */
	public static final String CPU         = "01"; /* processor */
	/**
	 * Device type ids are two characters because they form the first half of the four-character
	 * listener key. SCSB ids are a separate set.
	 */
	public static final String SOFTWARE    = "02"; /* software event */
	public static final String PS          = "03"; /* power supply */
	public static final String TEMPERATURE = "04"; /* temperature sensor */
	public static final String FAN         = "05"; /* fan sensor */

	/*
	 * SCSB type ids   
	 */
	public static final String SCSB        = "02";

	/*
	 * Env devices
	 */
	public static final String PS_STR      = "ps"; /* power supply */
	public static final String FAN_STR     = "fan"; /* fan sensor */

} // End of File
