/*
 * Builds a CRTM plug-in with five terminations: the CPU card's first two HME ports, two serial
 * ports named "tty_port", and one parallel port. Its holders are the CPU card's SCSI slots. The
 * inner listener ignores every event.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Represents a Critical Resource Termination Module, which is a PlugInUnit.
 */
public class Crtm extends PlugInUnitImpl 
{
   FRUInfo fruInfo;

   CrtmPropertyChangeListener fruHandler;

   class CrtmPropertyChangeListener implements PropertyChangeListener 
   {
      public void
      propertyChange(PropertyChangeEvent pce)
      {
      }
   }

   public Crtm(FRUInfo fruInfo, CpuCard cpuCard)
   {
      super("crtm", "crtm", MCTConst.ENT_MODULE, 
	    FruTypeEnum.CRTM, fruInfo.getUnit());
      this.fruInfo = fruInfo;
      
      this.plugInTerminations = new TerminationIf[2 + 3];

      // This needs cpuCard.hmePort to hold at least two entries, otherwise arraycopy throws
      // IndexOutOfBoundsException. The port objects are shared with the card.
      System.arraycopy(cpuCard.hmePort, 0, this.plugInTerminations, 0, 2);

      int instance = SerialPortInfo.getInstanceNo();
      SerialPortInfo comPortInfo = new SerialPortInfo("tty_port", instance);
      this.plugInTerminations[2] = new SerialPort(comPortInfo, instance);

      instance = SerialPortInfo.getInstanceNo();
      comPortInfo = new SerialPortInfo("tty_port", instance);
      this.plugInTerminations[3] = new SerialPort(comPortInfo, instance);

      instance = ParallelPortInfo.getInstanceNo();
      ParallelPortInfo paraPortInfo = new ParallelPortInfo(instance);
      this.plugInTerminations[4] = new ParallelPort(paraPortInfo, instance);

      // The card's slot array itself is used, so the card and this CRTM see the same slots.
      this.plugInHolders = cpuCard.scsiSlots;
   }
}
