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

        super("pmc_slot", "pmc_slot", MCTConst.ENT_CONTAINER, FruTypeEnum.UNKNOWN, 0, MCTConst.HOLDER_TYPE_SLOT, 0, new String());

        this.pmcSlotInfo = pmcSlotInfo;

        // Create a PMC if the device list is not empty
        if (pmcSlotInfo != null && pmcSlotInfo.pmcList != null && pmcSlotInfo.pmcList.length > 0) {
            //Create pmc
            holderPlugIn = new PlugInUnitImpl("pmc", "pmc", MCTConst.ENT_MODULE, FruTypeEnum.UNKNOWN, 0);
            holderSlotStatus = 1;
        }
    }
}
