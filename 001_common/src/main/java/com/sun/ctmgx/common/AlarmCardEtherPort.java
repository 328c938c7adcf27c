/*
 * Termination for an alarm card Ethernet port, described as "alarm_card_ether_port" followed by
 * its port id.
 */
package com.sun.ctmgx.common;

public class AlarmCardEtherPort extends TerminationImpl {
    public AlarmCardEtherPort(int ifPortId) {
         this.ifPortId = ifPortId;
         ifType = 6;
         ifDescr = new StringBuffer("alarm_card_ether_port")
                  .append(ifPortId).toString();
         ifOperStatus = 3; 
     }
}
