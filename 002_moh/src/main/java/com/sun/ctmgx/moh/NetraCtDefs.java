/*
 * Central constants for the package's JMX layer: the MBean domain, fixed ObjectNames for singleton
 * MBeans, class names checked against registered MBeans, containment-tree filter class names and
 * relation-type names, notification class and description strings, and the messages used to refuse
 * remote creation and deletion. The class is only a holder of statics. The ObjectName fields start
 * as null and get their values once, in the static initializer, when the class is first loaded.
 */
package com.sun.ctmgx.moh;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 *  All MOH definitions.
 *
 *  @see EFD
 *  @see LOL
 *  @see Log
 *  @see FullLog
 *  @see AlarmSeverityProfile
 */
public class NetraCtDefs {

  /**
   * Private so that no instance is ever made; every member is static.
   */
  private NetraCtDefs() {
  }

 /**
  *  Domain name for registering MBeans.
  */
  public static final String DOMAIN = "NetraCt";

  /**
   * Filled by the static block below. If a MalformedObjectNameException is thrown, the names
   * already assigned keep their values and the rest stay null.
   */
  public static ObjectName OBJECT_NAME_NE = null;
  public static final String NETRACT_800 = "Netra ct 800";
  public static final String NETRACT_400DL = "Netra ct 400 diskless";
  public static final String NETRACT_400DF = "Netra ct 400 diskfull";

  /**
   * Fully qualified class names, in the form MBeanServer.isInstanceOf expects; PlugInUnit checks a
   * new profile pointer against CLASS_NAME_ASP this way.
   */
  static public final String CLASS_NAME_EFD = "com.sun.ctmgx.moh.EFD";

  static public ObjectName OBJECT_NAME_EFD = null;

  static public final String CLASS_NAME_FULLLOG = "com.sun.ctmgx.moh.FullLog";

  static public ObjectName OBJECT_NAME_LOG_ALARM = null;

  static public ObjectName OBJECT_NAME_LOG_ALL = null;

  static public final String CLASS_NAME_LOL = "com.sun.ctmgx.moh.LOL";

  static public ObjectName OBJECT_NAME_LOL_ALARM = null;

  static public ObjectName OBJECT_NAME_LOL_ALL = null;

  static public final String CLASS_NAME_ASP = "com.sun.ctmgx.moh.AlarmSeverityProfile";

  static public ObjectName OBJECT_NAME_ASP = null;


  static public ObjectName OBJECT_NAME_RS = null;

  static public ObjectName OBJECT_NAME_CT = null;

  static {
  	try {
	  OBJECT_NAME_NE = new ObjectName(DOMAIN + ":dn=NE,name=NE");
	  OBJECT_NAME_EFD = new ObjectName(DOMAIN + ":name=EFD,id=0");
	  // The two FullLog names differ only in the id key (0 and 1), so both can be registered under
	  // the same domain and name.
	  OBJECT_NAME_LOG_ALARM = new ObjectName(DOMAIN + ":name=FullLog,id=0");
	  OBJECT_NAME_LOG_ALL = new ObjectName(DOMAIN + ":name=FullLog,id=1");
	  // Same scheme as the FullLog pair: two LOL instances told apart by id 0 and 1.
	  OBJECT_NAME_LOL_ALARM = new ObjectName(DOMAIN + ":name=LOL,id=0");
	  OBJECT_NAME_LOL_ALL = new ObjectName(DOMAIN + ":name=LOL,id=1");
	  OBJECT_NAME_ASP = new ObjectName(DOMAIN + ":name=AlarmSeverityProfile,id=0");
	  // Unlike the names above, these two carry no id key.
	  OBJECT_NAME_RS = new ObjectName(DOMAIN + ":name=RelationService");
	  OBJECT_NAME_CT = new ObjectName(DOMAIN + ":name=ContainmentTree");
  	} catch (MalformedObjectNameException e) {}
  }

 /**
  * Containment Tree MBean filter classes
  */
  public static final String CT_FILTER_NE = "com.sun.ctmgx.moh.NE";
  /**
   * Each value is a fully qualified class name inside this package.
   */
  public static final String CT_FILTER_EQUIPMENT = "com.sun.ctmgx.moh.Equipment";
  public static final String CT_FILTER_HOLDER = "com.sun.ctmgx.moh.EquipmentHolder";
  public static final String CT_FILTER_PLUGIN_UNIT = "com.sun.ctmgx.moh.PlugInUnit";
  public static final String CT_FILTER_TERMINATION_POINT = "com.sun.ctmgx.moh.TerminationPoint";
  public static final String CT_FILTER_SOFTWARE = "com.sun.ctmgx.moh.Software";

 /**
  * Containment Tree relation names
  */
  public static final String CT_RELTYPE_NE_EQ = "NE-Equipment";
  /**
   * Each relation type is written as "Parent-Child". PlugInUnit.init passes the three PlugInUnit-*
   * types to ContainmentTree.createMohRelation, with the unit as parent.
   */
  public static final String CT_RELTYPE_EQ_EQ = "Equipment-Equipment";
  public static final String CT_RELTYPE_EQ_HO = "Equipment-EquipmentHolder";
  public static final String CT_RELTYPE_HO_PU = "EquipmentHolder-PlugInUnit";
  public static final String CT_RELTYPE_PU_EQ = "PlugInUnit-Equipment";
  public static final String CT_RELTYPE_PU_HO = "PlugInUnit-EquipmentHolder";
  public static final String CT_RELTYPE_PU_TP = "PlugInUnit-TerminationPoint";
  public static final String CT_RELTYPE_NE_SW = "NE-Software";

 /**
  *  Notification class and description
  */
  public static final String CLASSNAME_OBJECT_CREATION = "com.sun.ctmgx.moh.ObjectCreationNotification";
  public static final String DESCR_OBJECT_CREATION = "Sent when an object is created.";
  public static final String CLASSNAME_OBJECT_DELETION = "com.sun.ctmgx.moh.ObjectDeletionNotification";
  public static final String DESCR_OBJECT_DELETION = "Sent when an object is deleted.";
  public static final String CLASSNAME_STATE_CHANGE = "com.sun.ctmgx.moh.StateChangeNotification";
  public static final String DESCR_STATE_CHANGE = "Sent when an state attribute changes its value.";
  public static final String CLASSNAME_ATTRIBUTE_CHANGE = "com.sun.ctmgx.moh.AttributeChangeNotification";
  public static final String DESCR_ATTRIBUTE_CHANGE = "Sent when an attribute changes its value.";
  public static final String CLASSNAME_ALARM = "com.sun.ctmgx.moh.AlarmNotification";
  public static final String DESCR_ALARM = "Sent when a problem occurs and an alarm is to be sent.";

  /**
   * Package-private messages. PlugInUnit throws them from its public no-argument constructor and
   * from preDeregister.
   */
  static final String REMOTE_CREATION_DENIED = "Remote creation of instances of this MBean is not allowed.";
  static final String REMOTE_DELETION_DENIED = "Remote deletion of instances of this MBean is not allowed.";
}
