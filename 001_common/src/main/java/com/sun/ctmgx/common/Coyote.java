/*
 * Models a Coyote storage unit built from a CoyoteInfo: one CoyoteDisk for each D130Disk reported,
 * and a single ScsiSlot holding the unit's other connected D130s. Its operational status is UP
 * while the unit is online and DOWN otherwise. The status is set at construction and then updated
 * by propertyChange, which the constructor registers as the CoyoteInfo listener as its final step.
 * Changes go out as "operStatus" events whose values are CoyotePropChangeEvent objects pairing the
 * status with a problem string.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class Coyote extends PlugInUnitImpl implements PropertyChangeListener {

    private Debug debug = new Debug();
 
    ScsiSlot scsiSlot;
    CoyoteInfo coyoteInfo;
    CoyoteDisk [] coyoteDisks;

    // Create a Coyote
    Coyote(CoyoteInfo coyoteInfo) {
        super("coyote", coyoteInfo.getName(), 
                MCTConst.ENT_MODULE, FruTypeEnum.UNKNOWN, coyoteInfo.getId());
        this.coyoteInfo = coyoteInfo;
        // Now fill in the disks
        D130Disk [] diskArray = coyoteInfo.getDisks();
        int numOfDisks = diskArray.length;
        coyoteDisks = new CoyoteDisk[numOfDisks];

        CoyoteDiskInfo coyoteDiskInfo;
        D130Disk disk;
        for(int i=0; i<numOfDisks; i++) {
            disk = diskArray[i];
            coyoteDiskInfo = new CoyoteDiskInfo(disk);
            coyoteDisks[i] = new CoyoteDisk(coyoteDiskInfo);
        }
        // Fill in scsi slot
        ScsiSlotInfo scsiSlotInfo = 
           new ScsiSlotInfo(coyoteInfo.getConnectedD130s());
        scsiSlot = new ScsiSlot(scsiSlotInfo);
        // Set holder
        ScsiSlot [] holderArray = new ScsiSlot[1];
        holderArray[0] = scsiSlot;
        // Fill in base info
        plugInHolders = holderArray;
        plugInEquipments = coyoteDisks;

        plugInOperStatus = formOperStatus();
        // Start monitoring
        coyoteInfo.addD130Listener(this);
    }

    int formOperStatus() {
        if(!coyoteInfo.isOnline()) {
           return OperStatusEnum.DOWN;
        } else {
           return OperStatusEnum.UP;
        }
    }

    public void propertyChange(PropertyChangeEvent event) {
        debug.write(this, Debug.DEBUG_LEVEL,"In propChange");
        String propName  = event.getPropertyName();
        boolean newOnline = ((Boolean)event.getNewValue()).booleanValue();
        int oldOperStatus = plugInOperStatus;
        // For any property other than "online" the status stays unchanged and the problem string
        // stays empty.
        String specProbStr = "";
        if("online".equals(propName)) {
           if(!newOnline) {
              plugInOperStatus = OperStatusEnum.DOWN;
              specProbStr = "Coyote unit offline";
           } else {
              plugInOperStatus = OperStatusEnum.UP;
              specProbStr = "Coyote unit online";
           }
        } 
        // PropertyChangeSupport compares these two new objects with equals, which
        // CoyotePropChangeEvent does not override. An event is therefore fired on every call, even
        // when the status did not change; old and new share the same problem string.
        CoyotePropChangeEvent newCookie = new CoyotePropChangeEvent(
           new Integer(plugInOperStatus), specProbStr);
        CoyotePropChangeEvent oldCookie = new CoyotePropChangeEvent(
           new Integer(oldOperStatus), specProbStr);
        debug.write(this, Debug.DEBUG_LEVEL,"Firing propChange");
        propertyChangeSupport.firePropertyChange("operStatus", 
           oldCookie, newCookie);  
     }

     // Gets the references to the coyote disk
     // objects
     public CoyoteDisk [] getCoyoteDisks() {
        return coyoteDisks;
     }
}
