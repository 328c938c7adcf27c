/*
 * Models the network element as an MBean that reports its midplane's operational state and owns
 * the managed objects beneath it. The package constructor reads the midplane, package list and
 * process list from the SystemView; registration stores the server and name; init() then registers
 * the midplane Equipment, links it in the containment tree and creates the installed and running
 * software objects; start() hooks the midplane listener and stop() undoes it. The NE's own
 * notifications share one synchronized counter, while those about the midplane use the Equipment's
 * counter. Remote creation is refused, and so is remote deletion while remote_deletion is true.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.EquipmentImpl;
import com.sun.ctmgx.common.MCTConst;
import com.sun.ctmgx.common.Midplane;
import com.sun.ctmgx.common.PackageInfoList;
import com.sun.ctmgx.common.ProcessInfoList;
import com.sun.ctmgx.common.SystemView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.management.JMRuntimeException;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

public class NE extends NotificationBroadcasterSupport implements NEMBean, MBeanRegistration, Serializable
{
    // The MBean server on which the Network Element MBean will be registered.
    private MBeanServer server;

    // The observed object name of the Network Element
    private ObjectName name;

    // The data sources from the SystemView.
    private SystemView sysView;
    private Midplane midplane;
    private PackageInfoList packageInfoList;
    private ProcessInfoList processInfoList;
    
    // Subordinated objects that are created and registered in init().
    Equipment mp;
    SwInstalled swi;
    SwRunning swr;
    ContainmentTree ct;
    ObjectName on_mp;
    
    // Listener for the midplane's notifications.
    PropChangeListener listener;

    // Local attributes
    private ObjectName asp = NetraCtDefs.OBJECT_NAME_ASP;
    /**
     * Starts as the empty string; setLocationName accepts null and compares null-safely.
     */
    private String location_name = "";

    private String vendor_name = "Sun Microsystems, Inc.";

    // The NE type string, built from the system type.
    private String version;

    // The operational state of the midplane.
    OperationalState oper_state;
    
    /**
     * Transient, so a deserialized copy restarts numbering at 0.
     */
    private transient long sequenceNumber = 0;
    /**
     * While true, preDeregister rejects unregistering this NE.
     */
    boolean remote_deletion = true;
    
    /**
     * Remote creation of instances of this MBean is not allowed.
     */
    public NE()
    {
	// Always throws; in-package code uses the two-argument constructor instead.
	throw new JMRuntimeException("Remote creation of instances of this MBean is not allowed.");
    }
    
    NE(SystemView sysView,ContainmentTree ct)
    {
        this.sysView = sysView;
        this.ct = ct;
	// The midplane is cast to EquipmentImpl here and in init, start and stop, so the SystemView
	// must supply that implementation.
	midplane = sysView.getMidplane();
	version = getNeType();
	oper_state = OperationalState.getState(((EquipmentImpl)midplane).getOperStatus());
	listener = new PropChangeListener(this);
	
	// The Equipment is only created here; it is registered in init().
	mp = new Equipment(midplane,ct);
	packageInfoList = sysView.getPackageInfoList();
	processInfoList = sysView.getProcessInfoList();
    }
    
    public ObjectName getAlarmSeverityProfilePointer()
    {
	return asp;
    }
    
    public long getExternalTime()
    {
	return System.currentTimeMillis();
    }
    
    public String getLocationName()
    {
	return location_name;
    }
    
    /**
     * Builds the NE type string from the system type.
     * @return String The NE type string.
     */
    private String getNeType()
    {
	String val;
	int system_type = SystemView.getSystemType();
	
	// MPID_HALF gives NETRACT_800, MPID_QUARTER_NODSK gives NETRACT_400DL, and any other system
	// type falls through to NETRACT_400DF.
	if (system_type == MCTConst.MPID_HALF)
	{
	    val = NetraCtDefs.NETRACT_800;
	}
	else if (system_type == MCTConst.MPID_QUARTER_NODSK)
	{
	    val = NetraCtDefs.NETRACT_400DL;
	}
	else
	{
	    val = NetraCtDefs.NETRACT_400DF;
	}
	
	return val;
    }
    
    public MBeanNotificationInfo[] getNotificationInfo() 
    {
        MBeanNotificationInfo sent_notifs[] = new MBeanNotificationInfo[4] ;
        sent_notifs[0] = 
        new MBeanNotificationInfo(new String[] {"netract.moh.object.creation"},
                                  "com.sun.ctmgx.moh.ObjectCreationNotification",
                                  "Sent when an object is created.") ;
        sent_notifs[1] = 
        new MBeanNotificationInfo(new String[] {"netract.moh.object.deletion"},
                                  "com.sun.ctmgx.moh.ObjectDeletionNotification",
                                  "Sent when an object is deleted.") ;
        sent_notifs[2] = 
        new MBeanNotificationInfo(new String[] {"netract.moh.attribute.change"},
                                  "com.sun.ctmgx.moh.AttributeChangeNotification",
                                  "Sent when an attribute changes its value.") ;
        sent_notifs[3] = 
        new MBeanNotificationInfo(new String[] {"netract.moh.state.change"},
                                  "com.sun.ctmgx.moh.StateChangeNotification",
                                  "Sent when an state attribute changes its value.") ;
        
        return sent_notifs;
    }
    
    public OperationalState getOperationalState()
    {
	return oper_state;
    }
    
    private synchronized long getSequenceNumber()
    {
	// Post-increment under the lock: the first caller gets 0, the next 1, and no two callers get
	// the same number.
	return sequenceNumber++;
    }
    
    public String getVendorName()
    {
	return vendor_name;
    }
    
    public String getVersion()
    {
	return version;
    }
 
    /**
     * Assumes that notification system is setup and ct is initialized.
     * Creates and registers the naming hierarchy
     */
    void init()
    {
	// create and register the mp
	try		
	{   
	    // name is set in preRegister, so init must run after this NE is registered. With dn=ne,
	    // entity name midplane and relative position 1, the result is
	    // NetraCt:dn=ne/midplane_1,name=midplane,id= followed by the equipment id.
	    on_mp = new ObjectName(new StringBuffer("NetraCt:dn=").
				   append(name.getKeyProperty("dn")).
				   append("/").
				   append(((EquipmentImpl)midplane).getEntityName()).
				   append("_").
				   append(((EquipmentImpl)midplane).getEntityParentRelPos()).
				   append(",name=").
				   append(((EquipmentImpl)midplane).getEntityName()).
				   append(",id=").
				   append(Equipment.getEquipmentId()).toString());
	    server.registerMBean(mp,on_mp);
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
	// Runs even when registration above failed, since the exception is only printed.
	mp.init();

	// update relations for midplane
	ObjectName[] ons = new ObjectName[1];
	ons[0] = on_mp;
	// The relation is recorded under the constant NE name, which is the name MohMM registers this
	// object with.
	ct.createMohRelation("NE-Equipment",NetraCtDefs.OBJECT_NAME_NE,ons);
	
	// create and initialise the installed and running software objects
	swi = new SwInstalled(server,packageInfoList,ct);
	swi.init();
	swr = new SwRunning(server,processInfoList,ct);
	swr.init();
    }
    
    public void postDeregister()
    {
	ObjectDeletionNotification odn = new ObjectDeletionNotification(
			"netract.moh.object.deletion",
			this,name,this.getSequenceNumber(),
			"NE has been deleted",name,null);
	sendNotification(odn);
    }
    
    public void postRegister(Boolean registered)
    {
	// No creation notification is sent when registration did not complete.
	if (registered.booleanValue() == true)
	{
	    ObjectCreationNotification ocn = new ObjectCreationNotification(
			"netract.moh.object.creation",
			this,name,this.getSequenceNumber(),
			"NE has been created",name,null);
	    sendNotification(ocn);
	}
    }

    public void preDeregister() throws Exception
    {
	// Throwing from preDeregister makes the MBean server abandon the unregistration.
	if (remote_deletion)
	{
	    throw new JMRuntimeException("Remote deletion of instances of this MBean is not allowed.");
	}
    }

    public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception
    {
	// Keeps the caller's name unchanged; init and every NE notification rely on these two fields.
	this.server = server;
	this.name = name;
	return name;
    }
    
    public void setAlarmSeverityProfilePointer(ObjectName asp)
    {
	ObjectName old = this.asp;

	if (asp != null)
	{
	    // perform checks
	    boolean valid = false;
	    // Any lookup failure, such as an unregistered name, becomes an IllegalArgumentException
	    // carrying that exception's message.
	    try
	    {
		valid = server.isInstanceOf(asp, "com.sun.ctmgx.moh.AlarmSeverityProfile");
	    }
	    catch (Exception e)
	    {
		throw new IllegalArgumentException("MBean " + e.getMessage() + " not registered.");
	    }
	    if (valid == false)
	    {
		throw new IllegalArgumentException("The given ObjectName does not correspond to an MBean of class com.sun.ctmgx.moh.AlarmSeverityProfile");
	    }

	    this.asp = asp;
	}
	else
	{
	    // A null argument resets to the default profile name rather than storing null.
	    this.asp = NetraCtDefs.OBJECT_NAME_ASP;
	}
	
	// Only an actual change is announced; setting the current name again sends nothing.
	if (old.equals(this.asp) == false)
	{
	    AttributeChangeNotification acn = new AttributeChangeNotification(
			"netract.moh.attribute.change",
			this,name,this.getSequenceNumber(),
			"Alarm Severity Profile Pointer has changed",
			"AlarmSeverityProfilePointer","ObjectName",
			old,this.asp);
	    sendNotification(acn);
	}
    }
	
    public void setLocationName(String location_name)
    {
	String old = this.location_name;
	this.location_name = location_name;

	// Null-safe check: null to null or abc to abc sends nothing, while empty to abc or abc to null
	// sends a notification.
	if (old == null ? location_name != null : old.equals(location_name) == false)
	{
	    AttributeChangeNotification acn = new AttributeChangeNotification(
			"netract.moh.attribute.change",
			this,name,this.getSequenceNumber(),
			"Location Name has changed",
			"LocationName","String",
			old,location_name);
	    sendNotification(acn);
	}
    }
    
    /**
     * Start the midplane and triggers the equipment start.
     */
    void start()
    {
	// prepare the model and generate initial notifications for the midplane 
	((EquipmentImpl)midplane).addPropertyChangeListener(listener);
	// The listener is attached first, so midplane state changes are seen from here on; the
	// creation notice is sent by the Equipment with its own counter and names this NE as parent.
	ObjectCreationNotification ocn = new ObjectCreationNotification(
		"netract.moh.object.creation",mp,
		on_mp,mp.getSequenceNumber(),
		"Equipment has been created",
		on_mp,name);
	mp.sendNotification(ocn);
	mp.start();
    }
    
    /**
     * Stops the midplane and triggers the equipment stop.
     */
    void stop()
    {
	// Teardown runs in the reverse order of start().
	mp.stop();
	((EquipmentImpl)midplane).removePropertyChangeListener(listener);
	// Holding mp's lock while its flag is cleared keeps other code that synchronizes on mp from
	// seeing it false, and finally restores it even if unregistering throws.
	synchronized (mp)
	{
	    mp.remote_deletion = false;
	    try
	    {
		server.unregisterMBean(on_mp);
	    }
	    catch (Exception e)
	    {
		e.printStackTrace();
	    }
	    finally
	    {
		mp.remote_deletion = true;
	    }
	}

	// The deletion notice is sent through mp after it has been unregistered.
	ObjectDeletionNotification odn = new ObjectDeletionNotification(
		"netract.moh.object.deletion",mp,
		on_mp,mp.getSequenceNumber(),
		"Equipment has been deleted",
		on_mp,name);
	mp.sendNotification(odn);
    }
    
    /**
     * Listens to the Midplane's changes.
     */
    class PropChangeListener implements PropertyChangeListener
    {
	NE ne;
	public PropChangeListener(NE ne)
	{
	    this.ne = ne;
	}


	public void propertyChange(PropertyChangeEvent evt)
	{
	    String prop = evt.getPropertyName();
	    // Both casts run before the property name is checked, so every property the midplane
	    // reports must carry Integer old and new values.
	    int old_val = ((Integer)evt.getOldValue()).intValue();
	    int new_val = ((Integer)evt.getNewValue()).intValue();
	    
	    if ("operStatus".equals(prop))
	    {
		if (old_val != new_val)
		{
		    // oper_state is updated before the notification goes out, so a listener querying
		    // getOperationalState sees the new value.
		    oper_state = OperationalState.getState(new_val);
		    StateChangeNotification scn = new StateChangeNotification(
				"netract.moh.state.change",
				ne,name,getSequenceNumber(),
				"Operational State value has changed",
				"OperationalState","OperationalState",
				OperationalState.getState(old_val),
				OperationalState.getState(new_val));
		    sendNotification(scn);
		}
	    }
	}
    }
}
