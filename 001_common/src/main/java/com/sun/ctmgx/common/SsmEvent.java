package com.sun.ctmgx.common;

/**
 * A D130 event handed up by the native layer: the event code (1 unit offline, 2 unit online,
 * 3 disk offline, 4 disk online, 6 disk good, 7 disk bad), the unit name and the disk device name.
 */
public class SsmEvent {
    int event;
    String cName;
    String dName;

    public SsmEvent(int event, String cName, String dName) {
	this.event = event;
	this.cName = cName;
	this.dName = dName;
    }

    public int getEvent() {
	return event;
    }

    public String getCName() {
	return cName;
    }

    public String getDName() {
	return dName;
    }
}
