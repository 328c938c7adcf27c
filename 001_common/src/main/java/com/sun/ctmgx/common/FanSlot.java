/*
 * Models a fan slot as a holder whose plug-in is a Fan while the FRU reports one present. An
 * occupied slot gets its FanInfo and Fan at construction. Afterwards the slot listens to its
 * FRUInfo. A "status" change to present replaces any current fan with a new one, and a change to
 * not present stops and drops the fan. Either way the new status is fired as "slotStatus".
 * stopMonitoring removes that listener and stops the current plug-in.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This is the holder object for a fan slot.
 */
public class FanSlot extends HolderImpl 
{
    FRUInfo fruInfo;
    Fan fan;
    SlotFruPropChangeListener fruHandler;
    private Debug debug = new Debug();

    //*************************************************************************
    // Constructor
    //*************************************************************************
    public FanSlot(FRUInfo info)
    {
	// The FRU's unit number becomes the position under the parent, which later picks the FanInfo
	// instance; the FRU's status becomes the first slot status.
	super("fan", "fan slot",
	      MCTConst.ENT_CONTAINER, FruTypeEnum.FAN, 
	      info.getUnit(), MCTConst.HOLDER_TYPE_SLOT, 
	      info.getStatus(), new String());

	this.fruInfo = info;

	// An empty slot creates no fan here, and the fan is only built later when a present status
	// arrives.
	if (holderSlotStatus == MCTConst.FRU_PRESENT)
	{
	    FanInfo fanInfo = new FanInfo(entityParentRelPos);
	    this.fan     = new Fan(fanInfo, info);
	    this.holderPlugIn = fan;
	}

	fruHandler  = new SlotFruPropChangeListener();

	info.addPropertyChangeListener(fruHandler);
    }
	


    //*************************************************************************
    // getFan
    //*************************************************************************
    public Fan getFan()
    {
	return fan;
    }


    //*************************************************************************
    // stopMonitoring
    //*************************************************************************
    public void stopMonitoring()
    {
	fruInfo.removePropertyChangeListener(fruHandler);
	holderPlugIn.stopMonitoring();
    }



    //*************************************************************************
    // class SlotFruPropChangeListener
    //*************************************************************************
    class SlotFruPropChangeListener implements PropertyChangeListener
    {
	public void propertyChange(PropertyChangeEvent event)
	{
	    debug.write(this, Debug.DEBUG_LEVEL, "In propChange");

	    String propName = event.getPropertyName();

	    int oldSlotStatus = holderSlotStatus;
	    // The new value is cast to Integer before the property name is checked; FRUInfo's setters
	    // always send Integer values, so every event from it passes the cast.
	    int newSlotStatus = ((Integer)event.getNewValue()).intValue();

	    if ("status".equals(propName))
	    {
		// 1: fan installed, 0: slot empty
		if (newSlotStatus == MCTConst.FRU_PRESENT)
		{
		    // A present event for an already-filled slot stops the old fan first, so its FanInfo
		    // does not keep polling alongside the new one.
		    if (fan != null)
		    {
			fan.stopMonitoring();
		    }
		    FanInfo info = new FanInfo(entityParentRelPos);
		    fan = new Fan(info, fruInfo);
		    holderPlugIn = fan;
		}
		else if (newSlotStatus == MCTConst.FRU_NOT_PRESENT)
		{
		    if (fan != null)
		    {
			fan.stopMonitoring();
			// The fan is cleared after stopping, so a later present event does not stop it a
			// second time.
			fan = null;
		    }
		}

		// A status value other than present or not present is still recorded and fired, without
		// creating or stopping a fan.
		holderSlotStatus = newSlotStatus;

		debug.write(this, Debug.DEBUG_LEVEL, "Firing propChange");

		propChangeSupport.firePropertyChange(
		    "slotStatus", 
		    new Integer(oldSlotStatus), 
		    new Integer(holderSlotStatus));
	    }
	}
    }
}
