/*
 * Discovers D130 enclosures and their disks through native calls to the SSM daemon and routes
 * daemon events to listeners. The static initializer loads two native libraries. If either load
 * fails, the constructor returns before making any native call. Otherwise the constructor calls
 * initSsmd and then getD130s, and indexes each enclosure under each of its disks' device paths.
 * run, meant for its own thread, calls registerForEvents only when both static flags are still
 * true. handleSsmEvent sends enclosure event codes to listeners looked up by name, and disk event
 * codes to listeners looked up by a normalised device path.
 */
package com.sun.ctmgx.common;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class SsmdMonitor implements Runnable {
    /**
     * Starts as an empty array so that it is non-null even when the constructor returns early.
     */
    D130[]      d130s = new D130[0];
    /**
     * Device path to enclosure; an enclosure with three disks is stored under three keys.
     */
    Hashtable d130Table = new Hashtable();
    /**
     * Keyed by enclosure name; adding a second listener under the same name replaces the first.
     */
    Hashtable d130EventListenerTable = new Hashtable();
    Hashtable d130DiskEventListenerTable = new Hashtable();
    private Debug debug = new Debug();
    /**
     * Both flags are static, so a failure seen by one instance also switches off monitoring for
     * every later instance.
     */
    private static boolean isSsmInstalled = true;
    private static boolean isSsmDaemonRunning = true;

    static {
	try {
	   System.loadLibrary("ssmrpc");
	   System.loadLibrary("SsmdMonitor");
        } catch(UnsatisfiedLinkError ule) {
	    isSsmInstalled = false;
	    System.out.println(ule.getMessage() + "\n" +
	       "\tcannot find ssm library. SSM sw" +
	       " may not be installed, \n" +
	       "\twill not monitor D130s on the system");
        }
    }

    SsmdMonitor() {

	// Without the libraries every native method would throw UnsatisfiedLinkError, so the
	// constructor stops here.
	if(! isSsmInstalled) return;

	try {
	    initSsmd();
	} catch(SsmdMonitorException sme) {
	    // Clearing this flag makes run skip registerForEvents.
	    isSsmDaemonRunning = false;
	    return;
	}

	try {
	    d130s = getD130s();
	}catch(SsmdMonitorException sm) {
	    debug.write(this, Debug.WARN_LEVEL,
		"ssmond (SSM daemon) not responding, will not monitor D130s.");
	    return;
	}
        // put the D130 disks in a hashtable for a quick look up
	if(d130s != null) {
	    for(int i=0; i<d130s.length; i++) {
	            D130 d130 = d130s[i];
		    debug.write(this, Debug.DEBUG_LEVEL, "Coyote name = " +
			d130.getName() + "\n" + 
			"\tid = " + d130.getId() + "\n" +
			"\tonline = " + (d130.isOnline()? "yes" : "no"));
	        D130Disk disks[] = d130.getDisks();
		for(int j=0; j<disks.length; j++) {
		    D130Disk d = disks[j];
		    // the device path is used as the handle for the disk
		    String deviceName = d.getDevPath();
		    d130Table.put(deviceName, d130);
		    debug.write(this, Debug.DEBUG_LEVEL, " Disk name = " +
			d.getName() + "\n" + 
			"\t     id = " + d.getId() + "\n" +
			"\t     devname = " + d.getDevName() + "\n" +
			"\t     devpath = " + d.getDevPath() + "\n" +
			"\t     vendor = " + d.getVendor() + "\n" +
			"\t     serial = " + d.getSerial() + "\n" +
			"\t     model = " + d.getModel() + "\n" +
			"\t     online = " + (d.isOnline()? "yes" : "no") + "\n" +
			"\t     good = " + (d.isGood()? "yes" : "no"));
		}
	    }
	}
    }

    public void addD130DiskListener(D130DiskEventListener del) {
	d130DiskEventListenerTable.put(del.getD130DiskPath(), del);
    }

    public void addD130Listener(D130EventListener del) {
	d130EventListenerTable.put(del.getD130Name(), del);
    }

    D130 getD130(String deviceName) {
	return (D130)d130Table.get(deviceName);
    }

    D130[] getD130List() {
	// Builds the array from the table's values, so an enclosure appears once per disk, in
	// Hashtable enumeration order.
	D130[] list = new D130[d130Table.size()];
	int i=0;
	for (Enumeration links = d130Table.elements();
                     links.hasMoreElements();) {
	   D130 d130 = (D130)links.nextElement();
	   list[i++] = d130;
	}
	return list;
    }

    protected native D130[] getD130s() throws SsmdMonitorException;

    private void handleSsmEvent(SsmEvent e[]) {
      debug.write(this, Debug.DEBUG_LEVEL, "In handleSsmEvent");
      for(int i=0; i<e.length; i++) {
	SsmEvent se = e[i];
	// Codes 1 and 2 go to enclosure listeners and codes 3, 4, 6 and 7 go to disk listeners. Any
	// other code, such as 5, is ignored.
	switch(se.getEvent()) {
	  case 1:
	  case 2:
	    debug.write(this, Debug.DEBUG_LEVEL, "UNIT_* for " + se.getCName());
	    D130EventListener uel =
		(D130EventListener)d130EventListenerTable.get(se.getCName());
	    if(uel != null) uel.handleEvent(se);
	    break;
          case 3:
          case 4:
          case 6:
          case 7:
	    // Normalises the device name. For example, a canonical path "/devices/pci@1f,0/sd@2,0:a"
	    // is cut at the first colon and loses its "/devices" prefix, giving "/pci@1f,0/sd@2,0". A
	    // disk listener is found only if it was registered under this same form.
	    String devicePath = new String();
	    try {
		File devFile = new File(se.getDName());
		devicePath = devFile.getCanonicalPath();
		int idx = devicePath.indexOf(":");
		if(idx >= 0) {
		   devicePath = devicePath.substring(0, idx);

		}
		if (devicePath.startsWith("/devices")) {
		    devicePath = devicePath.substring("/devices".length());
		}
		debug.write(this, Debug.DEBUG_LEVEL, "DISK_* for " + se.getDName() 
				+", " + devicePath);
		D130DiskEventListener del =
		    (D130DiskEventListener)d130DiskEventListenerTable.get(devicePath);
		if(del != null) del.handleEvent(se);
	    } catch(IOException ie) {
                // When the path cannot be resolved, the event is logged and dropped, and the loop
                // moves on to the next event.
                debug.write(this, Debug.INFO_LEVEL, se.getDName() + 
			" path not found, cannot forward DISK* event");
		ie.printStackTrace();
	    }
	    break;
	}
      }
    }

    protected native void initSsmd() throws SsmdMonitorException;

    public void printTable() {
	D130[] list = getD130List();
	if(list != null) {
	    for(int i=0; i<list.length; i++) {
	        D130 d = list[i];
		debug.write(this, Debug.DEBUG_LEVEL, "Coyote name = " + d.getName() +
						 " of " + list.length);
		D130Disk[] disks = d.getDisks();
		for(int j=0; j<disks.length; j++) {
		    D130Disk disk = disks[j];
		    debug.write(this, Debug.DEBUG_LEVEL, " Disk name = " + disk.getName() + "\n" +
					 " Disk path = " + disk.getDevPath());
		}
	    }
	}
    }

    protected native void registerForEvents();

    public void run() {
	// Registration happens only if the libraries loaded and initSsmd succeeded.
	if(isSsmInstalled && isSsmDaemonRunning) {
	    registerForEvents();
	}
    }
}
