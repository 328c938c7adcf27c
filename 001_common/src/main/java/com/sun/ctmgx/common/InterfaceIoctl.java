/*
 * Asks native code whether a named network interface is up; the library loads when the class
 * initializes.
 */
package com.sun.ctmgx.common;

public class InterfaceIoctl 
	{ // begin class InterfaceIoctl

	static {
		System.loadLibrary("InterfaceIoctl");
	}

	private String name;

	public InterfaceIoctl(String ifname) {
	    this.name = ifname;
	}
	public boolean isUp() {
		return isUp(this.name);
	}
	public static native boolean isUp(String ifname);
} // end class InterfaceIoctl
