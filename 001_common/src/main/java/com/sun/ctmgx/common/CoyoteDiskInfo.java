/*
 * Holds a snapshot of one D130 disk's identity and state, and keeps its online and good flags
 * current from events delivered by the SSM monitor. The constructor copies every field from the
 * D130Disk and registers with the monitor returned by MonitorFactory.getSsmdMonitor(). handleEvent
 * maps event codes to setOnline or setGood. Each setter fires an "online" or "good" change only
 * when its flag actually flips, and CoyoteDisk listens for those changes.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.IOException;

/**
 * This class holds the state of a coyote disk and reports
 * its online and good changes as property changes.
 *
 */
public class CoyoteDiskInfo implements D130DiskEventListener {

   Debug debug = new Debug();

   int id;
   String name;
   String devPath;
   String vendor;
   String serial;
   String model;
   boolean online;
   boolean good;

   SsmdMonitor ssmdMonitor;

   PropertyChangeSupport propChangeSupport = 
       new PropertyChangeSupport(this);

   // Constructor
   CoyoteDiskInfo(D130Disk coyoteDisk) {
       // Fill in values
       this.id = coyoteDisk.getId();
       this.name = coyoteDisk.getName();
       this.devPath = coyoteDisk.getDevPath();
       this.vendor = coyoteDisk.getVendor();
       this.serial = coyoteDisk.getSerial();
       this.model = coyoteDisk.getModel();
       this.online = coyoteDisk.isOnline();
       this.good = coyoteDisk.isGood();
       // Registering here means events can arrive as soon as the object exists, before any
       // listener has been added to propChangeSupport.
       this.ssmdMonitor = MonitorFactory.getSsmdMonitor();
       ssmdMonitor.addD130DiskListener(this);
    }

    // Accessors
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propChangeSupport.addPropertyChangeListener(listener);
    }

    public String getD130DiskPath() {
        return getDevPath();
    }

    String getDevPath() {
        return devPath;
    }

    int getId() {
        return id;
    }

    String getModel() {
        return model;
    }

    String getName() {
        return name;
    }

    String getSerial() {
        return serial;
    }

    String getVendor() {
        return vendor;
    }
    
    boolean isGood() {
        return good;
    }
    
    boolean isOnline() {
        return online;
    }
    
    public void removePropertyChangeListener(
        PropertyChangeListener listener) {
        propChangeSupport.removePropertyChangeListener(listener);
    }

    // Event handling
    public void handleEvent(SsmEvent event) {
        debug.write(this, Debug.DEBUG_LEVEL,"In handleEvent, event = " 
           + event.getEvent());                             
        // If the path cannot be resolved, a warning and a stack trace are logged and the dispatch
        // below still goes ahead.
        String tempDevPath = new String();
        try {
           tempDevPath = new File(
               event.getDName()).getCanonicalPath();
        } catch(IOException e) {
           debug.write(this, Debug.WARN_LEVEL,"" + event.getDName() + 
               " path not found, cannot forward DISK* event");
           e.printStackTrace();
        }

        debug.write(this, Debug.DEBUG_LEVEL,"devpath = " + devPath + ", "
            + "tempDevPath = " + tempDevPath);
        // Codes 3 and 4 change the online flag and codes 6 and 7 change the good flag; every other
        // code is ignored.
        switch(event.getEvent()) {
        case 3:
        case 4:
            debug.write(this, Debug.DEBUG_LEVEL,"Setting online");
            setOnline(event.getEvent());
            break;
        case 6:
        case 7:
            debug.write(this, Debug.DEBUG_LEVEL,"Setting good");
            setGood(event.getEvent());
            break;
        }
    }

    void setOnline(int event) {
        boolean newOnline = false;
        // Code 3 gives offline and code 4 gives online; any other code returns at once and leaves
        // the flag untouched.
        if(event == 3) {
           newOnline = false;
        } else if(event == 4) {
           newOnline = true;
        } else {
           return;
        }
        debug.write(this, Debug.DEBUG_LEVEL,"oldonline = " 
            + online + " newonline = " + newOnline); 
        boolean oldOnline = online;
        // Comparing first means a repeated event, e.g. two code 4 events in a row, fires only
        // once.
        if(newOnline != online) {
           online = newOnline;
           debug.write(this, Debug.DEBUG_LEVEL,"Firing propChange");
           propChangeSupport.firePropertyChange(
               "online", oldOnline, newOnline);
        }
    } 

    void setGood(int event) {
        boolean newGood = false;
        // Unlike setOnline, the lower code here means true: 6 sets good and 7 sets bad.
        if(event == 6) {
           newGood = true;
        } else if(event == 7) {
           newGood = false;
        } else {
           return;
        }
        boolean oldGood = good;
        if(newGood != good) {
           good = newGood;
           propChangeSupport.firePropertyChange(
               "good", oldGood, newGood);
        }
    } 
   
}
