package com.sun.ctmgx.common;

/**
 * This keeps the caller's array itself rather than a copy, and null is allowed.
 */
public class PmcSlotInfo {

    //Fields
    Device[] pmcList;
    Debug debug = new Debug();

    /**
     * Constructor
     * @param deviceList List of PMC devices
     */
    PmcSlotInfo(Device[] deviceList) {
        pmcList = deviceList;
    }
}
