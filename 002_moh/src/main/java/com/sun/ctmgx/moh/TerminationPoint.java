package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.TerminationIf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Hashtable;

import javax.management.JMRuntimeException;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

/** <code>TerminationPoint</code> is an MBean implementation
 * wrapping a TerminationIf interface implementation. This MBean
 * handles the current operational and administrative states
 * of the termination point and sends notifications for the
 * various state transitions.
 *
 */ 
public class TerminationPoint
    extends NotificationBroadcasterSupport
    implements TerminationPointMBean, MBeanRegistration, Serializable
{
    /**
     * While true, preDeregister refuses every unregistration of this MBean.
     */
    boolean remote_deletion = true;

    MBeanServer server;

    ObjectName name;

    TerminationIf tp;

    PropChangeListener listener;
    
    AdministrativeState admin_state = AdministrativeState.UNLOCKED;

    OperationalState oper_state;

    String type;

    int port_id;

    ObjectName asp = NetraCtDefs.OBJECT_NAME_ASP;

    /**
     * Transient, so a deserialized instance restarts its notification numbering at 0.
     */
    transient long sequenceNumber = 0;

    /**
     * Names for interface MIB ifType codes, shared by all instances. A code that is not listed
     * maps to null, and that null becomes the physical path type.
     */
    static Hashtable intTable = new Hashtable();

    static {

	intTable.put(new Integer(9), "iso88025TokenRing");
	intTable.put(new Integer(52), "smdsIcip");
	intTable.put(new Integer(41), "iso88022llc");
	intTable.put(new Integer(45), "v35");
	intTable.put(new Integer(12), "proteon10Mbit");
	intTable.put(new Integer(14), "hyperchannel");
	intTable.put(new Integer(42), "localTalk");
	intTable.put(new Integer(40), "x25ple");
	intTable.put(new Integer(6), "ethernetCsmacd");
	intTable.put(new Integer(43), "smdsDxi");
	intTable.put(new Integer(35), "arcnet");
	intTable.put(new Integer(1), "other");
	intTable.put(new Integer(24), "softwareLoopback");
	intTable.put(new Integer(49), "aal5");
	intTable.put(new Integer(4), "ddnX25");
	intTable.put(new Integer(3), "hdh1822");
	intTable.put(new Integer(44), "frameRelayService");
	intTable.put(new Integer(36), "arcnetPlus");
	intTable.put(new Integer(2), "regular1822");
	intTable.put(new Integer(29), "ultra");
	intTable.put(new Integer(7), "iso88023Csmacd");
	intTable.put(new Integer(37), "atm");
	intTable.put(new Integer(10), "iso88026Man");
	intTable.put(new Integer(31), "sip");
	intTable.put(new Integer(38), "miox25");
	intTable.put(new Integer(20), "basicISDN");
	intTable.put(new Integer(21), "primaryISDN");
	intTable.put(new Integer(13), "proteon80Mbit");
	intTable.put(new Integer(19), "e1");
	intTable.put(new Integer(34), "para");
	intTable.put(new Integer(46), "hssi");
	intTable.put(new Integer(53), "propVirtual");
	intTable.put(new Integer(8), "iso88024TokenBus");
	intTable.put(new Integer(28), "slip");
	intTable.put(new Integer(33), "rs232");
	intTable.put(new Integer(32), "frameRelay");
	intTable.put(new Integer(48), "modem");
	intTable.put(new Integer(22), "propPointToPointSerial");
	intTable.put(new Integer(30), "ds3");
	intTable.put(new Integer(50), "sonetPath");
	intTable.put(new Integer(18), "ds1");
	intTable.put(new Integer(54), "propMultiplexor");
	intTable.put(new Integer(47), "hippi");
	intTable.put(new Integer(11), "starLan");
	intTable.put(new Integer(39), "sonet");
	intTable.put(new Integer(27), "nsip");
	intTable.put(new Integer(15), "fddi");
	intTable.put(new Integer(25), "eon");
	intTable.put(new Integer(23), "ppp");
	intTable.put(new Integer(5), "rfc877x25");
	intTable.put(new Integer(17), "sdlc");
	intTable.put(new Integer(51), "sonetVT");
	intTable.put(new Integer(26), "ethernet3Mbit");
	intTable.put(new Integer(16), "lapb");
    }    

    /**
     * Shared counter behind getTerminationPointId, guarded by the class lock.
     */
    static long tpId = 0;
    
    /**
     *
     * Public constructor for remote creation, which is not
     * allowed for this MBean.
     *
     * 
     * @exception 
     * JMRuntimeException is always thrown.
     **/
    public TerminationPoint() {
	// Reflective creation through the MBean server lands here and fails. Usable instances come
	// only from the package-private constructor below.
	throw new JMRuntimeException("Remote creation of instances of this " +
		"MBean is not allowed.");
    }

    /**
     *
     * Creates a new local instance of <CODE>TerminationPoint</CODE>.
     *
     *
     **/
    TerminationPoint(TerminationIf tp) {
	// Type, port id and operational state are read once from tp here. Later operational changes
	// arrive only through the listener, and only after start() attaches it.
	this.tp = tp;
	type = getIfType(tp.getIfType());
        port_id = tp.getPortId();
	oper_state = OperationalState.getState(tp.getIfOperStatus()); 

	listener = new PropChangeListener(this);
    } 

    /**
     *
     * Returns the administrative state of this resource.
     *
     * @return the administrative state.
     */
    public AdministrativeState getAdministrativeState() {
	return admin_state;
    }

    /** 
     * Returns the alarm severity profile object reference of the object.
     * 
     * @return the object reference of the alarm severity profile.
     */
    public ObjectName getAlarmSeverityProfilePointer() {
	return asp;
    }
    
    /**
     * Returns null for codes not in intTable.
     */
    static String getIfType(int type) {
	return (String)intTable.get(new Integer(type));
    }
    
     /**
   * Return the notifications sent by this MBean.
   */
  public MBeanNotificationInfo[] getNotificationInfo() {
    // These type strings must match the ones passed to sendNotification in the setters and in the
    // listener.
    MBeanNotificationInfo[] info = new MBeanNotificationInfo[4];
    info[0] = new MBeanNotificationInfo(new String[] {"netract.moh.object.creation"},
      "com.sun.ctmgx.moh.ObjectCreationNotification",
      "Sent when an object is created.");
    info[1] = new MBeanNotificationInfo( new String[] {"netract.moh.object.deletion"},
      "com.sun.ctmgx.moh.ObjectDeletionNotification",
      "Sent when an object is deleted.");
    info[2] = new MBeanNotificationInfo(new String[] {"netract.moh.attribute.change"},
      "com.sun.ctmgx.moh.AttributeChangeNotification",
      "Sent when an attribute changes its value.");
    info[3] = new MBeanNotificationInfo( new String[] {"netract.moh.state.change"},
      "com.sun.ctmgx.moh.StateChangeNotification",
      "Sent when an state attribute changes its value.");
    return info;
  }

    /**
     *
     * Returns the operational state of this resource.
     *
     * @return the operational state.
     */
    public OperationalState getOperationalState() {
	return oper_state;
    }

    /**
     * Determines the physical path type.
     *
     * @return Physical path type as interpreted from the interface
     * MIB variable <CODE>ifType</CODE>.
     */
    public String getPhysicalPathType() {
	return type;
    }

    /**
     * Determines the port id of the wrapped termination point.
     *
     * @return The port id.
     */
    public int getPortID() {
	return port_id;
    }

    /**
     * Post-increment, so the first notification gets 0 and the next gets 1. Synchronized so
     * concurrent senders never share a number.
     */
    synchronized long getSequenceNumber() { 
        return sequenceNumber++; 
    }

    /**
     * Returns 0 on the first call. Synchronized on the class because tpId is static.
     */
    static synchronized long getTerminationPointId()
    { return tpId++; }

    void init() {}
    
    /**
     *
     * Handler for MBean deregistration.
     */
    public void postDeregister() {}

    /**
     *
     * Handler for MBean registration. Does nothing.
     *
     * @param attribute_change_n whether the registration was done.
     */
    public void postRegister(Boolean attribute_change_n) {}


    /**
     *
     * Handler for MBean deregistration. Remote deletion is refused.
     *
     * @exception Exception thrown if remote deletion is not allowed.
     */
    public void preDeregister()
	throws Exception
    {
	if (remote_deletion) {
	    throw new JMRuntimeException("Remote deletion of instances of " +
		    "this MBean is not allowed.");
	}
    }

    /**
     *
     * Handler for MBean registration.
     */
    public ObjectName preRegister(MBeanServer server, ObjectName name)
	throws Exception
    {
	// name is used as the source name of every notification and stays null until registration.
	this.server = server;
	this.name = name;
	return name;
    }


    /**
     * Sets the administrative state of the object.
     * 
     * @param new_state the administrative state.
     * @exception IllegalArgumentException if the state is null.
     */
    public void setAdministrativeState(AdministrativeState new_state) 
	throws IllegalArgumentException {

    	if (new_state == null) {
	    throw new IllegalArgumentException("null value not allowed");
    	}

	// Setting an equal state sends nothing. The old value is kept in old_state before the overwrite so the
	// notification carries both values.
	if (!admin_state.equals(new_state)) {
	    AdministrativeState old_state = admin_state;
	    admin_state = new_state;
	    sendNotification(new StateChangeNotification(
			 "netract.moh.state.change",
			 this,
			 name,
			 getSequenceNumber(),
			 "Administrative State value has changed",
			 "AdministrativeState",
			 "AdministrativeState",
			 old_state,
			 admin_state));
    	}
    }

    /** 
     * Sets the Alarm Severity Profile Pointer of the object.
     * 
     * @param new_asp the object reference of the Alarm Severity Profile.
     * @exception IllegalArgumentException if the reference is not valid.
     */
    public void setAlarmSeverityProfilePointer(ObjectName new_asp) {

	ObjectName old = asp;

	// A null argument resets the pointer to the default profile rather than failing.
	if (new_asp != null) {
	    
	    boolean instanceof_AlarmSeverityProfile = false;
	    // check validity of ObjectName
	    try {
		// Any exception from the lookup, such as an unregistered name, is reported as
		// IllegalArgumentException. asp is left unchanged on every failure path.
		instanceof_AlarmSeverityProfile =
		    server.isInstanceOf(new_asp, "com.sun.ctmgx.moh.AlarmSeverityProfile");

	    } catch (Exception e) {
		String msg = "MBean " + e.getMessage() + " not registered.";
		throw new IllegalArgumentException(msg);
	    }

	    if (!instanceof_AlarmSeverityProfile) {
		String msg = "The given ObjectName does not correspond to an " +
		    "MBean of class "
		    + "com.sun.ctmgx.moh.AlarmSeverityProfile";
		throw new IllegalArgumentException(msg);
	    }
	    asp = new_asp;
	} else {
	    asp = NetraCtDefs.OBJECT_NAME_ASP;
	}

	// No notification is sent when the argument equals the previous pointer.
	if (!old.equals(asp)) {
	    sendNotification(new AttributeChangeNotification("netract.moh.attribute.change",
			 this,
			 name,
			 getSequenceNumber(),
                         "Alarm Severity Profile Pointer has changed",
			 "AlarmSeverityProfilePointer",
			 "ObjectName",
			 old,
			 asp));
	}
    }    

    void start()
    {
	// Until this runs, operStatus changes on tp are not seen.
	tp.addPropertyChangeListener(listener);
    }

    void stop()
    {
	// After this, oper_state keeps its last value.
	tp.removePropertyChangeListener(listener);
    }

    /**
     * Inner class, so it writes the enclosing instance's oper_state and sends through that
     * instance. termpoint is used only as the notification source.
     */
    class PropChangeListener
	implements PropertyChangeListener
    {
	TerminationPoint termpoint;

	public PropChangeListener(TerminationPoint tp)
	{
	    termpoint = tp;
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
	    String prop_name = evt.getPropertyName();

	    // Both values are unboxed before the property name is checked, so every event from tp must
	    // carry non-null Integer old and new values.
	    int old_ifstatus = ((Integer)evt.getOldValue()).intValue();
	    int new_ifstatus = ((Integer)evt.getNewValue()).intValue();

	    if ("operStatus".equals(prop_name)) {
		// Only one operational property so only do this if the value changed 
		if(old_ifstatus != new_ifstatus) {
		    // The state is updated before the notification so a listener reading it back sees the
		    // new value.
		    oper_state = OperationalState.getState(new_ifstatus); 
		sendNotification(new StateChangeNotification("netract.moh.state.change",
                    termpoint,
                    name,
                    getSequenceNumber(),
                    "Operational State value has changed",
                    "OperationalState",
                    "OperationalState",
		    OperationalState.getState(old_ifstatus),
		    OperationalState.getState(new_ifstatus)));
		}
	    }
	}
    }
}
