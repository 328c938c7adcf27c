/*
 * Represents a serial port as a termination whose counters, speed, type and status are read from
 * its SerialPortInfo on each call. Only the description, initial status, port id and optional
 * label are copied at construction.
 */
package com.sun.ctmgx.common;

/**
 * SerialPort implements the Termination interface
 */

public class SerialPort extends TerminationImpl {
	private SerialPortInfo portInfo;
	private Debug debug;
	
	public SerialPort(SerialPortInfo portInfo, int instNum) {
		this.portInfo = portInfo;
		ifPortId = instNum;
		ifDescr = portInfo.getIfDescr();
		ifOperStatus = portInfo.getIfOperStatus();
		debug = new Debug();
	}

	/**
	 * Does the same as the two-argument constructor, then sets the label.
	 */
	public SerialPort(SerialPortInfo portInfo, int instNum, String label) {
		this(portInfo, instNum);
		ifPortLabel = label;
	}
                                                                   

	public long getIfInNUcastPkts() {
		return portInfo.getIfInNUcastPkts();
	}

	public long getIfInUcastPkts() {
		return portInfo.getIfInUcastPkts();
	}

	/**
	 * Reads the live value from portInfo; the ifOperStatus field set in the constructor is not
	 * refreshed.
	 */
	public int getIfOperStatus() {
		return portInfo.getIfOperStatus();
	}

	public long getIfOutNUcastPkts() {
		return portInfo.getIfOutNUcastPkts();
	}

	public long getIfOutOctets() {
		return portInfo.getIfOutOctets();
	}

	public long getIfOutUcastPkts() {
		return portInfo.getIfOutUcastPkts();
	}

	public long getIfSpeed() {
		return portInfo.getIfSpeed();
	}

	public int getIfType() {
		return portInfo.getIfType();
	}

}
