package com.sun.ctmgx.moh;

import javax.management.ObjectName;

/**
* Equipment
*/
public interface EquipmentMBean {

  /** Gets attribute AdministrativeState. */
  AdministrativeState getAdministrativeState();
  /** Gets attribute AlarmSeverityProfilePointer. */
  ObjectName getAlarmSeverityProfilePointer();
  /** Gets attribute LocationName, the name given for the location of the object. */
  String getLocationName();
  /** Gets attribute UserLabel, the name given to the object. */
  String getUserLabel();
  /** Gets attribute OperationalState. */
  OperationalState getOperationalState();
  /** Gets attribute VendorName. It contains the name of the vendor */
  String getVendorName();
  /** Gets attribute Version. */
  String getVersion();

  /**
   * Only these four attributes are writable. OperationalState, VendorName and Version stay
   * read-only to JMX clients.
   */
  void setAdministrativeState(AdministrativeState AdministrativeState);
  void setAlarmSeverityProfilePointer(ObjectName AlarmSeverityProfilePointer);
  void setLocationName(String LocationName);
  void setUserLabel(String UserLabel);
}
