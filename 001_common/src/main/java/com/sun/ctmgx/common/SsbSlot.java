package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The SSB slot of an SCB. Its status follows the SSB FRU status; no plug-in unit models an SSB,
 * so the slot never holds one.
 */
public class SsbSlot extends HolderImpl {

    FRUInfo fruInfo;
    SlotFruPropChangeListener fruHandler;

    public SsbSlot(FRUInfo fruInfo) {
        super("ssb", "ssb slot", 5,
            FruTypeEnum.SSB, fruInfo.getUnit(), 4,
            fruInfo.getStatus(), new String());

        this.fruInfo = fruInfo;

        fruHandler = new SlotFruPropChangeListener();
        fruInfo.addPropertyChangeListener(fruHandler);
    }

    class SlotFruPropChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            if ("status".equals(event.getPropertyName())) {
                int oldVal = holderSlotStatus;
                holderSlotStatus = ((Integer) event.getNewValue()).intValue();
                propChangeSupport.firePropertyChange("slotStatus",
                    new Integer(oldVal), new Integer(holderSlotStatus));
            }
        }
    }
}
