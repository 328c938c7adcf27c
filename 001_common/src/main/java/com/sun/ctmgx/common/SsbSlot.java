package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The SSB slot of an SCB. Its status follows the SSB FRU status; status 1 means an SSB is
 * present, held as a plain plug-in unit (no class of its own models an SSB).
 */
public class SsbSlot extends HolderImpl {

    FRUInfo fruInfo;
    SlotFruPropChangeListener fruHandler;

    public SsbSlot(FRUInfo fruInfo) {
        super("ssb", "ssb slot", MCTConst.ENT_CONTAINER,
            FruTypeEnum.SSB, fruInfo.getUnit(), MCTConst.HOLDER_TYPE_SLOT,
            fruInfo.getStatus(), new String());

        this.fruInfo = fruInfo;
        if (holderSlotStatus == MCTConst.FRU_PRESENT) holderPlugIn = newSsb();

        fruHandler = new SlotFruPropChangeListener();
        fruInfo.addPropertyChangeListener(fruHandler);
    }

    PlugInUnitImpl newSsb() {
        return new PlugInUnitImpl("ssb", "ssb", MCTConst.ENT_MODULE, FruTypeEnum.SSB, fruInfo.getUnit());
    }

    class SlotFruPropChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            if ("status".equals(event.getPropertyName())) {
                int oldVal = holderSlotStatus;
                holderSlotStatus = ((Integer) event.getNewValue()).intValue();
                if (holderSlotStatus == MCTConst.FRU_PRESENT) holderPlugIn = newSsb();
                else if (holderSlotStatus == MCTConst.FRU_NOT_PRESENT) holderPlugIn = null;
                propChangeSupport.firePropertyChange("slotStatus",
                    new Integer(oldVal), new Integer(holderSlotStatus));
            }
        }
    }
}
