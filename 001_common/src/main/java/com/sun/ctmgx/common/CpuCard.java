/*
 * Builds the object tree for a CPU card. CpuCardInfo splits the card's devices, and the card
 * creates one Cpu for instance 0, an HmePort per network device, one SCSI slot holding every SCSI
 * device, and a serial com port. The terminations depend on Midplane.crtmPresent: without a CRTM
 * the array has two entries (the com port and the port named hme0), with one it holds only the com
 * port. Crtm reads hmePort and scsiSlots directly.
 */
package com.sun.ctmgx.common;

/** Represents a CPU Card, which is a PlugInUnit.
 */
public class CpuCard extends PlugInUnitImpl
{
   Device		hmeList[];
   Device		scsiList[];
   FRUInfo	 	fruInfo;
   CpuCardInfo		cpuCardInfo;
   HmePortInfo		hmePortInfo;
   CpuInfo		cpuInfo;
   TempInfo		tempInfo;
   HmePort		hmePort[];
   ScsiSlot		scsiSlots[];
   Cpu			cpu;
   Debug		debug;

   public CpuCard(FRUInfo fruInfo, CpuCardInfo cpuCardInfo)
   {
      super(new String("cpu_card"), new String("cpu_card"), MCTConst.ENT_MODULE,
         FruTypeEnum.UNKNOWN, fruInfo.getUnit());
      this.fruInfo = fruInfo;
      this.cpuCardInfo = cpuCardInfo;
      debug = new Debug();

      hmeList = cpuCardInfo.getHmeList();
      scsiList = cpuCardInfo.getScsiList();

      // The CPU and temperature sources always use instance 0, whatever the card's unit is.
      cpuInfo = new CpuInfo(0); 
      tempInfo = new TempInfo(0); 
      cpu = new Cpu(cpuInfo, tempInfo);
      this.plugInEquipments = new Cpu[] { cpu };

      hmePort = new HmePort[hmeList.length];

      for (int i = 0; i < hmeList.length; i++)
      {
         // The port info is keyed by the driver instance, while the port itself gets the instance
         // parsed from the device path.
         hmePortInfo = new HmePortInfo(hmeList[i].getDriverInstance());
         hmePort[i] = new HmePort(hmePortInfo, getHmeDeviceInstance(hmeList[i]));
      }

      // There is currently only one slot here 
      scsiSlots = new ScsiSlot[1];
      ScsiSlotInfo info = new ScsiSlotInfo(scsiList);
      scsiSlots[0] = new ScsiSlot(info);

      int instance = SerialPortInfo.getInstanceNo();
      SerialPortInfo comPortInfo = new SerialPortInfo("com_port", instance);
      SerialPort  comPort = new SerialPort(comPortInfo, instance);

      if (!Midplane.crtmPresent)
      {
         this.plugInTerminations = new TerminationIf[2];
	 
	 // If no port reports the name hme0, entry 1 stays null.
	 for (int i = 0; i < hmePort.length; i++)
            if ("hme0".equals(hmePort[i].getIfDescr()))
            {
               this.plugInTerminations[1] = hmePort[i];
               break;
            }
      }
      else
         this.plugInTerminations = new TerminationIf[1];

      this.plugInTerminations[0] = comPort;
   }

   /** Method to retrieve all the CPUs on this CPU card.
    * @return The CPU on this CPU card.
    */
   public Cpu[] 
   getCpus()
   {
      // A new one-element array is built on each call.
      Cpu[] cpuList = {cpu};
      return cpuList;
   }

   /**
    * Reads the number between "/network@" and the next comma. For "/pci@1f,0/network@1,1", index+9
    * skips the nine characters of "/network@", which leaves "1" and returns 1. A missing comma
    * makes substring throw, and non-digits make parseInt throw NumberFormatException.
    */
   int
   getHmeDeviceInstance(Device device)
   {
      String	path = device.getDevicePath();
      int 	index = path.indexOf("/network@");
      int	instance = Integer.parseInt(path.substring(index + 9,
		   path.indexOf(",", index + 9)));

      debug.write(this, Debug.DEBUG_LEVEL, "port instance = " + instance);

      return instance;
   }

   HmePort[]
   getHmePort()
   {
      return hmePort;
   }
}
