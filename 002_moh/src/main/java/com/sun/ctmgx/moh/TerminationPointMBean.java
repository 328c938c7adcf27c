/*
 * Declares what the JMX server exposes for a termination point: five readable attributes, of which
 * administrative state and alarm severity profile pointer are also writable.
 */
package com.sun.ctmgx.moh;

import javax.management.ObjectName;

/**
 * Management interface of <CODE>TerminationPoint</CODE>.
 * 
 *
 */
public interface TerminationPointMBean {

    AdministrativeState getAdministrativeState();

    public ObjectName getAlarmSeverityProfilePointer();
    
    public OperationalState getOperationalState();

    
    public String getPhysicalPathType();

    
    public int getPortID();

    public void setAdministrativeState(AdministrativeState state);

    
    public void setAlarmSeverityProfilePointer(ObjectName aglid);
}
