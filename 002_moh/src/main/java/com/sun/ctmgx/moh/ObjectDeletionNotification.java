package com.sun.ctmgx.moh;

import javax.management.ObjectName;

/**
  * This notification is received when one of the managed objects in the NE has been deleted.
  *
  * The <CODE>MohNotificationListener</CODE> listeners are notified when an object is DELETED.
  * @see MohNotificationListener
  */

public class ObjectDeletionNotification extends MohNotification {

  /**
   * child names the deleted MBean and parent its former container; PlugInUnit.stop sends this only
   * after it has tried to unregister the child.
   */
  private ObjectName child = null;
  private ObjectName parent = null;

 /**
  * Notification create for an object deletion.
  */
  public ObjectDeletionNotification (String type, Object source, ObjectName sender,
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
  *  This is the notification type as it can be seen in the listeners.
  */
  public static  final String OBJECT_DELETION = "netract.moh.object.deletion";
}
