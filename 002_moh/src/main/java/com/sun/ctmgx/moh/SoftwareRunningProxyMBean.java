/*
 * Declares the management view of a running Software MBean as SoftwareRunningProxy exposes it.
 * Every attribute can be read, but only AdministrativeState and AlarmSeverityProfilePointer can be
 * written. Every method declares the JMX exceptions of a remote attribute access, because the
 * implementing proxy forwards each call to an MBean server. For example, a caller sees
 * InstanceNotFoundException once the remote MBean has been unregistered.
 */
package com.sun.ctmgx.moh;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
 * MBean Interface for MBeans of Type Software
 */
public
interface SoftwareRunningProxyMBean {
    /**
     * The setter adds InvalidAttributeValueException to the read exceptions, for a value the
     * remote MBean rejects.
     */
    public void setAdministrativeState(AdministrativeState administrativestate)
        throws InstanceNotFoundException, ReflectionException,
               AttributeNotFoundException, InvalidAttributeValueException,
               MBeanException;
    public AdministrativeState getAdministrativeState()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException;
    /**
     * The pointer is an ObjectName, so the attribute refers to another MBean by name rather than
     * holding that MBean's data.
     */
    public void setAlarmSeverityProfilePointer(ObjectName pointer)
        throws InstanceNotFoundException, ReflectionException,
               AttributeNotFoundException, InvalidAttributeValueException,
               MBeanException;
    public ObjectName getAlarmSeverityProfilePointer()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException;
    /**
     * The getters from here on have no matching setter, so these attributes are read-only through
     * this interface.
     */
    public String getName()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException;
    public OperationalState getOperationalState()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException;
    public String getParameters()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException;
    public String getPath()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException;
    /**
     * The result is a primitive int, so the implementation must unwrap the Integer the server
     * returns.
     */
    public int getPid()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException;
    public SoftwareType getType()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException;
    public String getVendorName()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException;
    public String getVersion()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException;
}
