/*
 * Models a CPU as equipment whose clock speed, type and state are read once from its CpuInfo, and
 * whose temperature and two thresholds are first copied from its TempInfo and then kept current by
 * an inner listener registered on that TempInfo. When the TempInfo reports a change to
 * currentTemperature, warningThreshold or shutdownThreshold, the listener stores the new value in
 * the matching field and fires the same property name from this Cpu. Observers of the Cpu
 * therefore see the same changes, and the getters return the cached copies.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Represents a Central Processing Unit.
 */
public class Cpu extends EquipmentImpl
{
   int 		   clockSpeed;
   String 	   type;
   String 	   state;
   int 		   currentTemperature;
   int 		   warningThreshold;
   int 		   shutdownThreshold;
   private Debug   debug;
   CpuInfo	   cpuInfo;
   TempInfo	   tempInfo;
   TempPropertyChangeListener tempListener;

   public Cpu(CpuInfo cpuInfo, TempInfo tempInfo)
   {
      // The instance number comes from cpuInfo, so cpuInfo must be non-null before anything else
      // in the constructor runs.
      super(new String("cpu"), new String("cpu"), 
         2,
         FruTypeEnum.UNKNOWN, cpuInfo.getInstance());

      this.cpuInfo = cpuInfo;
      this.tempInfo = tempInfo;
      debug = new Debug();

      // These values are a snapshot; after this point only the listener registered below updates
      // the three temperature fields.
      currentTemperature = tempInfo.getCurrentTemperature();
      warningThreshold = tempInfo.getWarningThreshold();
      shutdownThreshold = tempInfo.getShutdownThreshold();
      clockSpeed = cpuInfo.getClockSpeed();
      type = cpuInfo.getType();
      state = cpuInfo.getState();
      
      tempListener = new TempPropertyChangeListener();
      tempInfo.addPropertyChangeListener(tempListener);
   }

   /** Method to retrieve the current temperature of the CPU and return it.
    * @return The current temperature of the CPU.
    */
   public int
   getCurrentTemperature()
   {
      return currentTemperature;
   }

   /** Method to retrieve the CPU's shutdown threshold.
    * @return The CPU's shutdown threshold.
    */
   public int
   getShutdownThreshold()
   {
      return shutdownThreshold;
   }

   /** Method to retrieve the CPU's warning threshold.
    * @return The CPU's warning threshold.
    */
   public int
   getWarningThreshold()
   {
      return warningThreshold;
   }

   class TempPropertyChangeListener implements PropertyChangeListener 
   {
      public void
      propertyChange(PropertyChangeEvent pce)
      {
         int	newValue, oldValue, oldCurrTemp;
         String property;

	 debug.write(this, Debug.DEBUG_LEVEL, "In propChange"); 
         property= pce.getPropertyName();
         // Both values are cast to Integer, so an event carrying null or another type throws
         // ClassCastException or NullPointerException here.
         oldValue = ((Integer)pce.getOldValue()).intValue();
         newValue = ((Integer)pce.getNewValue()).intValue();

         if ("currentTemperature".equals(property))
         {
            // The old value is taken from this Cpu's cached field, not from the event. If the
            // cache holds 40 and the event brings 45, observers get 40 to 45; if the cache already
            // holds 45, no event fires, because the values are equal.
            oldCurrTemp = currentTemperature;
            currentTemperature = newValue;
	    debug.write(this, Debug.DEBUG_LEVEL, "Firing propChange, currTemp = " + currentTemperature + ", warnThresh = " + warningThreshold + ", shutThresh = " + shutdownThreshold);
            propChangeSupport.firePropertyChange("currentTemperature", 
               new Integer(oldCurrTemp), new Integer(currentTemperature));
         }
         else if ("warningThreshold".equals(property))
         {
            oldCurrTemp = warningThreshold;
            warningThreshold = newValue;
	    debug.write(this, Debug.DEBUG_LEVEL, "Firing propChange");
            propChangeSupport.firePropertyChange("warningThreshold", 
               new Integer(oldCurrTemp), new Integer(warningThreshold));
         }
         else if ("shutdownThreshold".equals(property))
         {
            // Property names other than these three are ignored, and nothing is re-fired for them.
            oldCurrTemp = shutdownThreshold;
            shutdownThreshold = newValue;
	    debug.write(this, Debug.DEBUG_LEVEL, "Firing propChange");
            propChangeSupport.firePropertyChange("shutdownThreshold", 
               new Integer(oldCurrTemp), new Integer(shutdownThreshold));
         }
      }
   }
}
