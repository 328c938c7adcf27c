/*
 * Represents an installed fan as a plug-in unit. Its operational status is UP when its FanInfo
 * reports ok and DOWN otherwise. The constructor computes the first status and then listens to the
 * FanInfo. Every property change from the FanInfo recomputes the status and refires it as
 * "operStatus" on the inherited property change support. stopMonitoring removes that listener and
 * stops the FanInfo's own polling.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class Fan extends PlugInUnitImpl 
{
    FanInfo fanInfo;
    FRUInfo fruInfo;
    FanPropertyChangeListener fanHandler;


    //*************************************************************************
    // class FanFruPropChangeListener
    //*************************************************************************
    class FanFruPropChangeListener implements PropertyChangeListener
    {
	public void propertyChange(PropertyChangeEvent event)
	{
	}
    }


    //*************************************************************************
    // class FanPropertyChangeListener
    //*************************************************************************
    class FanPropertyChangeListener implements PropertyChangeListener
    {
	public void propertyChange(PropertyChangeEvent event)
	{
	    debug.write(this, Debug.DEBUG_LEVEL, "In propChange");

	    // The old value is captured before the recomputation. PropertyChangeSupport drops the
	    // event when old and new are equal, e.g. after a speed change that leaves ok true.
	    int oldOperStatus = plugInOperStatus;

	    // Any change is judged against all of the fan's values
	    plugInOperStatus = formOperStatus();

	    debug.write(this, Debug.DEBUG_LEVEL, "Firing propChange");

	    propertyChangeSupport.firePropertyChange(
		"operStatus", 
		new Integer(oldOperStatus), 
		new Integer(plugInOperStatus));
	}
    }


    //*************************************************************************
    // Fan
    //*************************************************************************
    public Fan(FanInfo info, FRUInfo fruInfo)
    {
	// The FRU's unit number becomes the position under the parent, and the entity class is passed
	// as 7.
	super("fan", "fan", 7,
	      FruTypeEnum.FAN, fruInfo.getUnit());

	this.fanInfo = info;
	this.fruInfo = fruInfo;

	// The status is computed before the listener is attached, so it is valid before any event
	// arrives.
	plugInOperStatus = formOperStatus();
	fanHandler  = new FanPropertyChangeListener();
	fanInfo.addPropertyChangeListener(fanHandler);
    }


    //*************************************************************************
    // formOperStatus
    //*************************************************************************
    int formOperStatus()
    {
	int faultCount = 0;

	// Only the ok flag is counted, so faultCount is 0 or 1; presence, speed and version do not
	// affect the result.
	if (!fanInfo.isOk()) faultCount++;

	int result;

	debug.write(this, Debug.DEBUG_LEVEL, "ok = " + faultCount);

	if (faultCount > 0)
	{
	    result = OperStatusEnum.DOWN;
	}
	else
	{
	    result = OperStatusEnum.UP;
	}

	return result;
    }


    /**
     * Although it is declared here, this field is set with the other field initializers before the
     * constructor body runs, so formOperStatus can use it from the constructor.
     */
    private Debug debug = new Debug();


    //*************************************************************************
    // stopMonitoring
    //*************************************************************************
    public void stopMonitoring()
    {
	// Remove property listeners
	fanInfo.removePropertyChangeListener(fanHandler);

	// and stop monitoring FanInfo
	fanInfo.stopMonitoring();
    }
}
