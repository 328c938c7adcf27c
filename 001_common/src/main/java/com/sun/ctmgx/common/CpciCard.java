/*
 * Generic plug-in for a CPCI card that matched no specific type. Its operational status is derived
 * from the FRU health and re-fired as "operStatus" to its own listeners whenever a "health" change
 * arrives from the FRUInfo.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class CpciCard extends PlugInUnitImpl {

   private Debug debug;

   class CpciCardFruPropChangeListener implements PropertyChangeListener {
     public void propertyChange(PropertyChangeEvent event) {
         debug.write(this, Debug.INFO_LEVEL,"In propChange");
         String propName = event.getPropertyName();
         int oldOperStatus = CpciCard.this.plugInOperStatus;
         int newHealth = ((Integer)event.getNewValue()).intValue();
         if("health".equals(propName)) {
            debug.write(this, Debug.INFO_LEVEL,"propName=health");
            CpciCard.this.plugInOperStatus =
               OperStatusEnum.getStatusFromHealth(newHealth);
            debug.write(this, Debug.INFO_LEVEL,"Firing propChange");
            CpciCard.this.propertyChangeSupport.firePropertyChange(
               "operStatus", new Integer(oldOperStatus),
               new Integer(CpciCard.this.plugInOperStatus));
         }
     }
   };


   FRUInfo cpciFruInfo;
   CpciCardFruPropChangeListener fruListener;

   CpciCard(FRUInfo fruInfo) {
      super("unknown", "unknown",
            MCTConst.ENT_MODULE, FruTypeEnum.UNKNOWN,
            fruInfo.getUnit());
      cpciFruInfo = fruInfo;
      // Seeded from the current health so the status is valid before any change event; the
      // listener then keeps it in step, and PropertyChangeSupport fires only when the mapped
      // status differs.
      plugInOperStatus =
            OperStatusEnum.getStatusFromHealth(cpciFruInfo.getHealth());
      fruListener = new CpciCardFruPropChangeListener();
      cpciFruInfo.addPropertyChangeListener(fruListener);
      debug = new Debug();
   }
}
