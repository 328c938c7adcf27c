/*
 * Declares the client-side view of a termination point: the same five attributes as
 * TerminationPointMBean, with each accessor also declaring the JMX exceptions that a remote call
 * can raise.
 */
package com.sun.ctmgx.moh;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public interface TerminationPointProxyMBean
{
    public AdministrativeState
	getAdministrativeState()
	throws InstanceNotFoundException,
               AttributeNotFoundException,
               ReflectionException,
               MBeanException;

    public ObjectName
	getAlarmSeverityProfilePointer()
	throws InstanceNotFoundException,
               AttributeNotFoundException,
               ReflectionException,
               MBeanException;

    public OperationalState
	getOperationalState()
	throws InstanceNotFoundException,
               AttributeNotFoundException,
               ReflectionException,
               MBeanException;

    public String
	getPhysicalPathType()
	throws InstanceNotFoundException,
               AttributeNotFoundException,
               ReflectionException,
               MBeanException;

    /**
     * Declared as a primitive int, so an implementation must unbox the Integer attribute value it
     * receives.
     */
    public int
	getPortID()
	throws InstanceNotFoundException,
	AttributeNotFoundException,
	ReflectionException,
	MBeanException;

    /**
     * Adds InvalidAttributeValueException to the getter exceptions, since a remote setAttribute
     * may reject the value.
     */
    public void
	setAdministrativeState(AdministrativeState state)
	throws InstanceNotFoundException,
	ReflectionException,
	AttributeNotFoundException,
	InvalidAttributeValueException,
	MBeanException;


    /**
     * aglid is the ObjectName of an alarm severity profile; passing null selects the remote
     * default profile.
     */
    public void setAlarmSeverityProfilePointer(ObjectName aglid)
	throws InstanceNotFoundException,
               ReflectionException,
               AttributeNotFoundException,
               InvalidAttributeValueException,
               MBeanException;
}
