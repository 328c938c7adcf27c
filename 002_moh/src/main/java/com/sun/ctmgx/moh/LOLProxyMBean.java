package com.sun.ctmgx.moh;

import java.util.Set;
import java.util.Vector;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.NotificationFilter;
import javax.management.ReflectionException;

public interface LOLProxyMBean
{
	/**
	 * Adds an attribute to the AttributeList of an LOL object.
	 * @param objectAttributeName The object attribute name.
	 * @throws InstanceNotFoundException
	 */
	public void addAttribute(String objectAttributeName) throws InstanceNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * Deletes all the log records from an LOL object.
	 * Note. This call applies to an LOL object only.
	 * @throws InstanceNotFoundException
	 */
	public void deleteAllRecords() throws InstanceNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * Deletes recently added log records from an LOL object.
	 * Note. This call applies to an LOL object only.
	 * @param fromRecordNumber The number of the first log record, included in the deletion.
	 * @param toRecordNumber The number of the last log record, included in the deletion.
	 * @throws InstanceNotFoundException
	 */
	public void deleteRecords(int fromRecordNumber, int toRecordNumber) throws InstanceNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * To fetch the Administrative state of an object.
	 * @return The administrative state of an object.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public AdministrativeState getAdministrativeState() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * Retrieves all the log records from an LOL object.
	 * Note. This call applies to an LOL object only.
	 * @return A java.util.Vector object representing the log records.
	 * @throws InstanceNotFoundException
	 */
	public Vector getAllRecords() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * To fetch the capacity of an object.
	 * @return The capacity of an object.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public int getCapacity() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * To fetch the Notification filter of an object.
	 * @return The filter set on the notifications.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public NotificationFilter getFilter() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * To fetch the Key Attribute list of an object.
	 * @return The Key Attribute list of an object.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public Set getKeyAttributeList() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * To fetch the LOGFullAction of an object.
	 * @return The LOG Full Action of an object.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public LogFullAction getLogFullAction() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * To fetch the LOGRecordType of an object.
	 * @return The LOG Record Type of an object.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public Vector getLogRecordTypes() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * To fetch the Operational State of an object.
	 * @return The Operational State of an object.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public OperationalState getOperationalState() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * Retrieves from an LOL object all log records those sequence numbers lie in the fromRecordNumber:toRecordNumber interval.
	 * Note. This call applies to an LOL object only.
	 * @param fromRecordNumber The number of the first interesting log record.
	 * @param toRecordNumber The number of the last interesting log record.
	 * @return A java.util.Vector object representing the log records.
	 * @throws InstanceNotFoundException
	 */
	public Vector getRecords(int fromRecordNumber, int toRecordNumber) throws InstanceNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * To fetch the size of an object.
	 * @return The size of an object.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public int getSize() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * Removes an attribute from the AttributeList of an LOL object.
	 * @param objectAttributeName The object attribute name.
	 * @throws InstanceNotFoundException
	 */
	public void removeAttribute(String objectAttributeName) throws InstanceNotFoundException, ReflectionException, MBeanException;
	
	/**
	 * To set the Administrative state of an object.
	 * @param administrativeState The new administrative state of an object.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws InvalidAttributeValueException When the new value of the attribute is invalid.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public void setAdministrativeState(AdministrativeState administrativeState) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException;
	
	/**
	 * To set the capacity of an object.
	 * @param capacity The new capacity of an object.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws InvalidAttributeValueException When the new value of the attribute is invalid.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public void setCapacity(int capacity) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException;
	
	/**
	 * To set the Notification filter of an object.
	 * @param filter The filter to set on the notifications.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws InvalidAttributeValueException When the new value of the attribute is invalid.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public void setFilter(NotificationFilter filter) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException;
	
	/**
	 * To set the Key Attribute list of an object.
	 * @param keyAttributeList The new Key Attribute list of an object.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws InvalidAttributeValueException When the new value of the attribute is invalid.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public void setKeyAttributeList(Set keyAttributeList) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException;
	
	/**
	 * To set the LOGFullAction of an object.
	 * @param logFullAction The new LOG Full Action of an object.
	 * @throws InstanceNotFoundException When object instance pointed by this Proxy does not exist.
	 * @throws AttributeNotFoundException The attribute doesnot exist.
	 * @throws InvalidAttributeValueException When the new value of the attribute is invalid.
	 * @throws ReflectionException
	 * @throws MBeanException
	 */
	public void setLogFullAction(LogFullAction logFullAction) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException;
}
