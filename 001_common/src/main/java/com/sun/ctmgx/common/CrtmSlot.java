/*
 * Keeps a Crtm in this slot in step with the FRU status. The constructor builds a Crtm if the
 * initial status is FRU_PRESENT, then listens on the FRUInfo. On a "status" event, FRU_PRESENT
 * builds a fresh Crtm, FRU_NOT_PRESENT clears it, and any other value leaves it as it is. Each of
 * these updates holderSlotStatus and re-fires it as "slotStatus".
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class CrtmSlot extends HolderImpl
{
   Crtm				 crtm = null;
   CpuCard			 cpuCard = null;
   SlotFruPropChangeListener	 fruHandler;
   FRUInfo			 fruInfo;
   Debug			 debug = new Debug();

   class SlotFruPropChangeListener implements PropertyChangeListener 
   {
      public void
      propertyChange(PropertyChangeEvent pce)
      {
         int	newValue, oldValue;
         String property;

	 debug.write(this, Debug.DEBUG_LEVEL, "In propChange");
         property= pce.getPropertyName();
         // The old value is the slot's cached status, not the event's old value, so the fired pair
         // reflects this slot's own history.
         oldValue = holderSlotStatus;
         newValue = ((Integer)pce.getNewValue()).intValue();

         if ("status".equals(property))
         {
	    if (newValue == MCTConst.FRU_PRESENT) 
            {
	       // A new Crtm is built on each present event, replacing any earlier one.
	       crtm = new Crtm(fruInfo, cpuCard); 	
	       holderPlugIn = crtm;
            }
            else
               if (newValue == MCTConst.FRU_NOT_PRESENT)
               {
                  crtm = null;
                  holderPlugIn = null;
               }

	    holderSlotStatus = newValue;
	    debug.write(this, Debug.DEBUG_LEVEL, "Firing propChange");
	    propChangeSupport.firePropertyChange("slotStatus", 
	       new Integer(oldValue), new Integer(holderSlotStatus));
         }
      }
   }

   public CrtmSlot(FRUInfo fruInfo, CpuCard cpuCard)
   {
      super("crtm", "crtm slot", MCTConst.ENT_CONTAINER, FruTypeEnum.CRTM,
	 fruInfo.getUnit(), MCTConst.HOLDER_TYPE_SLOT, fruInfo.getStatus(),
	 new String());
      this.fruInfo = fruInfo;
      this.cpuCard = cpuCard;

      // holderSlotStatus was set by the superclass from fruInfo.getStatus().
      if (holderSlotStatus == MCTConst.FRU_PRESENT)
      {
	 crtm = new Crtm(fruInfo, cpuCard);
	 holderPlugIn = crtm;
      }

      // Create a FRU event handler to handle changes in FRU
      fruHandler = new SlotFruPropChangeListener(); 
      // The listener is registered only after the initial Crtm is built, so construction and
      // events do not race within this constructor.
      fruInfo.addPropertyChangeListener(fruHandler);
   }

   /** Method to retrieve the Critical Resource Termination Module that's
    * in this slot.
    * @return The CRTM in this slot or <CODE>null</CODE> if this slot is 
    * empty.
    */
   public Crtm
   getCrtm()
   {
      return crtm;
   }
}
