/*
 * Tracks the online state of a Coyote unit described by an array of D130s. The first D130 supplies
 * the name, id, online flag and disks, and the rest are kept as connected D130s. The object
 * registers with the SSM monitor. For events whose CName matches its name, it fires an "online"
 * change to listeners such as Coyote whenever the flag flips.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * This class stores information for Coyote
 *
 */
public class CoyoteInfo implements D130EventListener {
    D130 d130;
    String name;
    int id;
    boolean online;
    D130Disk [] disks;
    D130 [] d130List;
    SsmdMonitor ssmdMonitor;
    PropertyChangeSupport propChangeSupport = 
       new PropertyChangeSupport(this);

    private Debug debug = new Debug();
 
    // Constructor
    CoyoteInfo(D130 [] d130List) {
        if(d130List.length>0) {
           d130 = d130List[0];
           this.name = d130.getName();
           this.id = d130.getId();
           online = d130.isOnline();
           disks = d130.getDisks();
        }
        // The copy drops the first entry: for an input of three D130s, d130List holds the second
        // and third, so input entries 1 and 2 move to positions 0 and 1.
        this.d130List = new D130[d130List.length-1];
        // Add the other d130s
        for(int i=0; i<this.d130List.length; i++) {
            this.d130List[i] = d130List[i+1];
        }
        ssmdMonitor = MonitorFactory.getSsmdMonitor();
        ssmdMonitor.addD130Listener(this);
    }

    // Accessors
    void addD130Listener(
        PropertyChangeListener listener) {
        propChangeSupport.addPropertyChangeListener(listener);
    }

    D130 [] getConnectedD130s() {
        return d130List;
    }

    public String getD130Name() {
        return getName();
    }

    D130Disk [] getDisks() {
        return disks;
    }

    int getId() {
        return id;
    }

    String getName() {
        return name;
    }

    boolean isOnline() {
        return online;
    }

    void removeD130Listener(
        PropertyChangeListener listener) {
        propChangeSupport.removePropertyChangeListener(listener);
    }

    public void handleEvent(SsmEvent event) {
        if(name.equals(event.getCName())) {
           setOnline(event.getEvent());
        }
    }

    void setOnline(int event) {
        boolean newOnline = false;
        // Code 1 means offline and code 2 means online; other codes are ignored, and an unchanged
        // flag fires nothing.
        if(event == 1) {
           newOnline = false;
        } else if(event == 2) {
           newOnline = true;
        } else {
           return;
        }
        boolean oldOnline = online;
        if(newOnline != online) {
           online = newOnline;
           debug.write(this, Debug.DEBUG_LEVEL,"Firing prop change, "
              + "oldOnline = " + oldOnline + "newOnline = " 
              + newOnline);
           propChangeSupport.firePropertyChange(
              "online", oldOnline, newOnline);
        }
    } 

}
