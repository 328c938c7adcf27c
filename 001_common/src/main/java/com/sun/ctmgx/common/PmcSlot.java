package com.sun.ctmgx.common;

/**
 * A slot holds a plug-in only when its PMC device list has at least one entry.
 */
public class PmcSlot extends HolderImpl {

    //Fields
    PmcSlotInfo pmcSlotInfo;

    /**
     * PmcSlot Constructor. A PmcSlot contains a PlugInUnitIf if a PMC card is
     * present.
     * @param pmcSlotInfo List of PMC devices.
     */
    PmcSlot(PmcSlotInfo pmcSlotInfo) {

        super("pmc_slot", "pmc_slot", 5, 12, 0, 4, 0, new String());

        this.pmcSlotInfo = pmcSlotInfo;

        // Create a PMC if the device list is not empty
        if (pmcSlotInfo != null && pmcSlotInfo.pmcList != null && pmcSlotInfo.pmcList.length > 0) {
            //Create pmc
            holderPlugIn = new PlugInUnitImpl("pmc", "pmc", 9, 12, 0);
            holderSlotStatus = 1;
        }
    }
}
