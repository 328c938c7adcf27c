/*
 * Management interface of AlarmSeverityProfile; the get/set pair for the whole map forms the
 * AlarmSeverityList attribute.
 */
package com.sun.ctmgx.moh;

import java.util.Map;

public interface AlarmSeverityProfileMBean {

    public AlarmSeverity getAlarmSeverity(String alarmType);

    public Map getAlarmSeverityList();

    public void setAlarmSeverity(String alarmType, AlarmSeverity alarmSeverity);

    public void setAlarmSeverityList(Map list);

}
