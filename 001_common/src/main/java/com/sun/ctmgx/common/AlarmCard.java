/*
 * Models an alarm card plug-in whose operational status follows the health reported by its
 * FRUInfo. The constructor seeds plugInOperStatus from the current health, then registers an inner
 * listener that recomputes the status on each "health" change and re-fires the result as an
 * "operStatus" change to this card's own listeners. When Midplane.prtmPresent is false it also
 * builds three terminations: two serial ports, each with a number from
 * SerialPortInfo.getInstanceNo(), and an Ethernet port with id 0.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class AlarmCard extends PlugInUnitImpl {

    class AlarmFruPropChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            debug.write(this, Debug.INFO_LEVEL,"In propChange");
            String propName = event.getPropertyName();
            // The old status is captured before the update so the fired event carries both the
            // before and after values; PropertyChangeSupport skips the event when the two Integers
            // are equal.
            int oldOperStatus = AlarmCard.this.plugInOperStatus;
            int newHealth = ((Integer)event.getNewValue()).intValue();
            if("health".equals(propName)) {
               debug.write(this, Debug.INFO_LEVEL,"propName=health");
               AlarmCard.this.plugInOperStatus =
                  OperStatusEnum.getStatusFromHealth(newHealth);
               debug.write(this, Debug.INFO_LEVEL,"Firing propChange");
               AlarmCard.this.propertyChangeSupport.firePropertyChange(
                   "operStatus", new Integer(oldOperStatus),
                   new Integer(AlarmCard.this.plugInOperStatus));
            } 
        }
    };

    FRUInfo fruInfo;
    AlarmFruPropChangeListener fruListener;
    Debug debug = new Debug();

    public AlarmCard(FRUInfo fruInfo) {
        super(new String("alarm_card"), new String("alarm_card"),
          MCTConst.ENT_MODULE, FruTypeEnum.UNKNOWN, fruInfo.getUnit());
        this.fruInfo = fruInfo;

	if(!Midplane.prtmPresent) {
          plugInTerminations = new TerminationIf[3];
    
          int instanceNo; 
          SerialPortInfo portInfo; 
           
          instanceNo = SerialPortInfo.getInstanceNo();
          portInfo = new SerialPortInfo("com_port", instanceNo);
          plugInTerminations[0] = new SerialPort(portInfo, instanceNo);
    
          instanceNo = SerialPortInfo.getInstanceNo();
          portInfo = new SerialPortInfo("com_port", instanceNo);
          plugInTerminations[1] = new SerialPort(portInfo, instanceNo);

          // Add the Ethernet port
          plugInTerminations[2] = new AlarmCardEtherPort(0);
        } 
 
        plugInOperStatus = OperStatusEnum.getStatusFromHealth(
          fruInfo.getHealth());
        AlarmFruPropChangeListener listener = new AlarmFruPropChangeListener();
        // Registered last, after plugInOperStatus is seeded, so each change updates a status that
        // is already set.
        this.fruInfo.addPropertyChangeListener(listener);
    }

}
