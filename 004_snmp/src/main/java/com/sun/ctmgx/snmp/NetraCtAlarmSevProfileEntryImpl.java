/*
 * Row of the severity profile table that runs a row-status state machine.
 * setNetraCtAlarmSevProfileRowStatus matches the requested status and calls one actOn method. That
 * method checks the current status, moves to a new one through changeStateTo, and tells the
 * profile table to create the profile on entering active or to delete it on destroy. A null status
 * marks a row that has not been created yet.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtAlarmSevProfileEntryImpl extends NetraCtAlarmSevProfileEntry implements Serializable
{
  /**
   * Incoming values are matched against these constants with Enumerated.equals, not by reference.
   */
  public static final EnumNetraCtAlarmSevProfileRowStatus CREATE_N_GO = 
    new EnumNetraCtAlarmSevProfileRowStatus("createAndGo");
  public static final EnumNetraCtAlarmSevProfileRowStatus CREATE_N_WAIT = 
    new EnumNetraCtAlarmSevProfileRowStatus("createAndWait");

  public static final EnumNetraCtAlarmSevProfileRowStatus NOT_READY = 
                                          new EnumNetraCtAlarmSevProfileRowStatus("notReady");
  public static final EnumNetraCtAlarmSevProfileRowStatus NOT_IN_SERVICE = 
                                          new EnumNetraCtAlarmSevProfileRowStatus("notInService");
  public static final EnumNetraCtAlarmSevProfileRowStatus ACTIVE = 
                                          new EnumNetraCtAlarmSevProfileRowStatus("active");
  public static final EnumNetraCtAlarmSevProfileRowStatus DESTROY = 
                                          new EnumNetraCtAlarmSevProfileRowStatus("destroy");

  protected TableNetraCtAlarmSevProfileTable sevProfileTable = null;

  private boolean underCreation = false;

  public NetraCtAlarmSevProfileEntryImpl(SnmpMib myMib, TableNetraCtAlarmSevProfileTable sevProfileTable)
  {
    super(myMib);
    this.sevProfileTable = sevProfileTable;
    // Cleared to null so that only createAndGo or createAndWait can bring the row into being.
    NetraCtAlarmSevProfileRowStatus = null;
  }

  public NetraCtAlarmSevProfileEntryImpl(SnmpMib myMib, TableNetraCtAlarmSevProfileTable sevProfileTable, 
                                         boolean underCreation)
  {
    super(myMib);
    this.underCreation = underCreation;
    this.sevProfileTable = sevProfileTable;
    NetraCtAlarmSevProfileRowStatus = null;
  }

  /**
   * From notInService, or from notReady with valid columns, the row becomes active and its profile
   * is created. An active row is left as it is, and a null status or any other case gives
   * inconsistentValue.
   */
  protected void actOnActive() throws SnmpStatusException
  {
    if(NetraCtAlarmSevProfileRowStatus == null) {
      throw new SnmpStatusException(SnmpStatusException.snmpRspInconsistentValue);
    }
    if(((Enumerated) NetraCtAlarmSevProfileRowStatus).equals(ACTIVE)) { // nothing to do
      return;
    }
    if(((Enumerated) NetraCtAlarmSevProfileRowStatus).equals(NOT_IN_SERVICE)) {
      changeStateTo(ACTIVE);
      sevProfileTable.createProfile(this);
      return;
    }
    if(((Enumerated) NetraCtAlarmSevProfileRowStatus).equals(NOT_READY)) {
      if(areAllColumnsValid()) {
        changeStateTo(ACTIVE);
        sevProfileTable.createProfile(this);
        return;
      }
    }
    throw new SnmpStatusException(SnmpStatusException.snmpRspInconsistentValue);
  }

  protected void actOnCreateAndGo() throws SnmpStatusException
  {
    // Accepted only for a row with no status yet; the state is set to active before createProfile
    // receives this row.
    if((NetraCtAlarmSevProfileRowStatus == null) && areAllColumnsValid()) {
      changeStateTo(ACTIVE);
      sevProfileTable.createProfile(this);
      return;
    }
    throw new SnmpStatusException(SnmpStatusException.snmpRspInconsistentValue);
  }

  /**
   * Same precondition as createAndGo, but the row only reaches notInService or notReady and no
   * profile is created.
   */
  protected void actOnCreateAndWait() throws SnmpStatusException
  {
    if(NetraCtAlarmSevProfileRowStatus == null) {
      if(areAllColumnsValid()) {
        changeStateTo(NOT_IN_SERVICE);
      } else {
        changeStateTo(NOT_READY);
      }
      return;
    }
    
    throw new SnmpStatusException(SnmpStatusException.snmpRspInconsistentValue);
  }

  /**
   * Accepted from any status, including null. The state becomes destroy first, then the profile is
   * deleted, then the row is removed from the table.
   */
  protected void actOnDestroy() throws SnmpStatusException
  {
    changeStateTo(DESTROY);
    sevProfileTable.deleteProfile(this);
    sevProfileTable.removeEntry(this);
  }

  /**
   * A notReady row moves to notInService only when all columns are valid, and otherwise stays as
   * it is without error. An active row gives wrongValue, and a null status gives
   * inconsistentValue.
   */
  protected void actOnNotInService() throws SnmpStatusException
  {
    if(NetraCtAlarmSevProfileRowStatus == null) {
      throw new SnmpStatusException(SnmpStatusException.snmpRspInconsistentValue);
    }
    if(((Enumerated) NetraCtAlarmSevProfileRowStatus).equals(NOT_IN_SERVICE)) { // nothing
      return;
    }
    if(((Enumerated) NetraCtAlarmSevProfileRowStatus).equals(NOT_READY)) {
      if(areAllColumnsValid()) {
        changeStateTo(NOT_IN_SERVICE);
      }
      return;
    }
    if(((Enumerated) NetraCtAlarmSevProfileRowStatus).equals(ACTIVE)) {
      throw new SnmpStatusException(SnmpStatusException.snmpRspWrongValue);
    }
      
    throw new SnmpStatusException(SnmpStatusException.snmpRspInconsistentValue);
  }

  /**
   * Method to validate all the MIB objects of this entry before being set to ACTIVE
   */
  protected boolean areAllColumnsValid()
  {
    // Always true as written, so createAndWait always ends in notInService.
    return true;
  }

  protected void changeStateTo(EnumNetraCtAlarmSevProfileRowStatus newState) throws SnmpStatusException
  {
    NetraCtAlarmSevProfileRowStatus = newState;
  }

  /**
   * A new row (null status) set to createAndGo becomes active and gets a profile, while the same
   * request on it again gives inconsistentValue. notReady, and any value outside the five handled
   * constants, gives wrongValue.
   */
  public void setNetraCtAlarmSevProfileRowStatus(EnumNetraCtAlarmSevProfileRowStatus x) throws SnmpStatusException
  {
    if(((Enumerated) x).equals(CREATE_N_GO)) {
      actOnCreateAndGo();
    } else if(((Enumerated) x).equals(CREATE_N_WAIT)) {
      actOnCreateAndWait();
    } else if(((Enumerated) x).equals(NOT_IN_SERVICE)) {
      actOnNotInService();
    } else if(((Enumerated) x).equals(ACTIVE)) {
      actOnActive();
    } else if(((Enumerated) x).equals(DESTROY)) {
      actOnDestroy();
    } else {
      throw new SnmpStatusException(SnmpStatusException.snmpRspWrongValue);
    }
  }
}
