/*
 * Represents the slot holding the CFTM and keeps holderPlugIn and cftm in step with the presence
 * status of its FRUInfo. The constructor creates a Cftm only if the initial status is FRU_PRESENT.
 * After that, the inner listener rebuilds or clears the Cftm on each "status" change and re-fires
 * the change as "slotStatus". Every Cftm built here is tied to the CpuCard passed in, which is
 * kept for these rebuilds.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This class represents a slot in the holder that contains
 * the cftm.
 *
 */   
public class CftmSlot extends HolderImpl {

    class SlotFruPropChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            debug.write(this, Debug.DEBUG_LEVEL,"In propChange");
            String propName = event.getPropertyName();
            int oldSlotStatus = CftmSlot.this.holderSlotStatus;
            int newSlotStatus = ((Integer)event.getNewValue()).intValue();
            // A FRU_PRESENT event always builds a fresh Cftm, even if one exists. Any status other
            // than present or not present leaves the plug-in as it is, but is still stored and
            // fired.
            if("status".equals(propName)) {
              /* 
               * Slot status can be EMPTY(0) or ACTIVE(1) 
               *
               */ 
              if(newSlotStatus == MCTConst.FRU_PRESENT) {
		 CftmSlot.this.cftm = new Cftm(CftmSlot.this.fruInfo, 
                     CftmSlot.this.cpuCard);
                 CftmSlot.this.holderPlugIn = CftmSlot.this.cftm;
              } else if(newSlotStatus == MCTConst.FRU_NOT_PRESENT) {
                 CftmSlot.this.cftm = null;
                 CftmSlot.this.holderPlugIn = null;
              }
              CftmSlot.this.holderSlotStatus = newSlotStatus;
              debug.write(this, Debug.DEBUG_LEVEL,"Firing propChange");
              CftmSlot.this.propChangeSupport.firePropertyChange(
                    "slotStatus", new Integer(oldSlotStatus),
                    new Integer(CftmSlot.this.holderSlotStatus));
            }
        }
    }; 

    FRUInfo fruInfo = null;
    Cftm cftm = null;
    CpuCard cpuCard = null;
    SlotFruPropChangeListener fruHandler;

    /**
     * Constructor 
     *
     */ 
    public CftmSlot(FRUInfo fruInfo, CpuCard cpuCard) {
        super("cftm", "cftm slot", MCTConst.ENT_CONTAINER, FruTypeEnum.CFTM,
                fruInfo.getUnit(), MCTConst.HOLDER_TYPE_SLOT,
                fruInfo.getStatus(), new String());
        this.fruInfo = fruInfo;
        this.cpuCard = cpuCard;
        if(holderSlotStatus == MCTConst.FRU_PRESENT) {
           cftm = new Cftm(fruInfo, cpuCard);
           holderPlugIn = cftm;
        }
	fruHandler = new SlotFruPropChangeListener();
        fruInfo.addPropertyChangeListener(fruHandler);
    }

    /**
     * Return the plugIn
     *
     */
    public Cftm getCftm() {
        return cftm;
    }

    /**
     * Instance initialisers run before the constructor body, so the listener can log through this
     * field even though it is declared last.
     */
    Debug debug = new Debug();
}
