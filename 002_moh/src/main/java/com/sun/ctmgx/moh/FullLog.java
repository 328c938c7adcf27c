/*
 * Keeps an in-memory log of notifications received from an EFD source and exposes it as a JMX
 * MBean with an administrative state, an operational state and a full-log policy. Unlocking the
 * administrative state registers an inner listener on the EFD with the current filter. Each
 * notification that passes the filter goes to logIt, which appends it to a Vector whose capacity
 * is the log's limit. When the Vector fills, the operational state turns LOGFULL, and the
 * LogFullAction decides what happens next: WRAP drops the oldest record for each new one, and HALT
 * removes the listener. Deleting records, raising the capacity or switching the policy reverses
 * this and registers the listener again where needed. Administrative, operational and
 * LogFullAction changes are broadcast as notifications that carry the registered object name and a
 * sequence number.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.Debug;

import java.io.Serializable;
import java.util.Vector;

import javax.management.JMRuntimeException;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationFilter;
import javax.management.NotificationFilterSupport;
import javax.management.NotificationListener;
import javax.management.ObjectName;

public class FullLog 
    extends NotificationBroadcasterSupport 
    implements FullLogMBean, MBeanRegistration, Serializable 
{

    //////////////////////////////////////////////////////////////////////////
    // Class Attributes/Constants
    //////////////////////////////////////////////////////////////////////////
    private final static int DEF_LOG_CAPACITY = 5000;
    /**
     * Shared by every instance as its starting filter. After the static block it passes only
     * notifications whose type begins with netract.moh, because NotificationFilterSupport matches
     * enabled types as prefixes.
     */
    static NotificationFilter DEF_FILTER;
    static Debug debug;

    //
    // static Constructor
    //
    static {
	// Set up the default filter
	DEF_FILTER = new NotificationFilterSupport();
	
	((NotificationFilterSupport)DEF_FILTER).enableType("netract.moh");
	debug = new Debug();
    }
    //////////////////////////////////////////////////////////////////////////
    // Instance Attributes/Constants
    //////////////////////////////////////////////////////////////////////////
    MBeanServer server;
    /**
     * Set by preRegister and used as the source object name in every notification sent; it stays
     * null until the MBean is registered.
     */
    ObjectName name;

    /**
     * Starts LOCKED, so no listener is registered on the EFD until setAdministrativeState unlocks
     * the log.
     */
    AdministrativeState adminStatus = AdministrativeState.LOCKED;
    OperationalState operStatus = OperationalState.ENABLED;
    /**
     * WRAP keeps logging when the log is full by discarding the oldest record; HALT removes the
     * listener instead.
     */
    LogFullAction logFullAction = LogFullAction.WRAP;
    NotificationFilter logFilter = null;
    /**
     * The Vector's own capacity is the log limit that getCapacity reads, with no separate field.
     * logIt adds only while the size is below it, and setCapacity replaces the Vector to change
     * it.
     */
    private Vector logRecords = new Vector(DEF_LOG_CAPACITY);

    private EFD efd = null;
    /**
     * A single listener instance is reused, so stop removes exactly the object that start
     * registered.
     */
    private EFDListener efdListener = new EFDListener();
    /**
     * Counter for notification sequence numbers, advanced only through getSequenceNumber.
     */
    private long seqNumber = 0;
    //////////////////////////////////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////////////////////////////////
    public FullLog() {
        // Instances must be built through the package-private constructor that takes an EFD, so
        // the public no-argument form used for remote creation always fails.
        throw new JMRuntimeException("Remote creation of instances of this MBean is not allowed.");
    }

    FullLog(EFD efd)
    {
	if( efd == null) {
	    throw new IllegalArgumentException ("FullLog Constructor: EFD can't be null");
	}
        this.efd = efd;
	// The log starts with the shared default filter until setFilter replaces it.
	logFilter = DEF_FILTER;
	debug.write(Debug.INFO_LEVEL, "FullLog created");
    }

    //////////////////////////////////////////////////////////////////////////
    // FullLogMBean Implementation
    //////////////////////////////////////////////////////////////////////////


    public synchronized void deleteAllRecords() 
    {
	logRecords.removeAllElements();
	// Clearing the log always frees space, so a LOGFULL log returns to ENABLED. Under HALT the
	// listener was removed when the log filled, so it is registered again, but only if the log is
	// unlocked.
	if (OperationalState.LOGFULL.equals(operStatus)) {
	    operStatus = OperationalState.ENABLED;
	    if (LogFullAction.HALT.equals(logFullAction) &&
			    AdministrativeState.UNLOCKED.equals(adminStatus))
	    {
		start();
	    }
            sendOperStateChangeNotification(OperationalState.LOGFULL, OperationalState.ENABLED);
	}
    }



    public synchronized void deleteRecords(int nrRecords, int startRecord) throws
					ArrayIndexOutOfBoundsException
    {
	// Each removal at the same index takes the next record, because later elements shift down.
	// With ten records, deleteRecords(3, 2) removes the original records 2, 3 and 4. A count of
	// zero or less removes nothing.
	try {
	for (int i=0; i<nrRecords; i++) {
	    logRecords.removeElementAt(startRecord);
	}
	} finally {
	// Check for OperationalState change
	if ((getSize() < getCapacity()) && 
		    (OperationalState.LOGFULL.equals(operStatus)))
	{
	    // This runs even after a partial failure, so records removed before an out-of-range index
	    // still move a full log back to ENABLED before the exception propagates.
	    operStatus = OperationalState.ENABLED;
	    if (LogFullAction.HALT.equals(logFullAction) &&
			    AdministrativeState.UNLOCKED.equals(adminStatus)) 
	    {
		start();
	    }
            sendOperStateChangeNotification(OperationalState.LOGFULL, OperationalState.ENABLED);
	}
	}
    }

    
    public AdministrativeState getAdministrativeState()
    {
	return adminStatus;
    }


    public Vector getAllRecords()
    {
	// Returns a shallow copy: callers can't reorder or shrink the log through it, but they share
	// the same Notification objects.
	return (Vector)logRecords.clone();
    }

    
    public synchronized int getCapacity()
    {
	//Return the capacity of the underlying Vector
	return logRecords.capacity();
    }


    public NotificationFilter getFilter()
    {
	return logFilter;
    }


    public synchronized LogFullAction getLogFullAction()
    {
	return logFullAction;
    }


    public Vector getLogRecordTypes()
    {
	// A NotificationFilterSupport reports its enabled type prefixes. Each of the two other filter
	// classes reports one fixed type, and any other filter yields an empty Vector.
	if (logFilter instanceof NotificationFilterSupport) {
	    return ((NotificationFilterSupport)logFilter).getEnabledTypes();
	} else {
	    Vector logRecordsTypes = new Vector();
	    if (logFilter instanceof AttributeChangeNotificationFilter) {
		logRecordsTypes.addElement("netract.moh.attribute.change");
	    } else if (logFilter instanceof StateChangeNotificationFilter) {
		logRecordsTypes.addElement("netract.moh.state.change");
	    }
	    return logRecordsTypes;
	}
    }


    public OperationalState getOperationalState()
    {
	return operStatus;
    }


    public MBeanNotificationInfo[] getNotificationInfo() {
	// Describes four notification types in a new array built on each call.
	MBeanNotificationInfo[] notifications = new MBeanNotificationInfo[4];

	// Describe the notifications this MBean can broadcast
	notifications[0] = new MBeanNotificationInfo(new String[] {
				"netract.moh.object.creation"},
				"com.sun.ctmgx.moh.ObjectCreationNotification",
				"Sent when an object is created.");
	notifications[1] = new MBeanNotificationInfo(new String[] {
				"netract.moh.object.deletion"},
				"com.sun.ctmgx.moh.ObjectDeletionNotification",
				"Sent when an object is deleted.");
	notifications[2] = new MBeanNotificationInfo(new String[] {
				"netract.moh.attribute.change"},
				"com.sun.ctmgx.moh.AttributeChangeNotification",
				"Sent when an attribute changes its value.");
	notifications[3] = new MBeanNotificationInfo(new String[] {
				"netract.moh.state.change"},
				"com.sun.ctmgx.moh.StateChangeNotification",
				"Sent when an state attribute changes its value.");

	// Return the Notifications
	return notifications;
    }


    public synchronized Vector getRecords(int nrRecords, int startRecord) 
					throws ArrayIndexOutOfBoundsException
    {
	Vector tmpVector = new Vector();

	// Copies records startRecord through startRecord + nrRecords - 1; for example, getRecords(2,
	// 3) returns records 3 and 4. elementAt throws ArrayIndexOutOfBoundsException once the range
	// passes the end, and a count of zero or less gives an empty Vector.
	for (int i=startRecord; i<(startRecord + nrRecords); i++) {
	    tmpVector.addElement(logRecords.elementAt(i));
	} 
	
	return tmpVector;
    }

    synchronized long getSequenceNumber() {
	// Post-increment, so the first call returns 0, then 1, and so on. The method is synchronized
	// so that two senders never get the same number.
	return seqNumber++;
    }

    public int getSize()
    {
	return logRecords.size();
    }


    /**
     * Records a notification received from the EFD and updates the
     * operational state when the log becomes full.
     *
     * @param note the received notification
     * 
     **/
    private synchronized void logIt(Notification note) {

	//Check whether hit maximum capacity
	if (getSize() < getCapacity()) {
	    // A note is appended only while there is room. Once the log is full this step is skipped,
	    // and the wrap branch below stores the new record instead.
	    logRecords.addElement(note);
	}

	// This is reached both when this note has just filled the log and when it arrived at a log
	// that was already full; the operational state tells the two cases apart.
	if (getSize() == getCapacity()) 
	{
	    if (OperationalState.ENABLED.equals(operStatus)) {
		// When the limit is first reached the note is already stored. HALT then stops further
		// notifications by removing the listener, while WRAP keeps the listener.
		operStatus = OperationalState.LOGFULL;
		if (LogFullAction.HALT.equals(logFullAction)) {
	    	    //Stop Queueing notifications
	    	    stop();
		}
		sendOperStateChangeNotification(OperationalState.ENABLED, OperationalState.LOGFULL);
	    } else if (OperationalState.LOGFULL.equals(operStatus)) {
		// Under WRAP each new note replaces the oldest, so the size stays equal to the capacity:
		// with capacity 3 holding a, b, c, note d leaves b, c, d. The size check skips this when
		// the capacity is zero.
		if (LogFullAction.WRAP.equals(logFullAction) && getSize() > 0) {
		    //Remove the first(oldest) element
		    logRecords.removeElementAt(0);
		    //And add the new notification
	    	    logRecords.addElement(note);
		}
	    }
	}
    }

    //////////////////////////////////////////////////////////////////////////
    // MBeanRegistration Implementation
    //////////////////////////////////////////////////////////////////////////
    public void postDeregister() {
    }

    public void postRegister(Boolean registrationDone) {
	// The creation notification is sent only after a successful registration, when name is already
	// set. It uses a fixed sequence number of 1 instead of the counter.
	if (registrationDone) {

            // Creation Notification
            sendNotification(new ObjectCreationNotification(
                                        "netract.moh.object.creation", 
                                        this, 
                                        name,
                                        1,
                                        "A FullLog instance created and registered",
                                        name, NetraCtDefs.OBJECT_NAME_NE));
	    debug.write(Debug.INFO_LEVEL, "Object Creation Notification sent for FullLog Creation");
	}
    }

    public void preDeregister() throws java.lang.Exception {
        // Throwing here makes the MBean server refuse every unregistration of this MBean.
        throw new JMRuntimeException("Remote deletion of instances of this MBean is not allowed.");
    }

    public ObjectName preRegister(MBeanServer server, ObjectName name) throws java.lang.Exception {
	// Keeps the name chosen at registration for use as the notification source and returns it
	// unchanged.
	this.server = server;
	this.name = name;
        return name;
    }

    //////////////////////////////////////////////////////////////////////////
    // Operational State Change Notification
    //////////////////////////////////////////////////////////////////////////
    private void sendOperStateChangeNotification(OperationalState oldVal, OperationalState newVal) {
	// Each operational state change takes the next sequence number and reports both the old and
	// the new value.
	sendNotification(new StateChangeNotification(
				"netract.moh.state.change",
				this, 
				name,
				getSequenceNumber(),
				"Operational State value has changed",
				"OperationalState",
				"OperationalState",
				oldVal, newVal));
    }
    

    //////////////////////////////////////////////////////////////////////////
    // Administrative State setter
    //////////////////////////////////////////////////////////////////////////
     public void setAdministrativeState(AdministrativeState value) throws IllegalArgumentException {
        if (value ==null){
             throw new IllegalArgumentException("Invalid AdministrativeState value.");
        }
        // A repeated value returns early, so the listener is not touched and no notification is
        // sent.
        if (adminStatus.equals(value)) {
            return;
        }

        // Record the old value to pass to the notification
        AdministrativeState retVal = adminStatus;

        adminStatus = value;
	if (AdministrativeState.UNLOCKED.equals(adminStatus)) {
	    // Unlocking registers the listener unless the log is full under HALT, where it stays off
	    // until space is freed. Locking removes it.
	    if (!(LogFullAction.HALT.equals(logFullAction) &&
			    OperationalState.LOGFULL.equals(operStatus))) {
		start();
	    }
	} else if (AdministrativeState.LOCKED.equals(adminStatus)) {
	    stop();
	}

        // Notify 
        sendNotification(new StateChangeNotification(
                                "netract.moh.state.change", 
                                this, 
                                name, 
                                getSequenceNumber(), 
				"Administrative State value has changed",
				"AdministrativeState",
				"AdministrativeState",
                                retVal, 
                                adminStatus)
                                );
    }


////////////////////////////
// Capacity Setter
///////////////////////
    public synchronized void setCapacity(int capacity) {

	//Reducing the capacity drops the records that no longer fit
	Vector tmpVector = new Vector(capacity);
	// The number of records kept is the smaller of the new capacity and the current size, taken
	// from the front, which holds the oldest records. With ten records, setCapacity(4) keeps
	// records 0 to 3 and makes the log full. With three records, setCapacity(10) keeps all three
	// and leaves room.
	int defCapacity = (capacity > getSize()) ? getSize() : capacity;
	for (int i=0; i<defCapacity; i++) {
	    tmpVector.addElement(logRecords.elementAt(i));
	}

	// The new Vector's capacity becomes the limit. A negative capacity makes the Vector
	// constructor throw IllegalArgumentException before anything changes.
	logRecords = tmpVector;

	//Update the OperationalState	
	if (capacity > defCapacity) {
	    // Room is left, so a full log becomes ENABLED again and a halted listener comes back if
	    // the log is unlocked.
	    if (OperationalState.LOGFULL.equals(operStatus)) {
		operStatus = OperationalState.ENABLED;
		if (LogFullAction.HALT.equals(logFullAction) &&
				AdministrativeState.UNLOCKED.equals(adminStatus)) 
		{
		    start();
		}
        	sendOperStateChangeNotification(OperationalState.LOGFULL, OperationalState.ENABLED);
	    }
	} else if (capacity == defCapacity) {
	    // defCapacity never exceeds capacity, so equality is the only other case: the log is now
	    // exactly full.
	    if (OperationalState.ENABLED.equals(operStatus)) {
		operStatus = OperationalState.LOGFULL;
		if (LogFullAction.HALT.equals(logFullAction) &&
				AdministrativeState.UNLOCKED.equals(adminStatus)) 
		{
		    stop();
		}
        	sendOperStateChangeNotification(OperationalState.ENABLED, OperationalState.LOGFULL);
	    }
	}
    }



////////////////////////////
// Filter setter
///////////////////////
    public void setFilter(NotificationFilter logFilter) throws IllegalArgumentException {
	if (logFilter == null) {
	    throw new IllegalArgumentException("No Null filter please");
	} 

	this.logFilter = logFilter;


	//Adminstate might be unlocked
	//So stop listening on the old filter
	//And start listening on the new filter
	if (AdministrativeState.UNLOCKED.equals(adminStatus)) {
	    // The filter applies only when the listener is registered, so while unlocked the listener
	    // is removed and registered again with the new filter. While locked, the next unlock picks
	    // the filter up.
	    stop();
	    start();
	}
	
     }


    
////////////////////////////
// LogFullAction setter
///////////////////////
    public synchronized void setLogFullAction(LogFullAction value) throws IllegalArgumentException {
        if (value == null)  {
           throw new IllegalArgumentException();
        }
	//If new value same as old; dont change anything 
	if (logFullAction.equals(value)) {
	return;
	}

        // Record the old value to pass to the notification
        LogFullAction retVal = logFullAction;

        logFullAction = value;
        // The attribute change notification is sent before the listener is adjusted below.
        sendNotification(new AttributeChangeNotification("netract.moh.attribute.change", 
						this, name, 
						getSequenceNumber(), 
						"Log Full Action has changed", 
						"LogFullAction", "LogFullAction", 
						retVal, logFullAction)
                                );
	
    if (LogFullAction.WRAP.equals(logFullAction)) {
	// A full log switched to WRAP must receive notifications again so it can overwrite old
	// records, so the listener is registered. A full log switched to HALT has its listener
	// removed.
	if (AdministrativeState.UNLOCKED.equals(adminStatus)) {
		//Purpose to RE-Enable if disabled
		if (OperationalState.LOGFULL.equals(operStatus)) {
		    start();
		}
	}
    } else if (LogFullAction.HALT.equals(logFullAction)) {
	if (AdministrativeState.UNLOCKED.equals(adminStatus)) {
		if (OperationalState.LOGFULL.equals(operStatus)) {
		    stop();
		}
	}
    }

    }


    private void start() {
	// The handback is null, and the current logFilter decides which EFD notifications reach the
	// listener.
	efd.addNotificationListener(efdListener, logFilter, null);
    }
    
    private void stop() {
	try {
	// Any exception from the removal is printed and swallowed, so callers such as
	// setAdministrativeState carry on with their state changes.
	efd.removeNotificationListener(efdListener);
	} catch (Exception ex) {ex.printStackTrace();}
    }
	

    /**
     * Forwards each notification that passes the filter to logIt. logIt synchronizes on the outer
     * FullLog, so log changes from the listener and from the synchronized management methods don't
     * interleave.
     */
    class EFDListener implements NotificationListener {
	public void handleNotification(Notification note, Object handback) {
		logIt(note);
	}
    }
}
