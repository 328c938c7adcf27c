/*
 * Wraps one disk of a Coyote unit and derives its operational status from the online and good
 * flags of its CoyoteDiskInfo. The constructor sets the status, then registers this object as the
 * info's listener. On each change, propertyChange recomputes the status and fires an "operStatus"
 * event carrying CoyotePropChangeEvent values with a problem string.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This class stores information about a disk in
 * the coyote
 *
 */
public class CoyoteDisk extends EquipmentImpl implements 
    PropertyChangeListener { 

    CoyoteDiskInfo coyoteDiskInfo;
    Debug debug = new Debug();

    // Construct a coyote disk
    CoyoteDisk(CoyoteDiskInfo coyoteDiskInfo) {
        super("coyote_disk", "coyote_disk", MCTConst.ENT_MODULE,
                FruTypeEnum.UNKNOWN, coyoteDiskInfo.getId());
        this.coyoteDiskInfo = coyoteDiskInfo;
        equipOperStatus = formOperStatus();  
        coyoteDiskInfo.addPropertyChangeListener(this);
    }

    /**
     * UP only when the disk is both online and good; if either flag is false the result is DOWN,
     * e.g. online but bad gives DOWN.
     */
    int formOperStatus() {
        if(!coyoteDiskInfo.isOnline()) {
           return OperStatusEnum.DOWN;
        }

        if(!coyoteDiskInfo.isGood()) {
           return OperStatusEnum.DOWN;
        }

        return OperStatusEnum.UP;
    }

    /**
     * An "online" or "good" event names the problem; the status is judged from both flags.
     */
    public void propertyChange(PropertyChangeEvent event) {
        debug.write(this, Debug.DEBUG_LEVEL,"In propChange");
        String propName  = event.getPropertyName();
        boolean newGood = ((Boolean)event.getNewValue()).booleanValue();
        int oldOperStatus = equipOperStatus;
        String specProbStr = "";
        if("online".equals(propName)) {
           if(!newGood) {
              specProbStr = "Coyote disk offline";
           } else {
              specProbStr = "Coyote disk online";
           }
        } else if("good".equals(propName)) {
           if(!newGood) {
              specProbStr = "Coyote disk bad";
           } else {
              specProbStr = "Coyote disk good";
           }
        }
        equipOperStatus = formOperStatus();
        // These event objects never compare equal, so the event fires even when the status stays
        // the same, e.g. a bad disk going offline stays DOWN but still fires.
        CoyotePropChangeEvent newCookie = new CoyotePropChangeEvent(
           new Integer(equipOperStatus), specProbStr);
        CoyotePropChangeEvent oldCookie = new CoyotePropChangeEvent(
           new Integer(oldOperStatus), specProbStr);
        propChangeSupport.firePropertyChange("operStatus", 
           oldCookie, newCookie);
    }

}
