package com.sun.ctmgx.common;

/**
 * Interface that must be implemented by classes which contain scsiSlots.
 */
public interface ScsiContainer {

    /** returns the array of scsi devices on the scsi bus specified by
	the slot number. Used by ScsiSlot when it needs to determine if 
	there are any d130s on its scsi bus.
     */
    public Device[] getScsiDevices(int slot);

}
