/*
 * Builds a CFTM plug-in that shares hardware with an existing CpuCard. It has four terminations:
 * the CPU card's port described as "hme1", two serial ports and a parallel port, each new port
 * taking its own instance number. It reuses the CPU card's scsiSlots array as its holders rather
 * than building its own. The CpuCard passed in must therefore be fully constructed before this
 * constructor runs.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class Cftm extends PlugInUnitImpl {

   class CftmPropertyChangeListener implements PropertyChangeListener {
       public void propertyChange(PropertyChangeEvent event) {
       }
   }

   FRUInfo fruInfo; 
   CftmPropertyChangeListener fruHandler;  

   // Create a cftm card
   public Cftm(FRUInfo fruInfo, CpuCard cpuCard) {
       super("cftm", "cftm", MCTConst.ENT_MODULE, FruTypeEnum.CFTM,
             fruInfo.getUnit());

       this.fruInfo = fruInfo;

       /*
        * Set Cftm termination
        *
        */
       plugInTerminations = new TerminationIf[4];
       // Get reference to hme1 of CPU card 
       HmePort [] hmePortArray = cpuCard.hmePort;

       HmePort cpuHmePort;
       // Slot 0 stays null if no port is described as "hme1"; if several match, the last one wins.
       for(int i=0; i<hmePortArray.length; i++) {
           cpuHmePort = hmePortArray[i];
           // Find hme1
           if("hme1".equals(cpuHmePort.getIfDescr())) {
              plugInTerminations[0] = cpuHmePort;
           }
       }    

       int instanceNo = SerialPortInfo.getInstanceNo();
       SerialPortInfo portInfo = new SerialPortInfo("tty_port",
           instanceNo);
       plugInTerminations[1] = new SerialPort(portInfo, instanceNo);

       instanceNo = SerialPortInfo.getInstanceNo();
       portInfo = new SerialPortInfo("tty_port",
           instanceNo);
       plugInTerminations[2] = new SerialPort(portInfo, instanceNo);

       instanceNo = ParallelPortInfo.getInstanceNo();
       ParallelPortInfo parallelPortInfo = new ParallelPortInfo(instanceNo);
       plugInTerminations[3] = new ParallelPort(parallelPortInfo, instanceNo);

       /*
        * Now set the Cftm's holders and slot references ( the slots
        * are cpuCard's )
        *
        */
       plugInHolders = cpuCard.scsiSlots;
  }

}
