/*
 * Builds the object model of a chassis midplane from one ScsbInfo snapshot. The constructor reads
 * the midplane's FRU record, sizes one array per component kind from the maximum unit counts, and
 * creates a wrapper for each unit. Each PDU is also added to one list and every slot holder to
 * another. getEquipments and getHolders copy those lists into arrays, while the other getters hand
 * back the per-kind arrays directly. Some presence flags and the midplane id are static, so they
 * are shared by every instance.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

public class Midplane extends EquipmentImpl {
	int midplaneType;
	/**
	 * Static, so each new Midplane overwrites it and getMidplaneId reports the most recently
	 * constructed one.
	 */
	static int midplaneId;
	private Debug debug;

  	FRUInfo midplaneFruInfo;
  	FRUInfo[] psFruInfo;
  	FRUInfo[] pduFruInfo;
  	FRUInfo[] cpciFruInfo;
  	FRUInfo[] diskFruInfo;
  	FRUInfo[] fanFruInfo;
  	FRUInfo[] scbFruInfo;
  	FRUInfo[] cftmFruInfo;
  	FRUInfo[] crtmFruInfo;
  	FRUInfo[] prtmFruInfo;
  	FRUInfo[] ssbFruInfo;
	/**
	 * Indexed by FruTypeEnum constants; each entry sizes one component array below.
	 */
	int[] maxUnits;

  	PsSlot[] psSlot;
  	Pdu[] pdu;
  	CpciSlot[] cpciSlot;
  	DiskSlot[] diskSlot;
 	RmmSlot rmmSlot;
  	FanSlot[] fanSlot;
  	ScbSlot[] scbSlot;
  	CftmSlot[] cftmSlot;
  	CrtmSlot[] crtmSlot;
  	PrtmSlot[] prtmSlot;

  	MidplaneFruPropChangeListener fruHandler;
  	MidplanePropertyChangeListener midplaneHandler;

	/**
	 * Filled in construction order with every slot holder, while equipVector receives only the Pdu
	 * objects.
	 */
	Vector holderVector;
	Vector equipVector;
	
	static CpuCard cpuCard = null;

	/**
	 * These flags are only ever set to true here and never cleared, so once any Midplane sees the
	 * module present the flag stays set for all instances.
	 */
	static boolean crtmPresent = false;
	static boolean cftmPresent = false;
	static boolean prtmPresent = false;

	/**
	 * Each FRUInfo array from scsbInfo must be at least as long as its maxUnits count, and the SSB
	 * array at least as long as the SCB count, or the loops below index past the end.
	 */
	public Midplane(ScsbInfo scsbInfo) {
		super(
			new String("midplane"),		/* component */
			new String("midplane"),	/* component VPD */
			4,							/* classid */
			11,							/* payload offset */
			scsbInfo.getMidPlane().getUnit()	/* id for midplane */
		);

		debug = new Debug();
		holderVector = new Vector();
		equipVector = new Vector();

		//get midplane info
		midplaneFruInfo = scsbInfo.getMidPlane();

		// Type and id are both taken from getId. The type decides the debug message here and
		// whether CFTM slots are built.
		midplaneType = midplaneFruInfo.getId();
		midplaneId = midplaneFruInfo.getId();
		if (midplaneType == MCTConst.MPID_HALF) {
			debug.write(this,Debug.DEBUG_LEVEL,"This is a monte carlo"); 
		} else {
			if (midplaneType == MCTConst.MPID_QUARTER_NODSK) {
				debug.write(this,Debug.DEBUG_LEVEL,"This is a tonga without disk"); 
			} else {
				debug.write(this,Debug.DEBUG_LEVEL,"This is a tonga with disk"); 
			}
		}

		maxUnits = scsbInfo.getMaxUnits();
		// Now size the fru arrays appropriately
		int psCount = maxUnits[FruTypeEnum.PS];
		int pduCount = maxUnits[FruTypeEnum.PDU];
		int cpciCount = maxUnits[FruTypeEnum.SLOT];
		int diskCount = maxUnits[FruTypeEnum.DISK];
		int fanCount = maxUnits[FruTypeEnum.FAN];
		int scbCount = maxUnits[FruTypeEnum.SCB];
		int cftmCount = maxUnits[FruTypeEnum.CFTM];
		int crtmCount = maxUnits[FruTypeEnum.CRTM];
		int prtmCount = maxUnits[FruTypeEnum.PRTM];

		midplaneFruInfo = scsbInfo.getMidPlane();
		psFruInfo = scsbInfo.getPS();
		pduFruInfo = scsbInfo.getPDU();
		cpciFruInfo = scsbInfo.getSlots();
		diskFruInfo = scsbInfo.getDisk();
		fanFruInfo = scsbInfo.getFans();
		scbFruInfo = scsbInfo.getSCB();
		cftmFruInfo = scsbInfo.getCFTM();
		crtmFruInfo = scsbInfo.getCRTM();
		prtmFruInfo = scsbInfo.getPRTM();
		ssbFruInfo = scsbInfo.getSSB();

		// Allocate array space for the components
		psSlot = new PsSlot[psCount];
		pdu = new Pdu[pduCount];
		cpciSlot = new CpciSlot[cpciCount];
		diskSlot = new DiskSlot[diskCount];
		fanSlot = new FanSlot[fanCount];
		scbSlot = new ScbSlot[scbCount];
		cftmSlot = new CftmSlot[cftmCount];
		crtmSlot = new CrtmSlot[crtmCount];
		prtmSlot = new PrtmSlot[prtmCount];

		// The count test short-circuits before crtmFruInfo[0] is read, so a zero count never
		// touches an empty array; only unit 0's status decides presence.
		if ( !(crtmCount <= 0) && 
		     (crtmFruInfo[0].getStatus() == MCTConst.FRU_PRESENT) ) {
			crtmPresent = true;
		}

		if (! (cftmCount <= 0) && 
		    (cftmFruInfo[0].getStatus() == MCTConst.FRU_PRESENT)) {
			cftmPresent = true;
		}

		if (! (prtmCount <= 0) && 
		    (prtmFruInfo[0].getStatus() == MCTConst.FRU_PRESENT)) {
			prtmPresent = true;
		}
		

		// setup handles to the components
		for (int i = 0; i < pduCount; i++) {
			pdu[i] = (Pdu)(new Pdu( new PduInfo(), pduFruInfo[i]) );
			equipVector.add(pdu[i]);
		}
		debug.write(this,Debug.DEBUG_LEVEL,"done with pdu"); 

		for (int i = 0; i < psCount; i++) {
			psSlot[i] =
				(PsSlot)(new PsSlot(psFruInfo[i]) );
			holderVector.add(psSlot[i]);
		}
		debug.write(this,Debug.DEBUG_LEVEL,"done with ps"); 

		for (int i = 0; i < cpciCount; i++) {
			cpciSlot[i] =
				(CpciSlot)(new CpciSlot(cpciFruInfo[i]) );
			holderVector.add(cpciSlot[i]);
		}
		// disk unit 3 is really the rmm
		
		debug.write(this,Debug.DEBUG_LEVEL,"done with cpci"); 
		// A disk record with unit 3 becomes the single rmmSlot, and diskSlot[i] at that index
		// stays null. If several records had unit 3, the last one would win.
		for (int i = 0; i < diskCount; i++) {
			if (diskFruInfo[i].getUnit() == 3) {
				rmmSlot =
				  new RmmSlot(diskFruInfo[i]);
				holderVector.add(rmmSlot);
			} else {
				diskSlot[i] = 
				  new DiskSlot(diskFruInfo[i]);
				holderVector.add(diskSlot[i]);
			}
		}
		debug.write(this,Debug.DEBUG_LEVEL,"done with disk"); 

		for (int i = 0; i < fanCount; i++) {
			fanSlot[i] =
				(FanSlot)(new FanSlot(fanFruInfo[i]) );
			holderVector.add(fanSlot[i]);
		}
		debug.write(this,Debug.DEBUG_LEVEL,"done with fan"); 

		// SCB and SSB records are paired by the same index i.
		for (int i = 0; i < scbCount; i++) {
			scbSlot[i] =
				(ScbSlot)(new ScbSlot(scbFruInfo[i], ssbFruInfo[i]) );
			holderVector.add(scbSlot[i]);
		}
		debug.write(this,Debug.DEBUG_LEVEL,"done with scb"); 

		for (int i = 0; i < prtmCount; i++) {
			prtmSlot[i] =
				(PrtmSlot)(new PrtmSlot(prtmFruInfo[i]) );
			holderVector.add(prtmSlot[i]);
		}
		debug.write(this,Debug.DEBUG_LEVEL,"done with prtm"); 

		for (int i = 0; i < crtmCount; i++) {
			crtmSlot[i] =
				(CrtmSlot)(new CrtmSlot(crtmFruInfo[i], cpuCard) );
			holderVector.add(crtmSlot[i]);
		}
		debug.write(this,Debug.DEBUG_LEVEL,"done with crtm"); 

		// On an MPID_HALF midplane, cftmSlot keeps its cftmCount length but holds only nulls, and
		// no CFTM holder is listed.
		if ( midplaneType != MCTConst.MPID_HALF ) {
			for (int i = 0; i < cftmCount; i++) {
				cftmSlot[i] =
					(CftmSlot)(new CftmSlot(cftmFruInfo[i], cpuCard) );
					holderVector.add(cftmSlot[i]);
			}
		}
		debug.write(this,Debug.DEBUG_LEVEL,"done with cftm"); 

		// Listen to changes to the midplane properties.
		fruHandler = new MidplaneFruPropChangeListener();
		// The listener is registered on the midplane FRU record fetched at the start of
		// construction.
		midplaneFruInfo.addPropertyChangeListener(fruHandler);

		debug.write(this,Debug.DEBUG_LEVEL,"done with midplane"); 
	}

	public CftmSlot[] getCftmSlots() {
		return cftmSlot;
	}
	
	public CpciSlot[] getCpciSlots() {
		return cpciSlot;
	}
	
	public CrtmSlot[] getCrtmSlots() {
		return crtmSlot;
	}
	
	public DiskSlot[] getDiskSlots() {
		return diskSlot;
	}
	
  	/**
  	 * Returns a new array on each call, in the order the PDUs were added, so callers may modify it
  	 * without affecting equipVector.
  	 */
  	public EquipmentIf[] getEquipments() {
		EquipmentIf[] equipmentIfArray =
			new EquipmentIf[equipVector.size()];

		int i = 0;
		for (Enumeration elements = equipVector.elements();
			elements.hasMoreElements();) {

			equipmentIfArray[i++] = (EquipmentIf)(elements.nextElement());
		}
		return equipmentIfArray;
	}
	
	public FanSlot[] getFanSlots() {
		return fanSlot;
	}
	
  	/**
  	 * The order is PS, CPCI, disk or RMM, fan, SCB, PRTM, CRTM, then CFTM, matching the
  	 * construction loops.
  	 */
  	public HolderIf[] getHolders() {
		HolderIf[] holderArray = new HolderIf[holderVector.size()];

		int i = 0;
		for (Enumeration elements = holderVector.elements();
			elements.hasMoreElements();) {

			holderArray[i++] = (HolderIf) (elements.nextElement());
		}
		return holderArray;
	}

	static int getMidplaneId() {
		return midplaneId;
	}

	int getMidplaneType() {
		return midplaneType;
	}
	
	public Pdu[] getPdus() {
		return pdu;
	}
	
	public PrtmSlot[] getPrtmSlots() {
		return prtmSlot;
	}
	
	public PsSlot[] getPsSlots() {
		return psSlot;
	}
	
	public ScbSlot[] getScbSlots() {
		return scbSlot;
	}
	
	class MidplaneFruPropChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
		}
	}

	class MidplanePropertyChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
		}
	}
}
