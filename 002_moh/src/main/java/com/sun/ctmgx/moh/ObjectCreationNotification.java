package com.sun.ctmgx.moh;

import javax.management.ObjectName;

/**
  *  Send notification when an object is created in the NE.
  *  <p>
  *  The <CODE>MohNotificationListener</CODE> listeners are notified when an object is created.
  *  @see MohNotificationListener
  */

public class ObjectCreationNotification extends MohNotification {

  /**
   * child names the created MBean and parent its container; PlugInUnit.start passes the child's
   * own name as both sender and child, with the unit as parent.
   */
  private ObjectName child = null;
  private ObjectName parent = null;

 /**
  * Notification create for an object creation.
  */
  public ObjectCreationNotification (String type, Object source, ObjectName sender,
                long seqNo, String message, ObjectName object, ObjectName obj_parent) {
    super(type,source,sender,seqNo,message);
    this.child = object;
    this.parent = obj_parent;
  }

 /**
  *  Returns the ObjectName of the child affected by this notification.
  */
  public ObjectName getChildMBeanName () {
    return child;
  }

 /**
  *  Returns the ObjectName of the parent affected by this notification.
  */
  public ObjectName getParentMBeanName () {
    return parent;
  }
 /**
  *  The notification type.
  */
  public static final String OBJECT_CREATION = "netract.moh.object.creation";
}
