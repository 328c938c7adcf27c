/*
 * Filters a device list down to the qfe devices, meaning those whose path contains "/SUNW,qfe@",
 * and keeps them in input order. QfeCard then takes them as an array and builds one port from
 * each.
 */
package com.sun.ctmgx.common;

import java.util.Enumeration;
import java.util.Vector;

public class QfeCardInfo {
	Vector qfeList;
	Debug debug;

	QfeCardInfo(Device[] nodeList) {
		qfeList = new Vector();
		String pathname;
		Driver2Path d2P = null;
		debug = new Debug();
		debug.write(this, Debug.DEBUG_LEVEL, "Number of devices = " +nodeList.length);

		for (int i = 0; i < nodeList.length; i++) {
			pathname = nodeList[i].getDevicePath();
			if (pathname.indexOf("/SUNW,qfe@") >= 0) {
				qfeList.add(nodeList[i]);
				debug.write(this, Debug.DEBUG_LEVEL, "adding " +pathname+ ", " +nodeList[i].getDriverInstance()+ " to qfe list");
			}
		}
	}

	/**
	 * Copies the collected devices into a new array on each call; the array is empty when no path
	 * matched.
	 */
	Device[] getQfeList() {
		Device[] qList = new Device[qfeList.size()];
		Enumeration e = qfeList.elements();
		int i = 0;

		while (e.hasMoreElements()) {
			qList[i] = (Device) e.nextElement();
			i++;
		}

		return qList;
	}

}
