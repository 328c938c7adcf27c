/*
 * Management interface of AlarmSeverityProfileProxy. It mirrors AlarmSeverityProfileMBean but
 * declares the JMX exceptions that remote forwarding can raise, so callers must handle missing
 * instances, reflection failures and attribute errors.
 */
package com.sun.ctmgx.moh;

import java.util.Map;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.ReflectionException;

public interface AlarmSeverityProfileProxyMBean {

    public AlarmSeverity getAlarmSeverity(String alarmType) throws InstanceNotFoundException ,
    ReflectionException , MBeanException;

    public Map getAlarmSeverityList() throws InstanceNotFoundException , AttributeNotFoundException ,
    ReflectionException , MBeanException;

    public void setAlarmSeverity(String alarmType, AlarmSeverity alarmSeverity) throws InstanceNotFoundException ,
    ReflectionException , MBeanException;

    /**
     * AttributeNotFoundException and InvalidAttributeValueException appear because this setter
     * goes through setAttribute rather than invoke.
     */
    public void setAlarmSeverityList(Map list) throws InstanceNotFoundException ,
    ReflectionException , AttributeNotFoundException , InvalidAttributeValueException ,
    MBeanException;

}
