package com.sun.ctmgx.common;

import javax.management.snmp.SnmpPduPacket;
import javax.management.snmp.SnmpPduRequest;
import javax.management.snmp.SnmpPduTrap;
import javax.management.snmp.manager.SnmpEventReportDispatcher;
import javax.management.snmp.manager.SnmpTrapListener;

/**
 * Receives SNMP v1 traps and turns each into a SyslogEvent for a single listener.
 */
public class SyslogMonitor implements SyslogEvent.Constants {
    private SyslogListener listener;

    class TrapListenerImpl implements SnmpTrapListener {
	public void processSnmpTrapV1(SnmpPduTrap trap) { 
	    // The specific-trap number selects the event type. The first variable binding's value, as
	    // text, becomes the message.
	    int specificTrap = trap.specificTrap;
	    String message = 
		(((SnmpPduPacket)trap).varBindList[0].value).toString();


	    SyslogEvent.Constants.Type type = 
		SyslogEvent.Constants.Type.getType(specificTrap);
	    // The event source is this trap listener, not the SyslogMonitor.
	    SyslogEvent event = new SyslogEvent(this, type, message);
	    sendEvent(event);
	}

	/**
	 * Version 2 traps are ignored.
	 */
	public void processSnmpTrapV2(SnmpPduRequest pdu) { 
	}
    }

    /**
     * Create a new SyslogMonitor on the port given by the
     * syslogMonitor.port property, 8090 by default
     */ 
    public SyslogMonitor() {
 	this(Integer.getInteger("syslogMonitor.port", 8090).intValue());
    }

    /**
     * Create a new SyslogMonitor on the given port
     */ 
    public SyslogMonitor(int port) {
	String key;

	key = DSMRM_COMPENSATING_ACTIONS_STARTED.subString;

        try {
            SnmpEventReportDispatcher dispatcher = 
				new SnmpEventReportDispatcher(port);
            dispatcher.addTrapListener(new TrapListenerImpl());
	    // The dispatcher runs on its own thread. A failure to open the port is only printed, and
	    // no events are then delivered.
	    new Thread(dispatcher).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Add a SyslogListener for the SyslogMonitor
     */
    public void addSyslogListener(SyslogListener l) {
	// Only one listener is held; adding another replaces it.
	listener = l;
    }

    /**
     * Remove a SyslogListener for the SyslogMonitor
     */
    public void removeSyslogListener(SyslogListener l) {
	// Clears only when the same instance is passed.
	if(listener == l) listener = null;
    }

    /**
     * Send out syslog events the listener is listening for
     */
    private void sendEvent(SyslogEvent e) {
	
	if(listener != null) listener.processEvent(e);
    }
}
