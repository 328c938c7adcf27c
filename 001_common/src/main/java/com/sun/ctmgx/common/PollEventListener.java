package com.sun.ctmgx.common;

/**
 * This is called on PollMonitor's thread while the monitor's lock is held.
 */
public interface PollEventListener {


    /**
     * Handle poll events
     * This method is called by PollMonitor when it notifies 
     * of a poll event.
     * @param none
     * @return void
     * @throws
     */
    public void		handleEvent();
}
