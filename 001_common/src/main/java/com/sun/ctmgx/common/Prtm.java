package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The terminations are fixed at construction. Two serial ports occupy indexes 0 and 1, and the
 * alarm card Ethernet port occupies index 2.
 */
public class Prtm extends PlugInUnitImpl {

    FRUInfo fruInfo;
    PrtmPropertyChangeListener fruHandler;

    /**
     * Prtm Constructor
     * Prtm is modeled as a plugin unit. It contains two serial port
     * terminations and an alarm card ethernet port.
     */
    public Prtm(FRUInfo fruInfo) {
        // If fruInfo is null, this throws before any field is set.
        super("prtm", "prtm", MCTConst.ENT_MODULE,
            FruTypeEnum.PRTM, fruInfo.getUnit());
        this.fruInfo = fruInfo;

        // Setup Prtm termination ports
        plugInTerminations = new TerminationIf[3];

        // First Serial Port
        int deviceInstance = SerialPortInfo.getInstanceNo();
        // Each serial port takes its own number from getInstanceNo, and uses it for both its info
        // object and the port.
        SerialPortInfo spInfo = new SerialPortInfo("com_port",
            deviceInstance);
        SerialPort sp = new SerialPort(spInfo, deviceInstance);
        plugInTerminations[0] = sp;

        // Second Serial Port
        deviceInstance = SerialPortInfo.getInstanceNo();
        spInfo = new SerialPortInfo("com_port", deviceInstance);
        sp = new SerialPort(spInfo, deviceInstance);
        plugInTerminations[1] = sp;

        // Ethernet port on Alarm Card
        plugInTerminations[2] = new AlarmCardEtherPort(0);
    }

    class PrtmPropertyChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {

        }
    }
}
