/*
 * Standard MBean interface for Software: its getters and setters define the attributes a JMX agent
 * exposes, and only the administrative state and the alarm severity profile pointer are writable.
 */
package com.sun.ctmgx.moh;

import javax.management.ObjectName;

public interface SoftwareMBean {
    
    public AdministrativeState getAdministrativeState();
 
    public void setAdministrativeState(AdministrativeState state);
    	
    public ObjectName getAlarmSeverityProfilePointer();
    	
    public void setAlarmSeverityProfilePointer(ObjectName asp);
    	
    public String getName();
    	
    public OperationalState getOperationalState();
    		
    public SoftwareType getType();
    			
    public String getVendorName();
    	    	
    public String getVersion();
    	
}
