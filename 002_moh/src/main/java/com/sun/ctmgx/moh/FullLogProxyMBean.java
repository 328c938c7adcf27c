/*
 * Declares the calls a client can make on a FullLogProxy. Each matches a FullLogMBean member but
 * declares checked JMX exceptions, because every call is carried out on a remote MBean server.
 */
package com.sun.ctmgx.moh;

import java.util.Vector;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.NotificationFilter;
import javax.management.ReflectionException;

public interface FullLogProxyMBean {

    /**
     * Clears every record of the remote log, which also returns a full log to ENABLED.
     */
    public abstract void deleteAllRecords()
	throws  InstanceNotFoundException,
                ReflectionException,
                MBeanException;
    
    /**
     * Removes nrRecords consecutive records starting at index startRecord on the remote log.
     */
    public abstract void deleteRecords(int nrRecords, int startRecord)
		throws  InstanceNotFoundException,
                ReflectionException,
                MBeanException;


    /**
     * Getters declare AttributeNotFoundException because they read remote attributes by name,
     * while deleteRecords and getRecords are operations and don't declare it.
     */
    public abstract AdministrativeState getAdministrativeState()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException;
    
    public abstract Vector getAllRecords()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException;


    public abstract int getCapacity()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException;


    public abstract NotificationFilter getFilter()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException;


    public abstract LogFullAction getLogFullAction()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException;
    
    public abstract Vector getLogRecordTypes()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException;


    public abstract OperationalState getOperationalState()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException;


    /**
     * Returns nrRecords records starting at startRecord, fetched from the remote log.
     */
    public abstract Vector getRecords(int nrRecords, int startRecord)
		throws  InstanceNotFoundException,
                ReflectionException,
                MBeanException;


    public abstract int getSize()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException;


    /**
     * Setters add InvalidAttributeValueException, since the remote server can reject the value it
     * is given.
     */
    public abstract void setAdministrativeState(AdministrativeState admState)
		throws  InstanceNotFoundException,
                ReflectionException,
                AttributeNotFoundException,
                InvalidAttributeValueException,
                MBeanException;


    /**
     * capcity is the new log limit; lowering it keeps the oldest records and drops the ones that
     * no longer fit.
     */
    public abstract void setCapacity(int capcity)
		throws  InstanceNotFoundException,
                ReflectionException,
                AttributeNotFoundException,
                InvalidAttributeValueException,
                MBeanException;


    public abstract void setFilter(NotificationFilter filter)
		throws  InstanceNotFoundException,
                ReflectionException,
                AttributeNotFoundException,
                InvalidAttributeValueException,
		MBeanException;


    /**
     * Switching between WRAP and HALT on a full remote log can register or remove its listener.
     */
    public abstract void setLogFullAction(LogFullAction action)
		throws  InstanceNotFoundException,
		ReflectionException,
		AttributeNotFoundException,
		InvalidAttributeValueException,
		MBeanException;
}
