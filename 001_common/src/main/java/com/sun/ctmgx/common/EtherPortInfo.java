/*
 * Reports the state and traffic counters of one Ethernet interface, named by driver and instance.
 * Counters are read by statistic name from a KStat handle each time they are asked for. Link state
 * comes from an Ndd handle on the driver's /dev node and is mapped to up, down or unknown. The
 * constructor records the current link state and then registers with the poll monitor from
 * MonitorFactory. Each poll rereads the link and fires "operStatus" only when it differs from the
 * recorded value, until stopMonitoring removes the registration.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * This class contains status information about an ethernet interface
 * of a network unit device thru Ndd and KStat classes, and also pollMonitor
 * to fire property Change
 */
public class EtherPortInfo implements PollEventListener 
{
    KStat ks;
    Ndd ndd;

    int ifType = 6; // for IANAifType (ifTypeIanaEthernetCsmacd[6]))
    String ifDescr;
    int ifOperStatus;
    PollMonitor pollMonitor;
    Debug debug = new Debug();
    PropertyChangeSupport propChangeSupport = 
	new PropertyChangeSupport(this);


    String driverName;
    String kstatName;
    int instance;

    //*************************************************************************
    // EtherPortInfo
    //*************************************************************************
    public EtherPortInfo(String driver, int instance, String kstatName)
    {
	this.driverName = driver;
	this.kstatName  = kstatName;
	this.instance   = instance;

	// The description is the driver name followed by the instance, e.g. driver "hme" with instance
	// 0 gives "hme0".
	ifDescr = 
	    new StringBuffer(String.valueOf(driver)).append(instance).toString();

	ks = new KStat(driver, instance, kstatName);

	// The device node is "/dev/" plus the driver name, e.g. "/dev/hme"; the instance is passed
	// separately.
	ndd = new Ndd("/dev/" + driver, instance);

	// The baseline must be recorded before the object registers for polls, because handleEvent
	// compares every new reading against this field.
	ifOperStatus = getIfOperStatus();

	pollMonitor = MonitorFactory.getPollMonitor();
	// From here on, handleEvent runs on each poll until stopMonitoring removes this listener.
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
    // getIfDescr
    //*************************************************************************
    String getIfDescr()
    {
	return ifDescr;
    }


    //*************************************************************************
    // getIfInNUcastPkts
    //*************************************************************************
    long getIfInNUcastPkts()
    {
	// Non-unicast receives are the sum of the multicast and broadcast counters, e.g. 5 multicast
	// plus 2 broadcast gives 7.
	long multicast = ks.getLongValue("multircv");
	long broadcast = ks.getLongValue("brdcstrcv");


	return (multicast+broadcast);
    }


    //*************************************************************************
    // getIfInUcastPkts
    //*************************************************************************
    long getIfInUcastPkts()
    {
	return ks.getLongValue("ipackets");
    }


    //*************************************************************************
    // getIfOperStatus
    //*************************************************************************
    int getIfOperStatus()
    {
	int linkStatus = ndd.ioctlGetLinkStatus();

	int result;

	debug.write(this, Debug.DEBUG_LEVEL, "linkStatus = " + linkStatus);
	
	// Only 0 and 1 are taken as link down and up; any other reply, such as a negative value, maps
	// to UNKNOWN.
	if (linkStatus == 0)
	{
	    result = IfOperStatusEnum.DOWN;
	}
	else if (linkStatus == 1)
	{
	    result = IfOperStatusEnum.UP;
	}
	else
	{
	    result = IfOperStatusEnum.UNKNOWN;
	}

	return result;
    }


    //*************************************************************************
    // getIfOutNUcastPkts
    //*************************************************************************
    long getIfOutNUcastPkts()
    {
	// This is the transmit-side counterpart of getIfInNUcastPkts, built from the multicast and
	// broadcast transmit counters.
	long multicast = ks.getLongValue("multixmt");
	long broadcast = ks.getLongValue("brdcstxmt");


	return (multicast+broadcast);
    }


    //*************************************************************************
    // getIfOutOctets
    //*************************************************************************
    long getIfOutOctets()
    {
	return ks.getLongValue("obytes");
    }


    //*************************************************************************
    // getIfOutUcastPkts
    //*************************************************************************
    long getIfOutUcastPkts()
    {
	return ks.getLongValue("opackets");
    }


    //*************************************************************************
    // getIfSpeed
    //*************************************************************************
    long getIfSpeed()
    {
	return ks.getLongValue("ifspeed");
    }


    //*************************************************************************
    // getIfType
    //*************************************************************************
    int getIfType()
    {
	return ifType;
    }


    //*************************************************************************
    // [Interface] handleEvent
    //*************************************************************************
    public void handleEvent()
    {
	int oldOperStatus;

	debug.write(this, Debug.DEBUG_LEVEL, "In handleEvent");

	int operStatus = getIfOperStatus();

	// The cached status is updated before the event fires, so the next poll with the same link
	// state fires nothing.
	if (operStatus != ifOperStatus)
	{
	    oldOperStatus = ifOperStatus;
	    // update info values
	    ifOperStatus = operStatus;
	    propChangeSupport.firePropertyChange(
		"operStatus", oldOperStatus,
		operStatus);
	}
    }




    public void removePropertyChangeListener(PropertyChangeListener p) 
    {
	propChangeSupport.removePropertyChangeListener(p);
    }



    public void stopMonitoring()
    {
	// This only stops polling; listeners added through addPropertyChangeListener stay registered.
	pollMonitor.removePollEventListener(this);
    }

}
