/*
 * Models a CFTM plug-in unit labelled FTC, built from FRU data and its CPU card. Unless a CRTM is
 * present, it lists three terminations: the card's hme1 Ethernet port as port 1, a new TTY B
 * serial port as 2 and a new parallel port as 3, and it uses the card's SCSI slots as holders.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class TongaCftm extends PlugInUnitImpl
{
    FRUInfo             fruInfo;
    CftmPropertyChangeListener fruHandler;
    
    class CftmPropertyChangeListener implements PropertyChangeListener{
        
         public void propertyChange(PropertyChangeEvent event) {
        }
    }
    
    public TongaCftm(FRUInfo fid, CpuCard cardSlot)
    {
        super( "cftm", "cftm", 
               MCTConst.ENT_MODULE,
               FruTypeEnum.CFTM,
               fid.getUnit() );

        fruInfo = fid;

        plugInLabel = "FTC";
        // With a CRTM present the constructor returns here, so this class sets neither
        // terminations nor holders.
        if(Midplane.crtmPresent) {
            return;
        }
        plugInTerminations = new TerminationIf[3];
        HmePort[] hmePort = cardSlot.hmePort;

        for (int i = 0; i < hmePort.length; i++)
        {
            // If no port reports hme1, slot 0 stays null; if several do, the last one is kept.
            if ("hme1".equals(hmePort[i].getIfDescr()))
            {
                hmePort[i].ifPortId = 1;
                hmePort[i].ifPortLabel = "ENET";
                plugInTerminations[0] = hmePort[i];
            }
        }

        int instance = SerialPortInfo.getInstanceNo();
        SerialPortInfo spi = new SerialPortInfo("tty_port", instance);
        plugInTerminations[1] =
           new SerialPort( spi, 2, "TTY B");

        instance = ParallelPortInfo.getInstanceNo();
        ParallelPortInfo ppi = new ParallelPortInfo(instance);
        plugInTerminations[2] =
            new ParallelPort( ppi, 3, "PARALLEL");

        plugInHolders = cardSlot.scsiSlots;
    }
}
