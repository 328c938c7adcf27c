package com.sun.ctmgx.common;

import java.util.Enumeration;
import java.util.Vector;

/**
 * ScsiSlotInfo represents the SCSI controller slot(s) in a system enclosure
 */

public class ScsiSlotInfo {
	Device[] scsiList;
	SsmdMonitor ssmdMonitor;
	Vector d130Vec;
	Vector scsiVec;
	Vector pathVec;
	Debug debug = new Debug();
	/**
	 * ScsiSlotInfo constructor
	 * @param d130List
	 */
	ScsiSlotInfo(D130[] d130List) {
		d130Vec = new Vector();
		for (int i = 0; i < d130List.length; i++) {
			d130Vec.add(d130List[i]);
		}
	}
	
	/**
	 * The paths are scanned from the head of the list. A path with a D130 also removes its disks'
	 * paths, and a path without one is removed. ssmdMonitor is used without a null check, so it
	 * must exist whenever topoList is non-empty.
	 */
	ScsiSlotInfo(Device[] topoList) {
		String pathname;

		scsiList = topoList;
		// get ssmd monitor and get associated pathnames for the scsi controller
		// that the monitor will report as tree root(s)
		ssmdMonitor = MonitorFactory.getSsmdMonitor();
		if (ssmdMonitor != null)  {
			debug.write(this, Debug.DEBUG_LEVEL, "ssmdMonitor found");
		} else {
			debug.write(this, Debug.DEBUG_LEVEL, "ssmdMonitor not found");
		}
		pathVec = new Vector();
		scsiVec = new Vector();
		// scsiVec is never filled here, so getScsiList returns an empty array.
		d130Vec = new Vector();
		for (int i = 0; i < topoList.length; i++) {
			pathname = topoList[i].getDevicePath();
			pathVec.add(pathname);
		}

		for (int j = 0; pathVec.size() > 0;) {
			D130 d130;
			pathname = (String) pathVec.get(0);

			if (pathname != null) {
				d130 = (D130) ssmdMonitor.getD130(pathname);
				if (d130 != null) {
					d130Vec.add(d130);

					D130Disk[] disks = d130.getDisks();
					for (int k = 0; k < disks.length; k++) {
						// remove leaf node from scan list since it is superfluous
						debug.write(this, Debug.DEBUG_LEVEL, "trying to remove"+disks[k].getDevPath());
						pathVec.remove(disks[k].getDevPath());
					}

				} else {
					// not d1.3 controller...
					pathVec.remove(pathname);
				}
			} else {
				pathVec.remove(0);
			}
		}

	}

	/**
	 * Returns a new array, in the order the D130s were found.
	 */
	D130[] getD130List() {
		D130[] d130List = new D130[d130Vec.size()];
		Enumeration e = d130Vec.elements();
		int i = 0;

		while (e.hasMoreElements()) {
			d130List[i] = (D130) e.nextElement();
			i++;
		}
		return d130List;
	}	
	
	Device[] getScsiList() {
		Device[] scsiList = new Device[scsiVec.size()];
		Enumeration e = scsiVec.elements();
		int i = 0;

		while (e.hasMoreElements()) {
			scsiList[i] = (Device) e.nextElement();
			i++;
		}
		return scsiList;
	}

}
