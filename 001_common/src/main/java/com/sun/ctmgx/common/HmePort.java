package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
  * Class Name: HmePort
  * Description: This class emulates the hme ethernet interface 
  */
public class HmePort 
    extends TerminationImpl { // begin class HmePort

    HmePortInfo portInfo;
    OperStatusListener operStatusListener;
    Debug debug;

/**
 *  Constructor Name: HmePort
 *
 *  @param hmePortInfo : Object containing information pertaining to this hme port.
 *  @param ifPortId    : Unique id assinged for this interface. 
 */
    public HmePort(HmePortInfo hmePortInfo, int ifPortId) {   // begin construct1

        portInfo = hmePortInfo;
        this.ifPortId = ifPortId;
        this.ifDescr = portInfo.getIfDescr();
        // Copied once here. After that the listener keeps the field current.
        this.ifOperStatus = portInfo.getIfOperStatus();
        operStatusListener = new OperStatusListener();
        portInfo.addPropertyChangeListener(operStatusListener);
        debug = new Debug();

    } // end construct1

/**
  * Return incoming non-unicast packets.
  */
    public long getIfInNUcastPkts() {
        return portInfo.getIfInNUcastPkts();
    }

/**
  * Return incoming unicast packets.
  */
    public long getIfInUcastPkts() {
        return portInfo.getIfInUcastPkts();
    }

/**
  * Return operational status of the interface.
  */
    public int getIfOperStatus() {
        // Reads from portInfo, not from the ifOperStatus field kept by the listener.
        return portInfo.getIfOperStatus();
    }

/**
  * Return outgoing non-unicast packets.
  */
    public long getIfOutNUcastPkts() {
        return portInfo.getIfOutNUcastPkts();
    }

/**
  * Return outgoing octets on this interface.
  */
    public long getIfOutOctets() {
        return portInfo.getIfOutOctets();
    }

/**
  * Return outgoing packets to unicast address.
  */
    public long getIfOutUcastPkts() {
        return portInfo.getIfOutUcastPkts();
    }

/**
  * Return current speed of this interface.
  */
    public long getIfSpeed() {
        return portInfo.getIfSpeed();
    }

/**
  * Return type of the interface.
  */
    public int getIfType() {
        return portInfo.getIfType();
    }

/**
 *  Method stopMonitoring: Stops listening to and monitoring this port.
 */
    public void stopMonitoring() {

        // The listener is removed first, so status changes fired while portInfo stops are not
        // relayed.
        portInfo.removePropertyChangeListener(operStatusListener);
        portInfo.stopMonitoring();

    }

/**
 *  Inner class OperStatusListener.
 *
 *  This class listens to change in interface operational status which could 
 *  indicate change in carrier.
 */
    class OperStatusListener implements PropertyChangeListener { 
    // begin class OperStatusListener

        public void propertyChange(PropertyChangeEvent evt) {

            debug.write(this, Debug.DEBUG_LEVEL, "In propChange"); 
            String propName = evt.getPropertyName();
            // Both old and new values are cast before the name is checked. An event with a null or
            // non-Integer value throws.
            int oldVal = (((Integer)evt.getOldValue()).intValue());
            int newVal = ((Integer)evt.getNewValue()).intValue();
            // The old status is taken from this port's field, not from the event.
            int oldStatus = ifOperStatus;
            int newStatus = 0;

            if ("operStatus".equals(propName)) {
                // Maps 1 to UP and 2 to DOWN. Any other value becomes UNKNOWN, including values
                // that IfOperStatusEnum defines.
                if (newVal == IfOperStatusEnum.UP) {
                    ifOperStatus = IfOperStatusEnum.UP;
                }
                else if (newVal == IfOperStatusEnum.DOWN) {
                    ifOperStatus = IfOperStatusEnum.DOWN;
                }
                else
                    ifOperStatus = IfOperStatusEnum.UNKNOWN;

                debug.write(this, Debug.DEBUG_LEVEL,"Firing propChange");
                // No event is sent when the status is unchanged.
                propertyChangeSupport.firePropertyChange
                    ("operStatus", new Integer(oldStatus), 
                    new Integer(ifOperStatus));

            }
        }
    }  // end class OperStatusListener

} // end class HmePort
