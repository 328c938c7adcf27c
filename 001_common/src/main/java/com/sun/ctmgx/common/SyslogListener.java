package com.sun.ctmgx.common;

import java.util.EventListener;

/**
 * Receives the SyslogEvents a SyslogMonitor reports.
 */
public interface SyslogListener extends EventListener {
    public void processEvent(SyslogEvent e);
}
