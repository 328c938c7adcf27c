package com.sun.ctmgx.common;

/**
 * Implements the command and control aspect of the alarm control 
 * logic for temperature warning and shutdown conditions.  It implements
 * the TempListener interface.
 * <p>
 */
public class TempAlarmControl implements TempListener {

    /* the alarm used for warning conditions */
    private Alarm warning;

    /* the alarm used for shutdown conditions */
    private Alarm shutdown;

    /* the statemap context for this temp alarm control logic */
    private TempAlarmControlContext statemap;


    /**
     * constructor that takes the warning and shutdown alarm objects
     */
    public TempAlarmControl(Alarm warningAlarm, Alarm shutdownAlarm) {
	warning = warningAlarm;
	shutdown = shutdownAlarm;
	statemap = new TempAlarmControlContext(this);
    }


    /**
     * These set and clear helpers are the actions the statemap states invoke on their transitions.
     */
    protected void clearShutdownAlarm() {
	shutdown.clear();
    }

    
    protected void clearWarningAlarm() {
	warning.clear();
    }

 
    /**
     * transition handler for normal temp input event
     */
    public void normalTemp() {
	// Each event is forwarded to the statemap, which decides from the current state which alarms
	// change.
	statemap.normalTemp();
    }


    protected void setShutdownAlarm() {
	shutdown.set();
    }


    protected void setWarningAlarm() {
	warning.set();
    }


    /**
     * transition handler for shutdown temp input event
     */
    public void shutdownTemp() {
	statemap.shutdownTemp();
    }


    /**
     * transition handler for warning temp input event
     */
    public void warningTemp() {
	statemap.warningTemp();
    }
}
