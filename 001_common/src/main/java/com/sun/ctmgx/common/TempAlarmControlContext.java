package com.sun.ctmgx.common;

/**
 * The context in which the temperature Alarm logic is performed.  This
 * logic is implemented as a statemap.
 * <p>
 */
public class TempAlarmControlContext {

    private TempAlarmControl owner;

    private TempAlarmControlState state;

    
    public TempAlarmControlContext(TempAlarmControl owningContext) {
	owner = owningContext;
	// Starts in NORMAL without touching either alarm, so both alarms are taken to be clear at
	// construction.
	state = TempAlarmControlState.NORMAL;
    }


    /**
     * Get the owning context for this statemap.
     */
    protected TempAlarmControl getOwner() {
	return owner;
    }


    /**
     * Get the current state for this statemap.
     */
    protected TempAlarmControlState getState() {
	return state;
    }

    /**
     * transition handler for normal temp input event
     */
    public void normalTemp() {
	getState().normalTemp(this);
    }

    protected void setState(TempAlarmControlState state) {
	this.state = state;
    }

    /**
     * transition handler for shutdown temp input event
     */
    public void shutdownTemp() {
	getState().shutdownTemp(this);
    }

    /**
     * transition handler for warning temp input event
     */
    public void warningTemp() {
	getState().warningTemp(this);
    }


    /**
     * The states are shared static instances holding no data. All per-controller state lives in
     * the context, so one state object serves every context.
     */
    protected static abstract class TempAlarmControlState {
	protected static TempAlarmControlState NORMAL = 
	    new Normal();

	protected static TempAlarmControlState WARNING =
	    new Warning();

	protected static TempAlarmControlState SHUTDOWN =
	    new Shutdown();

	/**
	 * transition handler for normal temp input event
	 */
	protected void normalTemp(TempAlarmControlContext context) { }

	/**
	 * transition handler for shutdown temp input event
	 */
	protected void shutdownTemp(TempAlarmControlContext context) { }

	/**
	 * transition handler for warning temp input event
	 */
	protected void warningTemp(TempAlarmControlContext context) { }
    } // end of TempAlarmControlState


    /**
     * Each state overrides only the events that move it. The inherited handlers do nothing, so
     * repeating the current event never sets an alarm twice.
     */
    protected static class Normal extends TempAlarmControlState {

	/**
	 * normal input event does nothing
	 */
	protected void normalTemp(TempAlarmControlContext context) { }


	/**
	 * transition handler for shutdown temp input event
	 */
	protected void shutdownTemp(TempAlarmControlContext context) {
	    context.getOwner().setShutdownAlarm();
	    context.setState(TempAlarmControlState.SHUTDOWN);
	}


	/**
	 * transition handler for warning temp input event
	 */
	protected void warningTemp(TempAlarmControlContext context) {
	    context.getOwner().setWarningAlarm();
	    context.setState(TempAlarmControlState.WARNING);
	}

    } // end of Normal


    protected static class Warning extends TempAlarmControlState {

	/**
	 * transition handler for normal temp input event
	 */
	protected void normalTemp(TempAlarmControlContext context) {
	    context.getOwner().clearWarningAlarm();
	    context.setState(TempAlarmControlState.NORMAL);
	}


	/**
	 * transition handler for shutdown temp input event
	 */
	protected void shutdownTemp(TempAlarmControlContext context) {
	    // The warning alarm is cleared before the shutdown alarm is set, so at most one of the two
	    // alarms is set after any transition.
	    context.getOwner().clearWarningAlarm();
	    context.getOwner().setShutdownAlarm();
	    context.setState(TempAlarmControlState.SHUTDOWN);
	}


	/**
	 * warning input event does nothing
	 */
	protected void warningTemp(TempAlarmControlContext context) { }
    } // end of Warning


    protected static class Shutdown extends TempAlarmControlState {

	/**
	 * transition handler for normal temp input event
	 */
	protected void normalTemp(TempAlarmControlContext context) {
	    context.getOwner().clearShutdownAlarm();
	    context.setState(TempAlarmControlState.NORMAL);
	}


	/**
	 * shutdown input event does nothing
	 */
	protected void shutdownTemp(TempAlarmControlContext context) { }


	/**
	 * transition handler for warning temp input event
	 */
	protected void warningTemp(TempAlarmControlContext context) {
	    // This mirrors Warning: the shutdown alarm is cleared before the warning alarm is set.
	    context.getOwner().clearShutdownAlarm();
	    context.getOwner().setWarningAlarm();
	    context.setState(TempAlarmControlState.WARNING);
	}
    } // end of Shutdown

}
