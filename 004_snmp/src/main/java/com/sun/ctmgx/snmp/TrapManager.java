/*
 * Sends SNMPv2 traps: for each trap it asks NetraCtAlarmFilter for a severity level and then for
 * destinations, and sends one trap to each destination through the shared SnmpAdaptorServer.
 * Progress and failures are written through Debug with syslog enabled.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.jdmk.comm.SnmpAdaptorServer;

import java.io.IOException;

import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;

public class TrapManager {
    SnmpAdaptorServer snmpAdaptor;
    NetraCtAlarmFilter filter;
    Debug debug;

    TrapManager(SnmpAdaptorServer snmpAdaptor, NetraCtAlarmFilter filter) {
        this.snmpAdaptor = snmpAdaptor;
        this.filter = filter;
        debug = new Debug();
        debug.enableSyslog(); }

	void sendThisV2Trap(TrapInfo info) {
        String community = "public";
	    /* Get the trap destinations from the filter for this trap
         * and its severity.
         */
        SnmpOid trapObject = info.getTrapObject();
        SnmpOid trapOid = info.getTrapOid();
        int alarmSeverityIndex = info.getAlarmSeverityIndex().intValue();
        // The filter turns the trap's alarm severity index into a level, and that level, together
        // with the OID and object, chooses the destinations; an empty array sends nothing.
        int trapSeverityLevel = filter.getSeverity(alarmSeverityIndex, trapOid);
        TrapDestination[] destinations = filter.getTrapDestinations(trapOid,trapObject,trapSeverityLevel);

		/* now send the trap to the destinations */
        for (int iter = 0; iter < destinations.length; iter++) {
            try {
                String msgStr = "sending " + info.getTrapOid() + " to " + destinations[iter].getInetAddress() + ":" + destinations[iter].getPort();
                debug.write(this, Debug.INFO_LEVEL, msgStr);
                // The adaptor's send call takes no port, so each destination's port is set on the
                // adaptor just before its send.
                snmpAdaptor.setTrapPort(destinations[iter].getPort().intValue());
                snmpAdaptor.sendV2Trap(destinations[iter].getInetAddress(), community, info.getTrapOid(), info.getTrapVarBind());
            }
            catch (SnmpStatusException sx) {
                String[] msgs = new String[]
                { "Exception occurred while sending " + info + " to " + destinations[iter].getInetAddress(), sx.toString() };
				debug.write(this, Debug.ERR_LEVEL, msgs);
            }
            catch (IOException iox) {
                String[] msgs = new String[]
                { "Exception occurred while sending " + info + " to " + destinations[iter].getInetAddress(), iox.toString() };
                debug.write(this, Debug.ERR_LEVEL, msgs);
            }
        }
    }
}
