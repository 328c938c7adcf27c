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
        super("ssb", "ssb slot", 5,
            FruTypeEnum.SSB, fruInfo.getUnit(), 4,
            fruInfo.getStatus(), new String());

        this.fruInfo = fruInfo;
        if (holderSlotStatus == 1) holderPlugIn = newSsb();

        fruHandler = new SlotFruPropChangeListener();
        fruInfo.addPropertyChangeListener(fruHandler);
    }

    PlugInUnitImpl newSsb() {
        return new PlugInUnitImpl("ssb", "ssb", 9, FruTypeEnum.SSB, fruInfo.getUnit());
    }

    class SlotFruPropChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            if ("status".equals(event.getPropertyName())) {
                int oldVal = holderSlotStatus;
                holderSlotStatus = ((Integer) event.getNewValue()).intValue();
                if (holderSlotStatus == 1) holderPlugIn = newSsb();
                else if (holderSlotStatus == 0) holderPlugIn = null;
                propChangeSupport.firePropertyChange("slotStatus",
                    new Integer(oldVal), new Integer(holderSlotStatus));
            }
        }
    }
}
