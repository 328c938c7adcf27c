/*
 * Declares what a client can do through the coyote disk proxy: seven attribute getters and four
 * setters, each declaring the JMX exceptions of a remote getAttribute or setAttribute call. Only
 * AdministrativeState, AlarmSeverityProfilePointer, LocationName and UserLabel can be written,
 * while OperationalState, VendorName and Version can only be read.
 */
package com.sun.ctmgx.moh;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
 * Interface EquipmentCoyoteDiskProxyMBean
 *
 * Proxy object to forward all attributes and methods to the remote 
 * MBean.
 *
 */

public interface EquipmentCoyoteDiskProxyMBean {

    // MBEAN OPERATIONS (PROXIES)
    //---------------
	public AdministrativeState getAdministrativeState() throws InstanceNotFoundException,
					AttributeNotFoundException,
					ReflectionException,
					MBeanException;
	/**
	 * Returns an ObjectName that refers to another MBean rather than a plain value.
	 */
	public ObjectName getAlarmSeverityProfilePointer() throws InstanceNotFoundException,
					AttributeNotFoundException,
					ReflectionException,
					MBeanException;
	public String getLocationName() throws InstanceNotFoundException,
					AttributeNotFoundException,
					ReflectionException,
					MBeanException;
	/**
	 * No matching setter is declared, so this state can only be read here.
	 */
	public OperationalState getOperationalState() throws InstanceNotFoundException,
					AttributeNotFoundException,
					ReflectionException,
					MBeanException;
	public String getUserLabel() throws InstanceNotFoundException,
					AttributeNotFoundException,
					ReflectionException,
					MBeanException;
	public String getVendorName() throws InstanceNotFoundException,
					AttributeNotFoundException,
					ReflectionException,
					MBeanException;
	public String getVersion() throws InstanceNotFoundException,
					AttributeNotFoundException,
					ReflectionException,
					MBeanException;
	/**
	 * Setters add InvalidAttributeValueException to the getter exceptions because a remote
	 * setAttribute can reject the value.
	 */
	public void setAdministrativeState(AdministrativeState AdministrativeState) throws InstanceNotFoundException,
				ReflectionException,
				AttributeNotFoundException,
				InvalidAttributeValueException,
				MBeanException;
	public void setAlarmSeverityProfilePointer(ObjectName AlarmSeverityProfilePointer) throws InstanceNotFoundException,
				ReflectionException,
				AttributeNotFoundException,
				InvalidAttributeValueException,
				MBeanException;
	public void setLocationName(String LocationName) throws InstanceNotFoundException,
				ReflectionException,
				AttributeNotFoundException,
				InvalidAttributeValueException,
				MBeanException;
	public void setUserLabel(String UserLabel) throws InstanceNotFoundException,
				ReflectionException,
				AttributeNotFoundException,
				InvalidAttributeValueException,
				MBeanException;
}
