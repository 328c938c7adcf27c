/*
 * Represents a card as a plug-in unit that holds one SCSI slot and terminates one hme Ethernet
 * port. Both are built from the device lists that a FreshChoiceInfo has sorted out. The
 * operational status comes from the FRU health through OperStatusEnum.getStatusFromHealth. It is
 * set first at construction and again each time the FRUInfo fires a "health" change, which is then
 * refired as "operStatus".
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class FreshChoice extends PlugInUnitImpl 
{
    Device[] scsiList;
    Device[] hmeList;

    FRUInfo        fruInfo;
    FreshChoiceInfo fcInfo;
    ScsiSlotInfo   scsiSlotInfo;
    ScsiSlot       scsiSlot;
    HmePortInfo    hmePortInfo;
    HmePort        hmePort;
    private Debug  debug;

    FreshChoiceFruPropChangeListener fruListener;


    //*************************************************************************
    // Constructor
    //*************************************************************************
    FreshChoice(FRUInfo fruInfo, FreshChoiceInfo fcInfo)
    {
	// The card is registered as a module entity with FRU type UNKNOWN; its position under the
	// parent is the FRU's unit number.
	super("freshchoice", "freshchoice", 
	      MCTConst.ENT_MODULE,
	      FruTypeEnum.UNKNOWN, fruInfo.getUnit());

	this.fruInfo  = fruInfo;
	this.fcInfo = fcInfo;

	// get default operStatus
	plugInOperStatus = OperStatusEnum.getStatusFromHealth(fruInfo.getHealth());

	// This must be set before getHmeDeviceInstance runs below, because that method writes to it.
	debug = new Debug();

	scsiList = fcInfo.getScsiList();
	hmeList  = fcInfo.getHmeList();

	// Every SCSI device found goes into the single ScsiSlot, which becomes the only holder.
	scsiSlotInfo = new ScsiSlotInfo(scsiList);
	scsiSlot = new ScsiSlot(scsiSlotInfo);
	plugInHolders = new ScsiSlot[] {scsiSlot};

	// Only the first hme device is used; if the list is empty, hmeList[0] throws
	// ArrayIndexOutOfBoundsException and construction fails.
	hmePortInfo = new HmePortInfo(hmeList[0].getDriverInstance());
	hmePort = new HmePort(hmePortInfo, 
			      getHmeDeviceInstance(hmeList[0]));
	plugInTerminations = new HmePort[] {hmePort};

	fruListener  = new FreshChoiceFruPropChangeListener();

	this.fruInfo.addPropertyChangeListener(fruListener);
    }


    //*************************************************************************
    // getHmeDeviceInstance
    //*************************************************************************
    int getHmeDeviceInstance(Device dev)
    {
	String devicePath = dev.getDevicePath();
	// This takes the text between "/SUNW,hme@" (10 characters long) and the next comma, e.g.
	// ".../SUNW,hme@3,8c00000" gives 3. The comma search starts after the marker, so the comma
	// inside "SUNW," is skipped.
	int pos = devicePath.indexOf("/SUNW,hme@");
	int endPos = devicePath.indexOf(",", pos+10);

	String instanceStr = devicePath.substring(pos+10, endPos);
	// The value is parsed as decimal. A path with no comma after the marker makes substring throw,
	// and non-digit text makes parseInt throw NumberFormatException.
	int instance = Integer.parseInt(instanceStr);

	debug.write(this, Debug.DEBUG_LEVEL, "port instance = " + instance);

	return instance;
    }


    //*************************************************************************
    // getHmePort
    //*************************************************************************
    HmePort getHmePort()
    {
	return hmePort;
    }

    
    //*************************************************************************
    // getScsiSlot
    //*************************************************************************
    ScsiSlot getScsiSlot()
    {
	return scsiSlot;
    }


    //*************************************************************************
    // FreshChoiceFruPropChangeListener
    //*************************************************************************
    class FreshChoiceFruPropChangeListener implements PropertyChangeListener
    {
	public void propertyChange(PropertyChangeEvent event)
	{
	    debug.write(this, Debug.INFO_LEVEL, "In propChange");

	    String propName = event.getPropertyName();

	    int oldOperStatus = plugInOperStatus;
	    // The cast happens for every event, but only "health" changes alter the status. Status,
	    // unit and other FRU changes are ignored.
	    int newFruHealth = ((Integer)event.getNewValue()).intValue();

	    if ("health".equals(propName))
	    {
		debug.write(this, Debug.INFO_LEVEL, "propName=health");

		plugInOperStatus = OperStatusEnum.getStatusFromHealth(newFruHealth);

		debug.write(this, Debug.INFO_LEVEL, "Firing propChange");

		propertyChangeSupport.firePropertyChange(
		    "operStatus", 
		    new Integer(oldOperStatus), 
		    new Integer(plugInOperStatus));
	    }
	}
    }
}
