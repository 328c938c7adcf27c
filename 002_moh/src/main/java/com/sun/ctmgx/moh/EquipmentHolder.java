/*
 * Exposes one equipment holder from a ContainmentTree as a JMX MBean whose address attribute is
 * the wrapped holder's position relative to its parent entity. Only the package-private
 * constructor yields a usable object. It sets remote_deletion, which makes preDeregister refuse
 * unregistration, while preRegister records the server and name assigned at registration. A
 * class-wide counter and a per-instance counter hand out identifiers and notification sequence
 * numbers under synchronization, and getNotificationInfo advertises creation and deletion
 * notifications.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.EntityIf;
import com.sun.ctmgx.common.HolderIf;

import java.io.Serializable;

import javax.management.JMRuntimeException;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

public class EquipmentHolder 
    extends NotificationBroadcasterSupport 
    implements EquipmentHolderMBean,  MBeanRegistration, Serializable  {

  /**
   * Shared by all instances; getEquipmentHolderId reads and advances it under the class lock, so
   * the first id handed out is 0, then 1, and so on.
   */
  static long holderId = 0;

  boolean remote_deletion;
  MBeanServer server;
  ObjectName name;
  HolderIf holder;
  ContainmentTree ct;
  EquipmentHolderType type;
  /**
   * Transient, so a deserialized instance counts again from 0.
   */
  transient long sequenceNumber = 0;

   EquipmentHolder(HolderIf h, ContainmentTree ct) {
    remote_deletion = true;
    this.holder=h;
    this.ct=ct;
  }
  
  // Always throws, so EquipmentHolders cannot be created
  // through the mbean server
  public EquipmentHolder() {
    throw new JMRuntimeException("Remote creation of instances of this MBean is not allowed.");
   }
  
  
  public String getEquipmentHolderAddress() {
    // The holder must also implement EntityIf or the cast throws ClassCastException; a
    // parent-relative position of 3 yields "3".
    return new String(Integer.toString(((EntityIf) holder).getEntityParentRelPos()));
  }
  
   static synchronized long getEquipmentHolderId() {
     
     return holderId++;
   }
   
   public EquipmentHolderType getEquipmentHolderType() {
     
     return type;
   }
   
   public MBeanNotificationInfo[] getNotificationInfo() {
     MBeanNotificationInfo[] info=new MBeanNotificationInfo[2];
     
     String[] creation_types=new String[1];
     creation_types[0]="netract.moh.object.creation";
     info[0] = new MBeanNotificationInfo(creation_types,
					 "com.sun.ctmgx.moh.ObjectCreationNotification",
					 "Sent when an object is created.");
     String[] deletion_types=new String[1];
     deletion_types[0]="netract.moh.object.deletion";
     info[1] = new MBeanNotificationInfo(deletion_types,
					 "com.sun.ctmgx.moh.ObjectDeletionNotification",
					 "Sent when an object is deleted.");
     
     return info;
   }
   
   synchronized long getSequenceNumber() {
     
     return sequenceNumber++;
   }

   public void postDeregister() {
   }
   public void postRegister(Boolean registrationResult)  {
   }
   public void preDeregister() throws Exception {
     if(remote_deletion) {
       throw new JMRuntimeException("Remote deletion of instances of this MBean is not allowed.");
     }
   }
   public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
     this.server=server;
     this.name=name;
     return name;
   }

}
