/*
 * Tracks a fan module's presence, ok flag, speed flag and version, which come from a KStat record
 * read as raw bytes. The constructor reads the record once, passes it to the native set(byte[])
 * from the FanInfo library, and then registers with the poll monitor from MonitorFactory. Each
 * handleEvent repeats the read-and-set. Values change through private setters that each fire a
 * property change named after the field. PropertyChangeSupport delivers such an event only when
 * the old and new values differ. stopMonitoring ends the polling but leaves property listeners
 * attached.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * This class keeps track of the presence, operation status, speed and
 * version of a fan module, read through KStat, and reports changes
 * as property change events.
 */
public class FanInfo implements EnvmondEventListener
{
    boolean present;
    boolean ok;
    boolean speed;
    int     version;

    int deviceInstance;

    String deviceType = EnvmondConst.FAN;
    private Debug debug = new Debug();
    PropertyChangeSupport  propChangeSupport 
	= new PropertyChangeSupport(this);
    PollMonitor pollMonitor;

    //
    // KStat handle for fast access of fan status
    //
    private KStat ks;

    //*************************************************************************
    // load library
    //*************************************************************************
    static 
    {
	// The library is loaded when the class initializes, before any constructor can reach the
	// native set; if it cannot be found, class initialization fails with UnsatisfiedLinkError.
	System.loadLibrary("FanInfo");
    }



    //*************************************************************************
    // Constructor
    //*************************************************************************
    FanInfo(int instance)
    {
	// The short form reads KStat instance 0 of the "gpio" driver under a name built from the tray
	// number, e.g. device instance 2 reads "gpio_fantray2".
	this("gpio", instance, 0, "gpio_fantray" + instance);
    }



    //*************************************************************************
    // Constructor
    //*************************************************************************
    public FanInfo(String driver, 
		   int deviceInstance,
		   int instance, 
		   String kstatName)
    {
	// deviceInstance only identifies the fan to callers; the KStat lookup uses instance and
	// kstatName.
	this.deviceInstance = deviceInstance;

	ks = new KStat(driver, instance, kstatName);

	// The first read happens before registration for polls, so the fields hold current values
	// before any poll event arrives.
	byte[] data = ks.read();

	create(data);

	pollMonitor = MonitorFactory.getPollMonitor();

	pollMonitor.addPollEventListener(this);
    }



    //*************************************************************************
    // addPropertyChangeListener
    //*************************************************************************
    public void addPropertyChangeListener(PropertyChangeListener p) 
    {
	propChangeSupport.addPropertyChangeListener(p);
    }



    //*************************************************************************
    // create
    //*************************************************************************
    protected void create(byte[] data)
    {
	// An OutOfMemoryError from set is printed and swallowed, and the fields keep whatever values
	// they had.
	try
	{
	    set(data);
	}
	catch(OutOfMemoryError e)
	{
	    e.printStackTrace();
	}
    }



    //*************************************************************************
    // getDeviceInstance
    //*************************************************************************
    public int getDeviceInstance()
    {
	return deviceInstance;
    }



    //*************************************************************************
    // getDeviceType
    //*************************************************************************
    public String getDeviceType()
    {
	return deviceType;
    }



    //*************************************************************************
    // getSpeed
    //*************************************************************************
    public boolean getSpeed()
    {
	return speed;
    }



    //*************************************************************************
    // getVersion
    //*************************************************************************
    public int getVersion()
    {
	return version;
    }


    //*************************************************************************
    //*************************************************************************
    public void handleEvent()
    {
	// The poll callback has no event, so it wraps a placeholder source object and reuses the
	// read-and-set path below.
	handleEvent(new EnvmondEvent(new Object()));
    }



    //*************************************************************************
    // handleEvent
    //*************************************************************************
    public void handleEvent(EnvmondEvent event)
    {
	debug.write(this, Debug.DEBUG_LEVEL, "In fan handleEvent");

	// Every event rereads the whole KStat record; the event argument is never examined.
	byte[] data = ks.read();

	try
	{
	    set(data);
	}
	catch(OutOfMemoryError e) 
	{
	    e.printStackTrace();
	}

    }



    //*************************************************************************
    // isOk
    //*************************************************************************
    public boolean isOk()
    {
	return ok;
    }



    //*************************************************************************
    // isPresent
    //*************************************************************************
    public boolean isPresent()
    {
	return present;
    }



    //*************************************************************************
    // removePropertyChangeListener
    //*************************************************************************
    public void removePropertyChangeListener(PropertyChangeListener p) 
    {
	propChangeSupport.removePropertyChangeListener(p);
    }



    //*************************************************************************
    // set
    //*************************************************************************
    private void set(boolean present, boolean ok, 
		     boolean speed, int version)
    {
	// The setters run in this order, so listeners see presence, then ok, then speed, then version
	// changes from one update.
	setPresent(present);
	setOk(ok);
	setSpeed(speed);
	setVersion(version);
    }


    //*************************************************************************
    // set
    //*************************************************************************
    protected native void set(byte[] data);


    //*************************************************************************
    // setOk
    //*************************************************************************
    private void setOk(boolean ok)
    {
	// There is no equality check here. For booleans, PropertyChangeSupport drops the event when
	// old and new match, so only real changes reach listeners such as Fan.
	boolean oldValue = this.ok;

	this.ok = ok;
	propChangeSupport.firePropertyChange("ok", oldValue, this.ok);
    }


    //*************************************************************************
    // setPresent
    //*************************************************************************
    private void setPresent(boolean present)
    {
	boolean oldValue = this.present;

	this.present = present;

	propChangeSupport.firePropertyChange("present", oldValue, this.present);
    }


    //*************************************************************************
    // setSpeed
    //*************************************************************************
    private void setSpeed(boolean speed)
    {
	boolean oldValue = this.speed;

	this.speed = speed;
	propChangeSupport.firePropertyChange("speed", oldValue, this.speed);
    }


    //*************************************************************************
    // setVersion
    //*************************************************************************
    private void setVersion(int version)
    {
	int oldValue = this.version;

	this.version = version;
	// The int overload also suppresses equal values, so an unchanged version fires nothing.
	propChangeSupport.firePropertyChange("version", oldValue, this.version);
    }


    //*************************************************************************
    // stopMonitoring
    //*************************************************************************
    void stopMonitoring()
    {
	// This only stops polling; Fan removes its own property listener before calling this.
	pollMonitor.removePollEventListener(this);
    }
}
