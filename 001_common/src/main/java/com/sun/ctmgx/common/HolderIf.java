package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;

/**
  * Class Name: HolderIf
*/

public interface HolderIf extends EntityIf { // begin interface HolderIf

/**
  * Get the slot status
*/
	public int getSlotStatus();

/**
  * Get the type of the holder
*/
	public int getType();

/**
  * Get the acceptable type of plug-in he can hold.
*/
	public String getAcceptableTypes();

/**
  *	Get the plug-in unit for this holder.
*/
	public PlugInUnitIf getPlugInUnit();

/**
  * Add a listener to monitor property changes to this holder.
*/
	public void addPropertyChangeListener(PropertyChangeListener pcl);

/**
  * Remove listener from monitoring property changes to this holder.
*/
	public void removePropertyChangeListener(PropertyChangeListener pcl);

/**
  * Stop monitoring this holder.
*/
	public void stopMonitoring(); 

} // end interface HolderIf
