/*
 * Models the SCSI controller slot as a holder that is present when ScsiSlotInfo found any D130
 * controllers. In that case it wraps all of them in one Coyote plug-in unit.
 */
package com.sun.ctmgx.common;

/**
 * ScsiSlot represents a SCSI controller slot
 */

public class ScsiSlot extends HolderImpl {
	ScsiSlotInfo scsiSlotInfo;
	D130[] d130List;
	Coyote coyote;

	/**
	 * ScsiSlot constructor
	 * @param sstInfo
	 */
	ScsiSlot(ScsiSlotInfo sstInfo) {
		// The slot status is 1 when at least one D130 exists and 0 otherwise, and the index is
		// always 0.
		super("scsi_slot", "scsi_slot", MCTConst.ENT_CONTAINER, 
			FruTypeEnum.DISK, 0, MCTConst.HOLDER_TYPE_SLOT, sstInfo.getD130List().length > 0 ?
				1 : 0, new String());
		scsiSlotInfo = sstInfo;
		d130List = scsiSlotInfo.getD130List();
		if (d130List.length > 0) {
			CoyoteInfo cInfo = new CoyoteInfo(d130List);
			coyote = new Coyote(cInfo);
			holderPlugIn = coyote;
		}
	}

	Coyote getCoyote() {
		return coyote;
	}


}
