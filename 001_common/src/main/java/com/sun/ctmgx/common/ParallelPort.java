/*
 * Presents a parallel port as a termination. The constructor copies the description and
 * operational status from ParallelPortInfo into inherited fields once. The getters below instead
 * ask portInfo on every call, so their values follow the info object rather than that snapshot.
 */
package com.sun.ctmgx.common;

public class ParallelPort extends TerminationImpl {

	private ParallelPortInfo portInfo;
	private Debug debug;

	public ParallelPort(ParallelPortInfo portInfo, int id) {
		super();
		this.portInfo = portInfo;
		this.ifPortId = id;
		this.ifDescr = portInfo.getIfDescr();
		this.ifOperStatus = portInfo.getIfOperStatus();
		this.debug = new Debug();
	}

	/**
	 * Runs the two-argument constructor first, then sets the port label.
	 */
	public ParallelPort(ParallelPortInfo portInfo, int id, String label) {
		this(portInfo, id);
		this.ifPortLabel = label;
	}
	public long getIfInNUcastPkts() {return portInfo.getIfInNUcastPkts();}
	public long getIfInUcastPkts() {return portInfo.getIfInUcastPkts();}
	public int getIfOperStatus() {return portInfo.getIfOperStatus();}
	public long getIfOutNUcastPkts() {return portInfo.getIfOutNUcastPkts();}
	public long getIfOutOctets() {return portInfo.getIfOutOctets();}
	public long getIfOutUcastPkts() {return portInfo.getIfOutUcastPkts();}
	public long getIfSpeed() {return portInfo.getIfSpeed();}
	public int getIfType() {return portInfo.getIfType();}

}
