/*
 * Declares the client-facing operations of the CPU proxy: seven attribute getters and four
 * setters, each declaring the JMX exceptions of the remote getAttribute or setAttribute it wraps.
 * AdministrativeState, AlarmSeverityProfilePointer, LocationName and UserLabel are writable, while
 * OperationalState, VendorName and Version are read-only.
 */
package com.sun.ctmgx.moh;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
 * Interface EquipmentCpuProxyMBean
 *
 * Proxy object to forward all attributes and methods to the remote 
 * MBean.
 *
 */

public interface EquipmentCpuProxyMBean {

    // MBEAN OPERATIONS (PROXIES)
    //---------------
	public AdministrativeState getAdministrativeState() throws InstanceNotFoundException,
					AttributeNotFoundException,
					ReflectionException,
					MBeanException;
	/**
	 * The result names another MBean through an ObjectName instead of carrying a plain value.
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
	 * Read-only here because no matching setter is declared.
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
	 * Setters declare InvalidAttributeValueException as well, since the remote setAttribute may
	 * reject the value.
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
