package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

/**
  * A class which models a gemini plug-in unit.
*/

public class Gemini 
	extends PlugInUnitImpl { // begin class Gemini

	Device [] scsiList;

	Device [] qfeList;

	Device [] pmcList;

	FRUInfo fruInfo;

	GeminiInfo gmniInfo;

	ScsiSlot [] scsiSlots;

    QfePort [] qfePorts;

	PmcSlot pmcSlot;

	GeminiFruPropChangeListener fruListener;

	private Debug debug;
    
/**
  * Class Constructor
  *
  * @param fruInfo		-- The FRU information of this gemini
  * @param gmniInfo		-- The devices found on this gemini
*/
	Gemini(FRUInfo fruInfo,
		   GeminiInfo gmniInfo) { // begin construct1

		// The unit number comes from the FRU info. Operational status starts from the FRU's
		// current health.
		super("gemini", "gemini", MCTConst.ENT_MODULE, 
			FruTypeEnum.UNKNOWN, fruInfo.getUnit());
		this.fruInfo = fruInfo;
		this.gmniInfo = gmniInfo;
		
		this.plugInOperStatus = OperStatusEnum.getStatusFromHealth(fruInfo.getHealth());

		debug = new Debug();
	
		scsiList = gmniInfo.getScsiList();
		qfeList = gmniInfo.getQfeList();
		pmcList = gmniInfo.getPmcList();

		// getScsiInstances always returns exactly two arrays, either of which may be empty. So
		// there are always two SCSI slots, and plugInHolders has three entries.
		Object [] scsiInstances = getScsiInstances(scsiList);
		
		scsiSlots = new ScsiSlot[scsiInstances.length];
		// The extra entry is reserved for the PMC slot, which always goes after the SCSI slots.
		plugInHolders = new HolderIf[scsiInstances.length + 1];
		
		for (int i=0; i<scsiInstances.length; i++) { // begin for 1
			
			ScsiSlotInfo slotInfo = new ScsiSlotInfo((Device[])scsiInstances[i]);
			scsiSlots[i] = new ScsiSlot(slotInfo);
			// Each SCSI slot's position under its parent is its group index: 0 for the first
			// device's instance, 1 for all others.
			scsiSlots[i].entityParentRelPos = i;
			plugInHolders[i] = scsiSlots[i];
			
		} // end for 1
		
		PmcSlotInfo pmcSlotInfo = new PmcSlotInfo(pmcList);
		pmcSlot = new PmcSlot(pmcSlotInfo);
		// With two SCSI groups this is always index 2.
		plugInHolders[scsiInstances.length] = pmcSlot;
		
		qfePorts = new QfePort[qfeList.length];
		
        // Ports keep the order of qfeList, which is the order of the original device list.
        for (int i =0; i < qfeList.length; i++) { // begin for 2
            
            QfePortInfo qfePortInfo = new QfePortInfo
				(qfeList[i].getDriverInstance());
            QfePort qfePort = new QfePort(qfePortInfo, 
										  getQfeDeviceInstance(qfeList[i])); 
            qfePorts[i] = qfePort;
							
		} // end for 2
		
		// The terminations are the QFE ports only. The PMC slot and SCSI slots are holders, not
		// terminations.
		plugInTerminations = qfePorts;
		this.fruListener = new GeminiFruPropChangeListener();
		// Registered last, so the first health event reports the status set above as its old
		// value.
		this.fruInfo.addPropertyChangeListener(fruListener);
		
	} // end construct1

	
/**
  * Method getQfeDeviceInstance.
  * This method derives the device instance from the device path of a qfe device.
  *
  * @param qfeDevice	-- The qfe device whose instance number has to be derived.
  *
  * @return			-- The device instance of the given qfe device.
*/
	int getQfeDeviceInstance(Device qfeDevice) { // begin getQfeDeviceInstance
		
		String devPath = qfeDevice.getDevicePath();
		// The path must contain "/SUNW,qfe@" followed by digits and a comma. Otherwise parsing
		// throws.
		int index = devPath.indexOf("/SUNW,qfe@");
		// Skip the 10 characters of "/SUNW,qfe@". For example, "/pci@1f,0/SUNW,qfe@3,0" gives 3.
		index = index + 10;
		int deviceInstance = 
            Integer.parseInt(devPath.substring(index,
                devPath.indexOf(",",index)));
		
		debug.write(this, Debug.DEBUG_LEVEL,
        	new StringBuffer().append("port instance = ").append(deviceInstance).toString()); 
		
		return deviceInstance;
		
	} // end getQfeDeviceInstance

	
/**
  * Method getScsiInstances.
  * This method derives the device instance from the device path of each scsi
  * device and groups the devices by instance: those sharing the instance of
  * the first device, and all others.
  *
  * @param scsiList
  *                 -- The list of scsi devices
  *
  * @return			-- Two Device arrays, one per group.
*/
	Object[] getScsiInstances(Device [] scsiList) { // begin getScsiInstances
		
		ArrayList [] scsiInstanceLists = new ArrayList[2];
		scsiInstanceLists[0] = new ArrayList();
		scsiInstanceLists[1] = new ArrayList();
		
		int currentInstance, firstInstance = 0, secondInstance = 0;
		
		for (int i=0; i<scsiList.length; i++) {

			String devPath = scsiList[i].getDevicePath();
			
			int index = devPath.indexOf("/SUNW,isptwo@");
			// Skip the 13 characters of "/SUNW,isptwo@". For example, "/SUNW,isptwo@4/sd@0,0"
			// gives 4.
			index = index + 13;
			int nextIndex = devPath.indexOf("/",index);
			// A device with no '/' after the marker is skipped and lands in neither group.
			if ( nextIndex != -1) {
        		currentInstance = Integer.parseInt(devPath.substring(index,
            		devPath.indexOf("/",index)));
					
				// Only the device at index 0 sets the reference instance. If that device was
				// skipped, the reference stays 0.
				if (i==0)
					firstInstance = currentInstance;
			
				// Every instance other than the first goes to group 1, so three or more distinct
				// instances are merged into the second group.
				if (currentInstance == firstInstance)
					scsiInstanceLists[0].add(scsiList[i]);
				else 
					scsiInstanceLists[1].add(scsiList[i]);
			}
		}
					
		Object [] scsiInstances = new Object[2];
		
		for (int i=0; i<2; i++) {
			
			scsiInstances[i] = new Device[scsiInstanceLists[i].size()] ;
			// toArray returns Object[]. arraycopy stores each element into the Device[] one by
			// one.
			System.arraycopy(scsiInstanceLists[i].toArray(), 0, 
				scsiInstances[i], 0, scsiInstanceLists[i].size());
		}
		
		return scsiInstances;
		
	} // end getScsiInstances
	
/**
  * Class Name: GeminiFruPropChangeListener.
  * This class implements the propert change listener for a gemini blade.
*/
	class GeminiFruPropChangeListener 
		implements PropertyChangeListener { // begin class GeminiFruPropChangeListener
		
		GeminiFruPropChangeListener() {
			
		}
		public void propertyChange(PropertyChangeEvent pce) {
			
			debug.write(this, Debug.INFO_LEVEL,"In propChange");
			String propName = pce.getPropertyName();
			// The old status is captured before the update so the event carries both values.
			int oldplugInOperStatus = plugInOperStatus;
		
			// The cast runs before the property name is checked. Every event from the FRU info
			// must carry a non-null Integer new value, or this throws.
			int newVal = ((Integer)pce.getNewValue()).intValue();
				
			if ("health".equals(propName)) { // begin if-1
				debug.write(this, Debug.INFO_LEVEL,"propName=health");
				plugInOperStatus = OperStatusEnum.getStatusFromHealth(newVal);
				debug.write(this, Debug.INFO_LEVEL,"Firing propChange");
				// PropertyChangeSupport sends nothing when the old and new status are equal.
				propertyChangeSupport.firePropertyChange("operStatus",
					new Integer(oldplugInOperStatus), 
					new Integer(plugInOperStatus));
			} // end if-1
		}
	} // end class GeminiFruPropChangeListener

} // end class Gemini
