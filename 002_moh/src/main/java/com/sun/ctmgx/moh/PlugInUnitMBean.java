/*
 * Local management interface of a plug-in unit: seven readable attributes, two of them writable,
 * declaring no checked exceptions, unlike the remote proxy interfaces.
 */
package com.sun.ctmgx.moh;

import javax.management.ObjectName;

public interface PlugInUnitMBean {

	// access to attributes
	 public AdministrativeState getAdministrativeState();
	 public ObjectName getAlarmSeverityProfilePointer();
	 public AvailabilityStatus getAvailabilityStatus();
	 public OperationalState getOperationalState();
	 public String getPlugInUnitType();
	 public String getVendorName();
	 public String getVersion();
	 public void setAdministrativeState(AdministrativeState state);
	 public void setAlarmSeverityProfilePointer(ObjectName pointer);
}
