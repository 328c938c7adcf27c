/*
 * Management interface of the fan plug-in unit proxy, with seven getters and two setters. Each
 * method declares the JMX exceptions of a remote attribute access, since the implementing proxy
 * sends every call to a remote MBean server.
 */
package com.sun.ctmgx.moh;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public interface PlugInUnitFanProxyMBean {

   
    /**
     * Only AdministrativeState and AlarmSeverityProfilePointer can be written; the other five
     * attributes are read-only here.
     */
    public  AdministrativeState getAdministrativeState()
         throws InstanceNotFoundException,
        AttributeNotFoundException,
        ReflectionException,
        MBeanException;
        /**
         * The returned ObjectName names another MBean rather than holding a value of the unit.
         */
        public  ObjectName getAlarmSeverityProfilePointer()
         throws InstanceNotFoundException,
        AttributeNotFoundException,
        ReflectionException,
        MBeanException;
        public  AvailabilityStatus getAvailabilityStatus()
         throws InstanceNotFoundException,
        AttributeNotFoundException,
        ReflectionException,
        MBeanException;
        public  OperationalState getOperationalState()
         throws InstanceNotFoundException,
        AttributeNotFoundException,
        ReflectionException,
        MBeanException;
        /**
         * Type, vendor and version are plain strings, with no format declared in this interface.
         */
        public  String getPlugInUnitType()
         throws InstanceNotFoundException,
        AttributeNotFoundException,
        ReflectionException,
        MBeanException;
        public  String getVendorName()
         throws InstanceNotFoundException,
        AttributeNotFoundException,
        ReflectionException,
        MBeanException;
        public  String getVersion()
         throws InstanceNotFoundException,
        AttributeNotFoundException,
        ReflectionException,
        MBeanException;
        /**
         * Setters add InvalidAttributeValueException, absent from the getters, for a value the
         * remote MBean refuses.
         */
        public  void setAdministrativeState(com.sun.ctmgx.moh.AdministrativeState newAdministrativeState)
        throws  InstanceNotFoundException,
                ReflectionException,
                AttributeNotFoundException,
                InvalidAttributeValueException,
                MBeanException;
    
        public  void setAlarmSeverityProfilePointer(javax.management.ObjectName newAlarmSeverityProfilePointer)
        throws  InstanceNotFoundException,
                ReflectionException,
                AttributeNotFoundException,
                InvalidAttributeValueException,
                MBeanException;
}
