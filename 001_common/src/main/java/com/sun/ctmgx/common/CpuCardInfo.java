/*
 * Sorts a card's devices by path. Paths containing "/network@" go to the HME list, those
 * containing "/sd@" go to the SCSI list, and all others are dropped. A path matching both goes to
 * HME only. The getters copy each vector into a fresh array in insertion order.
 */
package com.sun.ctmgx.common;

import java.util.Enumeration;
import java.util.Vector;

/** Abstracts lots of loosely-related info about a Cpu Card.
 */
public class CpuCardInfo
{
   Vector 	hmeList = new Vector();
   Vector	scsiList = new Vector();
   Debug	debug;

   CpuCardInfo(Device[] deviceList)
   {
      String	deviceName;

      debug = new Debug();

      for (int i = 0; i < deviceList.length; i++)
      {
	 // A null device entry or null path throws NullPointerException here.
	 deviceName = deviceList[i].getDevicePath();

	 // Sort the devices as either HME, SCSI, or other.
	 
	 if (deviceName.indexOf("/network@") >= 0)
         {
	    hmeList.add(deviceList[i]);
	    debug.write(this, Debug.DEBUG_LEVEL, "adding " + deviceName + " to hme list");
         }
	 else if (deviceName.indexOf("/sd@") >= 0)
         {
	    scsiList.add(deviceList[i]);
	    debug.write(this, Debug.DEBUG_LEVEL, "adding " + deviceName + " to scsi list");
         }
      }
   }

   Device[]
   getHmeList()
   {
      // The array is sized from the vector first, so the enumeration fills it exactly.
      Device[]   hmeArray = new Device[hmeList.size()];
      int	 i = 0;

      for (Enumeration e = hmeList.elements(); e.hasMoreElements();)
         hmeArray[i++] = (Device)e.nextElement();

      return hmeArray;
   }

   Device[]
   getScsiList()
   {
      Device[]   scsiArray = new Device[scsiList.size()];
      int	 i = 0;

      for (Enumeration e = scsiList.elements(); e.hasMoreElements();)
         scsiArray[i++] = (Device)e.nextElement();

      return scsiArray;
   }
}
