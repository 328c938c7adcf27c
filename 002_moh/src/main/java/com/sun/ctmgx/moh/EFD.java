/*
 * Relays notifications from the MBeans of one server through a single broadcaster. At registration
 * it adds itself as a listener to every MBean present that is not an EFD. Each notification it
 * receives is re-sent to its own listeners. A registration notification also makes it subscribe to
 * the newly registered MBean. Before deregistration it tries to remove itself from every
 * registered name, and it ignores per-name failures throughout.
 */
package com.sun.ctmgx.moh;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationListener;
import javax.management.ObjectName;

public class EFD extends
                NotificationBroadcasterSupport implements EFDMBean, MBeanRegistration,
                NotificationListener, Serializable {

	   private MBeanServer server;
	   private ObjectName name;


	   //==================================================
	   // Notification handling
	   //==================================================

	   public void handleNotification(Notification notif, Object handback) {
		   String type =  notif.getType();
		   ObjectName source =(ObjectName) notif.getSource();
		   if ((type != null) && (type.equals("JMX.mbean.registered"))) {
			   try {
				   ObjectName name = ((MBeanServerNotification)notif).getMBeanName();

				   // Skipping EFD instances, this one included, keeps the relay from receiving its
				   // own re-sent notifications, which would loop back into this method.
				   if (server.isInstanceOf(name,"com.sun.ctmgx.moh.EFD") == false) {
					   server.addNotificationListener(name,this,null,null);
				   }
			   } catch (Exception e) {};
		   }
                   // Each notification is passed on unchanged, including the registration event
                   // that triggered the subscription above.
                   sendNotification(notif);

	   }

	   //==================================================
	   // MBeanRegistration methods
	   //==================================================

	   public void postDeregister() {
	   }

	   public void postRegister(java.lang.Boolean registrationDone) {
	   }

	   public void preDeregister() throws java.lang.Exception {
			Iterator it = server.queryNames(null,null).iterator();
			while (it.hasNext()) {
				try {
					// Failures are swallowed per name, because some MBeans never had this listener
					// added, such as EFD instances or ones whose subscription failed.
					server.removeNotificationListener((ObjectName)it.next(),this);
				} catch (Exception e) {}
			}
	   }

	   public ObjectName preRegister(MBeanServer server, ObjectName name)
		   throws Exception {
		   this.server = server;
		   this.name = name;

			// Only MBeans registered at this moment are subscribed here. Later ones are picked up
			// when their registration notification reaches handleNotification.
			Set allMBeans = server.queryNames(null,null);
			Iterator it = allMBeans.iterator();
			while (it.hasNext()) {
				try {
					ObjectName o = (ObjectName)it.next();
					if (server.isInstanceOf(o,"com.sun.ctmgx.moh.EFD") == false) {
						server.addNotificationListener(o,this,null,null);
					}
				} catch (Exception e) {};
			}

		   
                   return name;
	   }

}
