package com.sun.ctmgx.moh;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public interface NEProxyMBean {

    /**
     * Gets the value of the AlarmSeverityProfilePointer attribute of a NEMBean object.
     * 
     * @return ObjectName The value of AlarmSeverityProfilePointer.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public ObjectName getAlarmSeverityProfilePointer()  throws InstanceNotFoundException,
       AttributeNotFoundException, ReflectionException, MBeanException   ;



    /**
     * Gets the value of the ExternalTime attribute of a NEMBean object.
     * 
     * @return long The value of ExternalTime.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public  long getExternalTime()  throws InstanceNotFoundException,
       AttributeNotFoundException, ReflectionException, MBeanException   ;



    /**
     * Gets the value of the LocationName attribute of a NEMBean object.
     * 
     * @return String The value of LocationName.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public  String getLocationName()  throws InstanceNotFoundException,
       AttributeNotFoundException, ReflectionException, MBeanException   ;



  
    /**
     * Gets the value of the OperationalState attribute of a NEMBean object.
     * 
     * @return OperationalState The value of OperationalState.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public OperationalState getOperationalState()  throws InstanceNotFoundException,
    AttributeNotFoundException, ReflectionException, MBeanException  ;



    /**
     * Gets the value of the VendorName attribute of a NEMBean object.
     * 
     * @return String The value of VendorName.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public  String getVendorName()  throws InstanceNotFoundException,
       AttributeNotFoundException, ReflectionException, MBeanException   ;



    /**
     * Gets the value of the Version attribute of a NEMBean object.
     * 
     * @return String The value of Version.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public  String getVersion()  throws InstanceNotFoundException,
       AttributeNotFoundException, ReflectionException, MBeanException   ;



    /**
     * Sets the value of the AlarmSeverityProfilePointer attribute of a NEMBean object.
     * 
     * @param aspo The new value for AlarmSeverityProfilePointer.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception InvalidAttributeValueException Trying to set an incorrect value to this attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public void setAlarmSeverityProfilePointer(ObjectName aspo )  throws InstanceNotFoundException,
                ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException    ;



    /**
     * Sets the value of the LocationName attribute of a NEMBean object.
     * 
     * @param ln The new value for LocationName.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception InvalidAttributeValueException Trying to set an incorrect value to this attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public void setLocationName(String ln )  throws InstanceNotFoundException,
                ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException   ;



}
