/*
 * Sorts a card's devices by path into two lists. SCSI disks are those whose path contains "/sd@".
 * hme Ethernet devices are those whose path contains "/SUNW,hme@". All other devices are dropped.
 * The getters copy each list into a new array in the order the devices were found, and FreshChoice
 * relies on that order when it uses the first hme device.
 */
package com.sun.ctmgx.common;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class models a Fresh Choice card.
 */
public class FreshChoiceInfo 
{
    Vector scsiList;
    Vector hmeList;

    Debug debug = new Debug();

    //*************************************************************************
    // Constructor
    //*************************************************************************
    FreshChoiceInfo(Device[] deviceList)
    {
	scsiList   = new Vector();
	hmeList    = new Vector();

	for (int i = 0; i < deviceList.length; i++)
	{
	    String devicePath = deviceList[i].getDevicePath();

	    // The sd test runs first, so a path that contains both markers goes only to the SCSI list.
	    if (devicePath.indexOf("/sd@") >= 0)
	    {
		// This is a scsi device
		scsiList.add(deviceList[i]);

		debug.write(this, Debug.DEBUG_LEVEL, 
			    "adding " + devicePath + " to scsi list");
	    }
	    else if (devicePath.indexOf("/SUNW,hme@") >= 0)
	    {
		// This is an hme device
		hmeList.add(deviceList[i]);

		debug.write(this, Debug.DEBUG_LEVEL, 
			    "adding " + devicePath + " to hme list");
	    }
	}
    }


    //*************************************************************************
    // getHmeList
    //*************************************************************************
    Device[] getHmeList()
    {
	// A new array is built on each call, so callers can change it without touching the stored
	// list; an empty list gives a zero-length array.
	Device[] result = new Device[hmeList.size()];

	int i = 0;

	Enumeration e = hmeList.elements();

	while (e.hasMoreElements())
	{
	    result[i] = (Device) e.nextElement();
	    i++;
	}

	return result;
    }


    //*************************************************************************
    // getScsiList
    //*************************************************************************
    Device[] getScsiList()
    {
	Device[] result = new Device[scsiList.size()];

	int i = 0;

	Enumeration e = scsiList.elements();

	while (e.hasMoreElements())
	{
	    result[i] = (Device) e.nextElement();
	    i++;
	}

	return result;
    }
}
