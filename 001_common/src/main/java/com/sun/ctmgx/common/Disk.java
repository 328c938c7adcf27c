/*
 * Disk plug-in whose operational status mirrors its DiskInfo's status: 0 maps to UP and any other
 * value maps to DOWN. The constructor computes the initial status and registers a listener. Each
 * later "status" event is mapped the same way and fired as "operStatus", with the previous
 * plugInOperStatus as the old value. stopMonitoring removes the listener and unregisters the
 * DiskInfo from polling.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Represents a Disk, which is a PlugInUnit.
 */
public class Disk extends PlugInUnitImpl
{
   DiskInfo diskInfo;
   FRUInfo fruInfo;
   DiskPropertyChangeListener diskHandler;

   class DiskPropertyChangeListener implements PropertyChangeListener 
   {
      public void
      propertyChange(PropertyChangeEvent pce)
      {
         int	 newValue, oldOperStatus;
         String property;

         debug.write(this, Debug.DEBUG_LEVEL, "In propChange");

         property= pce.getPropertyName();
         ((Integer) pce.getOldValue()).intValue();
         newValue = ((Integer) pce.getNewValue()).intValue();
         // The old status comes from this disk's field, so the fired event compares mapped values.
         // A raw change from 2 to 3 maps DOWN to DOWN and fires nothing.
         oldOperStatus = plugInOperStatus;
          
         if ("status".equals(property))
         {
            debug.write(this, Debug.DEBUG_LEVEL, "property = status");

            if (newValue == 0)
               plugInOperStatus = OperStatusEnum.UP;
            else
               plugInOperStatus = OperStatusEnum.DOWN;

            debug.write(this, Debug.DEBUG_LEVEL, "Firing propChange");
            propertyChangeSupport.firePropertyChange("operStatus",  
               new Integer(oldOperStatus), new Integer(plugInOperStatus));
         }
      }
   }

   public Disk(DiskInfo diskInfo, FRUInfo fruInfo)
   {
      // The unit number is shifted down by one, so FRU unit 1 becomes 1 minus 1, which is 0.
      super("disk", "disk", MCTConst.ENT_MODULE,
         FruTypeEnum.DISK, fruInfo.getUnit() - 1);
      this.diskInfo = diskInfo;
      this.plugInOperStatus = formOperStatus();

      diskHandler = new DiskPropertyChangeListener();

      diskInfo.addPropertyChangeListener(diskHandler);
   }

   /** Method to convert the disk status to an operStatus value.
    * @return The operStatus for this Disk.
    */
   int
   formOperStatus()
   {
      if (diskInfo.getStatus() == 0)
         return OperStatusEnum.UP;
      else
         return OperStatusEnum.DOWN;
   }

   /**
    * Call this when discarding the disk; otherwise the DiskInfo stays registered with the poll
    * monitor.
    */
   public void
   stopMonitoring()
   {
      diskInfo.removePropertyChangeListener(diskHandler);
      diskInfo.stopMonitoring();
   }

   /**
    * Field initializers run before the constructor body, so debug exists before the listener can
    * fire.
    */
   private Debug	debug = new Debug();
}
