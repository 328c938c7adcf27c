/*
 * Holds the chassis FRU inventory read from the scsb kernel statistics and refreshes it on each
 * poll event. The constructor reads the kstat buffer once and passes it to native init, which
 * fills the FRU arrays. handleEvent rereads the buffer, and set then either retries create when no
 * snapshot is held, or hands native update the old and new buffers and keeps the new one. The
 * static block loads the native library and runs initIDs before any instance exists. The getters
 * return the stored arrays themselves.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeSupport;

public class ScsbInfo implements PollEventListener {
	
	static {
		// Runs once when the class loads; failures are only printed, so the class still loads.
		System.loadLibrary("ScsbInfo");

		try {
			initIDs();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (ScsbException e) {
			e.printStackTrace();
		}
	}

	private FRUInfo		midPlane;
	private int[] 		maxUnits;    
	private FRUInfo[]	ps;
	private FRUInfo[]	pdu; 
	private FRUInfo[]	slots;
	private FRUInfo[]	disks;
	private FRUInfo[]	fans;
	private FRUInfo[]	scb;
	private FRUInfo[]	ssb;
	private FRUInfo[]	alarmCard;
	private FRUInfo[]	cftm;
	private FRUInfo[]	crtm;
	private FRUInfo[]	prtm;

	/**
	 * The last kstat buffer given to init or update; it stays null until a non-empty read is
	 * processed.
	 */
	private byte[] curr;

	/**
	 * These are fixed values reported by the getters, not taken from the constructor's instance
	 * argument.
	 */
	int deviceInstance = 2;
	String deviceType = EnvmondConst.SCSB;

	private PollMonitor pollMonitor;
	private KStat ks;
	private PropertyChangeSupport propChangeSupport;
	private Debug debug;

	protected native void init(byte[] kstat)throws ClassNotFoundException, ScsbException;
	protected native void update(byte[] oldKstat, byte[] newKstat );
	private static native void initIDs()throws ClassNotFoundException, ScsbException;

	public ScsbInfo(){
		this("scsb", 0, "env_topology");
	}

	ScsbInfo(int instance) {
		this("scsb", instance, "env_topology");
	}

	/**
	 * debug must exist before create runs, because create logs when the read is empty.
	 */
	public ScsbInfo(String module, int instance, String name) {
		ks = new KStat(module, instance, name);
		byte[] kstat = ks.read();
		debug = new Debug();
		this.create(kstat);
		propChangeSupport = new PropertyChangeSupport(this);
		pollMonitor = MonitorFactory.getPollMonitor();
		// Registration comes last, after the first read has been processed.
		pollMonitor.addPollEventListener(this);
	}

	protected void create(byte[] kstat){
		// An empty read leaves curr null, so the next poll retries create through set.
		if(kstat.length <= 0){
			debug.write(this, Debug.WARN_LEVEL, "Failed to get current system"
							+"image from scsb driver");
		}
		else{
			curr = kstat;
			try {
				// init failures are only printed. curr is already set by then, so later polls go
				// to update.
				this.init(kstat);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (ScsbException e) {
				e.printStackTrace();
			}
		}
	}

	private String fruInfoArrayToString(String name, FRUInfo[] fruArray) {
		StringBuffer buffer = new StringBuffer();

		for (int i = 0; i < fruArray.length; i++) {
			// Each entry is headed by its name and index, such as "fans[0]", followed by that
			// entry's own text.
			buffer.append(name + "[" + i + "]\n");
			buffer.append(fruArray[i].toString());
			buffer.append("\n");
		}
		
		return buffer.toString();
	}

	/**
	 * Returns the alarmCard.
	 * @return FRUInfo[]
	 */
	public FRUInfo[] getAlarm() {
		return alarmCard;
	}

	/**
	 * Returns the cftm.
	 * @return FRUInfo[]
	 */
	public FRUInfo[] getCFTM() {
		return cftm;
	}

	/**
	 * Returns the crtm.
	 * @return FRUInfo[]
	 */
	public FRUInfo[] getCRTM() {
		return crtm;
	}


	/**
	 * Returns the instance number.
	 * @return int
	 */
	public int getDeviceInstance() {
		return deviceInstance;
	}

	/**
	 * Returns the deviceType.
	 * @return String
	 */
	public String getDeviceType() {
		return deviceType;
	}

	/**
	 * Returns the disks.
	 * @return FRUInfo[]
	 */
	public FRUInfo[] getDisk() {
		return disks;
	}

	/**
	 * Returns the fans.
	 * @return FRUInfo[]
	 */
	public FRUInfo[] getFans() {
		return fans;
	}

	/**
	 * Returns the maxUnits.
	 * @return int[]
	 */
	public int[] getMaxUnits() {
		return maxUnits;
	}

	/**
	 * Returns the midPlane.
	 * @return FRUInfo
	 */
	public FRUInfo getMidPlane() {
		return midPlane;
	}

	/**
	 * Returns the pdu.
	 * @return FRUInfo[]
	 */
	public FRUInfo[] getPDU() {
		return pdu;
	}

	/**
	 * Returns the prtm.
	 * @return FRUInfo[]
	 */
	public FRUInfo[] getPRTM() {
		return prtm;
	}

	/**
	 * Returns the ps.
	 * @return FRUInfo[]
	 */
	public FRUInfo[] getPS() {
		return ps;
	}

	/**
	 * Returns the scb.
	 * @return FRUInfo[]
	 */
	public FRUInfo[] getSCB() {
		return scb;
	}

	/**
	 * Returns the ssb.
	 * @return FRUInfo[]
	 */
	public FRUInfo[] getSSB() {
		return ssb;
	}

	/**
	 * Returns the slots.
	 * @return FRUInfo[]
	 */
	public FRUInfo[] getSlots() {
		return slots;
	}
	
	public void handleEvent(){

		debug.write(this, Debug.DEBUG_LEVEL, "In handleEvent");
		// Rereads the whole kstat buffer on each poll. An empty result is logged and the held
		// snapshot is kept.
		byte[] kstat = ks.read();
		if(kstat.length <= 0){
			debug.write(this, Debug.WARN_LEVEL, "scsb lookup failed" );
		}
		else{
			this.set(kstat);
		}
	}

	protected void set( byte[] kstat ){
		if( curr == null || curr.length <= 0 ){
			this.create( kstat );
		}
		else{
			// Passes the held snapshot and the new one, then replaces the held one. Reversing
			// these two steps would hand update the same buffer twice.
			this.update( curr, kstat );
			curr = kstat;
		}
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(fruInfoArrayToString("slots", slots));
		buffer.append(fruInfoArrayToString("pdu", pdu));
		buffer.append(fruInfoArrayToString("ps", ps));
	    buffer.append(fruInfoArrayToString("disks", disks));
		buffer.append(fruInfoArrayToString("fans", fans));
	    buffer.append(fruInfoArrayToString("alarmCard", alarmCard));
		buffer.append(fruInfoArrayToString("scb", scb));
		buffer.append(fruInfoArrayToString("ssb", ssb));
		buffer.append(fruInfoArrayToString("cftm", cftm));
		buffer.append(fruInfoArrayToString("crtm", crtm));
		buffer.append(fruInfoArrayToString("prtm", prtm));
		// midPlane goes through string concatenation, so a null midPlane prints "null".
		buffer.append(midPlane + "\n");

		return buffer.toString();
	}

}
