package com.sun.ctmgx.moh;

import javax.management.Notification;
import javax.management.ObjectName;

public class MohNotification extends Notification
{
   /**
    * Kept apart from the source given to super, so the notification names its originating MBean as
    * an ObjectName.
    */
   private ObjectName origin = null;   // Source of the notification

    /**
     * Creates a notification.
     */
   public MohNotification(String type, Object source, ObjectName origin,long sequenceNumber,String message)
    {
        super(type, source, sequenceNumber, message);
        this.origin = origin;
    }
    
    /**
     * Obtains the name of the MBean that originated this notification.
     * @return origin The ObjectName of the originator.
     */
   public ObjectName getOrigin() 
   {
        return this.origin;
   } 
}
