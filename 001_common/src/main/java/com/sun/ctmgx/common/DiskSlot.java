/*
 * Represents one disk slot as a holder whose plug-in is a Disk. The constructor hands HolderImpl a
 * position one less than the FRU unit, so unit 1 becomes position 0, and takes its starting status
 * from the FRUInfo. A Disk exists only while the slot is present. A listener on the FRUInfo
 * "status" property rebuilds or drops the Disk, stores the new status and re-fires it as
 * "slotStatus".
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class DiskSlot extends HolderImpl {
    FRUInfo fruInfo;
    Disk disk;
    SlotFruPropChangeListener fruHandler;

    class SlotFruPropChangeListener implements PropertyChangeListener {
	public void propertyChange(PropertyChangeEvent event) {
	    debug.write(this, Debug.DEBUG_LEVEL, "In propChange");
	    String propName = event.getPropertyName();
	    // Read before holderSlotStatus is overwritten, so the fired event carries the old value.
	    int prevSlotStatus = holderSlotStatus;
	    int slotStatus = ((Integer)event.getNewValue()).intValue();

	    if ("status".equals(propName)) {
		if ( slotStatus == MCTConst.FRU_PRESENT) {
		    // A Disk may already exist, for example after two present events in a row, so it stops
		    // monitoring before it is replaced.
		    if (disk != null) {
			disk.stopMonitoring();
		    }
		    DiskInfo diskInfo = new DiskInfo(entityParentRelPos);
		    disk = new Disk( diskInfo, fruInfo);
		    holderPlugIn = disk;
		} else if ( slotStatus == MCTConst.FRU_NOT_PRESENT) {
		    if (disk != null) {
			disk.stopMonitoring();
			disk = null;
		    }
		}
		holderSlotStatus = slotStatus;
		debug.write(this, Debug.DEBUG_LEVEL, "Firing propChange");
		// PropertyChangeSupport sends nothing when the old and new Integers are equal, so a
		// repeated status is not passed on.
		propChangeSupport.firePropertyChange("slotStatus",
					new Integer(prevSlotStatus),
					new Integer(holderSlotStatus));
	    }
	}
    }

    Debug debug;

    public DiskSlot(FRUInfo fruInfo) {
	super("disk",
	      "disk slot",
	      MCTConst.ENT_CONTAINER,
	      FruTypeEnum.DISK,
	      fruInfo.getUnit() - 1,
	      MCTConst.HOLDER_TYPE_SLOT,
	      fruInfo.getStatus(),
	      new String());

	debug = new Debug();
	this.fruInfo = fruInfo;

	/* create Disk object */
	if ( holderSlotStatus == MCTConst.FRU_PRESENT) {
	    DiskInfo diskInfo = new DiskInfo(entityParentRelPos);
	    disk = new Disk (diskInfo, fruInfo);
	    holderPlugIn = disk;
	}

	/* listen to fruInfo */
	fruHandler = new SlotFruPropChangeListener();
	// Registered only after the initial Disk is built, so a status change cannot see a half-made
	// slot.
	fruInfo.addPropertyChangeListener(fruHandler);

    }

    public Disk  getDisk() {
	return disk;
    }




}
