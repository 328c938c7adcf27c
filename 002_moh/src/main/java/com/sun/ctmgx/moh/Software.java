/*
 * Base JMX MBean for managed software that holds state, descriptive fields and an alarm severity
 * profile pointer. It broadcasts a numbered notification when the administrative state or that
 * pointer changes. The MBean server calls preRegister first, storing the server and ObjectName
 * that the pointer setter uses for its lookup and that notifications carry as their source name.
 * Subclasses fill the descriptive fields in their package-private constructors.
 */
package com.sun.ctmgx.moh;

import java.io.Serializable;

import javax.management.JMRuntimeException;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

public class Software extends NotificationBroadcasterSupport implements SoftwareMBean, MBeanRegistration, Serializable {

    /**
     * While true, preDeregister throws, so the MBean server will not unregister this instance.
     */
    boolean remote_deletion = true;
    MBeanServer server;
    ObjectName name;
    AdministrativeState admin_state = AdministrativeState.UNLOCKED;
    OperationalState oper_state = OperationalState.UNKNOWN;
    String sw_name;
    SoftwareType type = SoftwareType.APPLICATION;
    String vendor_name = "";
    String version = "0.0";
    ObjectName asp = NetraCtDefs.OBJECT_NAME_ASP;
    /**
     * Transient, so a deserialized copy restarts numbering from 0.
     */
    transient long sequenceNumber = 0;
    
    
    /**
     * Throws so that a JMX agent cannot create this class through its public constructor;
     * instances come from the package-private constructors.
     */
    public Software() {
        throw new JMRuntimeException("Remote creation of instances of this MBean is not allowed.");
    }

    Software(String name) {    
    }

    public AdministrativeState getAdministrativeState() {
        return admin_state;
    }

    public ObjectName getAlarmSeverityProfilePointer() {
        return asp;
    }

    public String getName() {
        return sw_name;
    }

    /**
     * Builds a new four-entry array on each call, one entry per notification type string with the
     * class that carries it, so clients can see what this broadcaster emits.
     */
    public MBeanNotificationInfo[] getNotificationInfo() {
    	MBeanNotificationInfo[] notifs = new MBeanNotificationInfo[4];
    
    	notifs[0] = new MBeanNotificationInfo(
    			new String[]{"netract.moh.object.creation"},
    			"com.sun.ctmgx.moh.ObjectCreationNotification",
    			"Sent when an object is created."
    	);
    	
    	notifs[1] = new MBeanNotificationInfo(
    			new String[]{"netract.moh.object.deletion"},
    			"com.sun.ctmgx.moh.ObjectDeletionNotification",
    			"Sent when an object is deleted."
    	);
    
    	notifs[2] = new MBeanNotificationInfo(
    			new String[]{"netract.moh.attribute.change"},
    			"com.sun.ctmgx.moh.AttributeChangeNotification",
    			"Sent when an attribute changes its value."
    	);
    	
    	notifs[3] = new MBeanNotificationInfo(
    			new String[]{"netract.moh.state.change"},
    			"com.sun.ctmgx.moh.StateChangeNotification",
    			"Sent when an state attribute changes its value."
    	);
    
    	return notifs;
    }

    public OperationalState getOperationalState() {
        return oper_state;
    }

    /**
     * Returns the current value and then increments it, so the first notification gets 0 and the
     * next gets 1; synchronized so concurrent setters never share a number.
     */
    synchronized long getSequenceNumber() {
        return sequenceNumber++;
    }
    
    public SoftwareType getType() {
        return type;
    }

    public String getVendorName() {
        return vendor_name;
    }

    public String getVersion() {
        return version;
    }

    public void postDeregister() {
    }

    public void postRegister(Boolean registrationDone) {
    }

    public void preDeregister() throws Exception {
        // This class does not support remote deletion.
        if (remote_deletion) throw new JMRuntimeException("Remote deletion of instances of this MBean is not allowed.");
    }

    /**
     * Stores the server and name that setAlarmSeverityProfilePointer and the notifications use,
     * and accepts the caller's name unchanged.
     */
    public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
        this.server = server;
        this.name = name;
        
        return name;
    }

    public void setAdministrativeState(AdministrativeState admin_state) throws IllegalArgumentException {
    	// Null is rejected up front so the field never holds null and the equals call below stays
    	// valid.
    	if (admin_state == null)
    		throw new IllegalArgumentException("null value not allowed");
    
	// Setting the same state again sends nothing; on a change, the old and new values go into one
	// StateChangeNotification.
	if (!this.admin_state.equals(admin_state)) {
		AdministrativeState oldState = this.admin_state;
		this.admin_state = admin_state;
		
		sendNotification(
				new StateChangeNotification(
						"netract.moh.state.change",
						this,
						name,
						getSequenceNumber(),
						"Administrative State value has changed",
						"AdministrativeState",
						"AdministrativeState",
						oldState, 
						this.admin_state));
	} 
    }

    public void setAlarmSeverityProfilePointer(ObjectName asp) {
        ObjectName oldAsp = this.asp;
        ObjectName newAsp = asp;
        
        // A non-null name must be registered as an AlarmSeverityProfile. Any exception from the
        // lookup, including one raised because preRegister has not yet stored a server, becomes
        // IllegalArgumentException and leaves the pointer unchanged.
        if (asp != null) {
            boolean isAsp;
            try {
                isAsp = server.isInstanceOf(asp, "com.sun.ctmgx.moh.AlarmSeverityProfile");
            } catch (Exception e) {
                throw new IllegalArgumentException("MBean "+e.getMessage()+" not registered.");
            }
            if (!isAsp)
            	throw new IllegalArgumentException("The given ObjectName does not correspond to an MBean of class com.sun.ctmgx.moh.AlarmSeverityProfile");
            else
            	this.asp = asp;
        }
        else
            this.asp = NetraCtDefs.OBJECT_NAME_ASP;
        
        // Read back from the field because a null argument was replaced above by
        // NetraCtDefs.OBJECT_NAME_ASP.
        newAsp = this.asp;
        
        // Notifies only when the effective pointer differs, so passing null while already on the
        // default sends nothing.
        if (!oldAsp.equals(newAsp)) {
		sendNotification(
				new AttributeChangeNotification(
						"netract.moh.attribute.change",
						this,
						name,
						getSequenceNumber(),
						"Alarm Severity Profile Pointer has changed",
						"AlarmSeverityProfilePointer",
						"ObjectName",
						oldAsp, 
						newAsp));
        }
    }
}
