/*
 * Sorts a gemini's devices into scsi, qfe and pmc groups by substrings of each device path, all in
 * the constructor. It hands each group back as a Device array. Gemini reads the three arrays when
 * it builds its slots and ports.
 */
package com.sun.ctmgx.common;

import java.util.Enumeration;
import java.util.Vector;

public class GeminiInfo { // begin class GeminiInfo

	Vector scsiList;

	Vector qfeList;
	
	Vector pmcList;

	Debug debug;

/**
  * Class Constructor	
*/
    GeminiInfo (Device [] deviceList) {
        
		
        scsiList = new Vector();
        qfeList = new Vector();
        pmcList = new Vector();

		debug = new Debug();
		Device temp = null;
		
        for(int deviceIndex=0; deviceIndex < deviceList.length; deviceIndex++) { 
		// begin for-1
		
			String devPath = deviceList[deviceIndex].getDevicePath();
			
			// The tests run in order, so a path with both "/SUNW,isptwo" and "/SUNW,qfe" goes only
			// to the scsi list, and no device lands in two lists.
			if(devPath.indexOf("/SUNW,isptwo") >= 0) {
				scsiList.add(deviceList[deviceIndex]);
				debug.write(this, Debug.DEBUG_LEVEL,
        			new StringBuffer().append("adding ").append(devPath).
					append(" to scsi list").toString()); 
			}
			else if(devPath.indexOf("/SUNW,qfe") >= 0) {
				qfeList.add(deviceList[deviceIndex]);
				debug.write(this, Debug.DEBUG_LEVEL,
        			new StringBuffer().append("adding ").append(devPath).
					append(" to qfe list").toString()); 
			}
			else if (devPath.indexOf("/pci108e,1000") < 0) {
				// A path that failed both earlier tests and lacks "/pci108e,1000" counts as pmc.
				// Paths containing it are dropped.
				pmcList.add(deviceList[deviceIndex]);
				debug.write(this, Debug.DEBUG_LEVEL,
        			new StringBuffer().append("adding ").append(devPath).
					append(" to pmc list").toString()); 
			}
        } // end for-1
    }

	
	Device [] getPmcList() {
		
		int i = 0;
		// Each call builds a new array in Vector order, so callers may change it without affecting
		// the stored list.
		Device [] pmcDevices = new Device[pmcList.size()];
		for (Enumeration e = pmcList.elements() ; e.hasMoreElements() ;i++) {
			pmcDevices[i] = (Device)e.nextElement();
		}
		
		return pmcDevices;
		
	}
	
    Device [] getQfeList() {
			
		int i = 0;
		Device [] qfeDevices = new Device[qfeList.size()];
		for (Enumeration e = qfeList.elements() ; e.hasMoreElements() ;i++) {
			qfeDevices[i] = (Device)e.nextElement();
		}

		return qfeDevices;
		
	}
	
	Device [] getScsiList() {

		int i = 0;
		Device [] scsiDevices = new Device[scsiList.size()];
		for (Enumeration e = scsiList.elements() ; e.hasMoreElements() ;i++) {
			scsiDevices[i] = (Device)e.nextElement();
		}
		
		return scsiDevices;
		
	}

}  // end class GeminiInfo
