package com.sun.ctmgx.moh;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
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

/**
 * Log that records the notifications an EFD delivers. A new notification replaces the stored
 * record whose key attribute values are all equal to its own. Otherwise it is added as a new
 * record until the capacity is reached, and LogFullAction decides what happens after that. Logging
 * happens only while efdListener is registered on the EFD, which start() and stop() add and
 * remove.
 */
public class LOL extends NotificationBroadcasterSupport implements LOLMBean, MBeanRegistration, Serializable {

    /**
     * Shared by every LOL that has no other filter set, so any type enabled on it applies to all
     * of them.
     */
    static NotificationFilter DEF_FILTER = new NotificationFilterSupport();
    private static final int DEF_LOG_CAPACITY = 100;

    static {
	// DEF_FILTER accepts every notification type starting with "netract.moh"

	((NotificationFilterSupport)DEF_FILTER).enableType("netract.moh");
    }

    MBeanServer server;
    ObjectName name;

    /**
     * A new log starts locked and has no listener. It can be unlocked only once at least one key
     * attribute is set.
     */
    AdministrativeState adminStatus = AdministrativeState.LOCKED;
    OperationalState    operStatus  = OperationalState.ENABLED;

    LogFullAction       logFullAction = LogFullAction.WRAP;
    NotificationFilter  logFilter     = null;
    /**
     * Attribute names without the "get" prefix. Two notifications whose getters return equal
     * values for every name are treated as the same record.
     */
    Set                 keyAttrList   = new HashSet();

    /**
     * The Vector's capacity is the log limit. Records are appended only while size is below it, or
     * right after one is removed, so the Vector never grows and capacity() keeps the configured
     * value.
     */
    private Vector      logRecords = new Vector(DEF_LOG_CAPACITY);
    private EFD         efd                     = null;
    private EFDListener efdListener             = new EFDListener();
    /**
     * Sequence numbers for the state and attribute change notifications of this log, starting at
     * 0.
     */
    private int         seqNumber               = 0;

    public LOL() {
	// Always throws, so the MBean server cannot create a LOL. Instances come only from the package
	// constructor, which takes an EFD.
	throw new JMRuntimeException("Remote creation of instances of this MBean is not allowed.");
    }

    LOL(EFD efd) {
	// efd must be non-null because start() and stop() call it directly.
	if (efd != null) {
	    this.efd = efd;
	} else {
	    throw new IllegalArgumentException("LOL Constructor: EFD can't be null");
	}

	// Set the default filter

	logFilter = DEF_FILTER;
    }

    /**
     * <DL>
     * <DT>mandatory parameters</DT>
     * <DD><B>attribute</B> defines the name of an attribute in a
     * notification described in <BR>interface "moh_pm_data" or
     * interface<BR>"alarm" or interface "state_change" or interface<BR>
     * "attribute_change"<BR>
     * </DL>
     * An entry in key_attr_list has either of the following formats:<BR>
     * <attribute><BR>
     * \<user-defined-tag>.<attribute><BR>
     * \<user-defined-tag>.\[<value>] The notation "\<" means that a left
     * curly bracket ({) will show up<BR>
     * in the attribute list. Similarly,<BR>
     * The notation "\>" means that a right curly bracket (}) will<BR>
     * show up<BR>
     * `\.' and `\\' are escape sequences for '.' and `\',respectively.<BR>
     * <attribute> is the attribute name of a managed resource. It should
     * NOT<BR>
     * include any dot (i.e., `.').It must not be a structure, but must not<BR>
     * be a multiple<BR>
     * entry if logging decomposition of multiple entry attributes.<BR>
     * <value> is the value of an attribute.<BR>
     */
    public synchronized void addAttribute(String attribute) throws IllegalArgumentException{
	if (attribute == null)
	    throw new IllegalArgumentException("Attribute can't be null");
	// MOH pm_data attribute ?

	if (isAttribute("com.sun.ctmgx.moh.MohNotification", attribute, false))  {
	    // A set, so adding an attribute already present changes nothing.
	    keyAttrList.add(attribute);
	    return;
	}

	// alarm attribute ?

	if ((logFilter instanceof AlarmNotificationFilter) && isAttribute("com.sun.ctmgx.moh.AlarmNotification", attribute, true)) {
	    keyAttrList.add(attribute);
	    return;
	}

	// state_change attribute ?

	if ((logFilter instanceof StateChangeNotificationFilter) && isAttribute("com.sun.ctmgx.moh.StateChangeNotification", attribute, true)) {
	    keyAttrList.add(attribute);
	    return;
	}

	// attribute_change attribute ?

	if ((logFilter instanceof AttributeChangeNotificationFilter) && isAttribute("com.sun.ctmgx.moh.AttributeChangeNotification", attribute, true)) {
	    keyAttrList.add(attribute);
	    return;
	} else
	    throw new IllegalArgumentException("Not a valid attribute");
    }

    /**
     * DeleteAllRecords deletes all the records.
     */

    public synchronized void deleteAllRecords() {
	logRecords.removeAllElements();
	// Clearing a full log makes room again. Under HALT the listener was removed when the log
	// filled, so it is added back, but only if the log is unlocked.
	if (OperationalState.LOGFULL.equals(operStatus)) {
	    operStatus = OperationalState.ENABLED;
	    if (LogFullAction.HALT.equals(logFullAction) && AdministrativeState.UNLOCKED.equals(adminStatus))
		start();
	    sendOperStateChangeNotification(OperationalState.LOGFULL, OperationalState.ENABLED);
	}
    }
    /**
     * deleteRecords deletes the number specified records
     *
     */
    public synchronized void deleteRecords(int number, int startIndex) throws ArrayIndexOutOfBoundsException {
	// Each removal shifts later records down, so this deletes a contiguous block: number 3 with
	// startIndex 2 removes what were records 2, 3 and 4. Running past the end throws and keeps the
	// removals already made. A number of 0 or less removes nothing.
	try {
	for (int i = 0; i < number; i++) {
	    logRecords.removeElementAt(startIndex);
	}
	} finally {
	if ((getSize() < getCapacity()) && OperationalState.LOGFULL.equals(operStatus)) {
	    operStatus = OperationalState.ENABLED;
	    if (LogFullAction.HALT.equals(logFullAction) && AdministrativeState.UNLOCKED.equals(adminStatus))
		start();
	    sendOperStateChangeNotification(OperationalState.LOGFULL, OperationalState.ENABLED);
	}
	}

    }

    /**
     * The 'getAdministrativeState' method returns the value of the attribute
     * AdministrativeState.
     */
    public AdministrativeState getAdministrativeState() {
	return adminStatus;
    }

    /**
     * getAllRecords returns all the records.
     */

    public Vector getAllRecords() {
	// Shallow copy: callers cannot change the log's size or order, but the record objects are
	// shared.
	return (Vector)logRecords.clone();
    }

    /**
     * The 'getCapacity' method returns the value of the attribute Capacity.
     */
    public synchronized int getCapacity() {
	return logRecords.capacity();
    }

    public NotificationFilter getFilter() {
	return logFilter;
    }

    /**
     * @see LOLMBean#getKeyAttributeList() getKeyAttributeList
     */
    public synchronized Set getKeyAttributeList() {
	return keyAttrList;
    }

    /**
     * The 'getLogFullAction' method returns the value of the attribute
     * LogFullAction.
     */
    public synchronized LogFullAction getLogFullAction() {
	return logFullAction;
    }

    /**
     * The 'getLogRecordTypes' method returns the value of the attribute
     * LogRecordTypes.
     */
    public Vector getLogRecordTypes() {
	// The default filter reports its enabled prefixes, which for the default is "netract.moh". The
	// two change filter classes map to their single type, and any other filter gives an empty
	// vector.
	if ( logFilter instanceof NotificationFilterSupport ) {
	    return ((NotificationFilterSupport)logFilter).getEnabledTypes();
	} else {
	    Vector  types = new Vector();
	    if (logFilter instanceof AttributeChangeNotificationFilter) {
		types.addElement("netract.moh.attribute.change");
	    } else if (logFilter instanceof StateChangeNotificationFilter) {
		types.addElement("netract.moh.state.change");
	    }
	    return types;
	}
    }

    public MBeanNotificationInfo[] getNotificationInfo() {
	MBeanNotificationInfo[] notifsInfo = new MBeanNotificationInfo[4];
	String[] notifType;

	notifType = new String[] {
	    "netract.moh.object.creation"
	};
	notifsInfo[0] = new MBeanNotificationInfo(notifType, "com.sun.ctmgx.moh.ObjectCreationNotification",
		"Sent when an object is created.");

	notifType = new String[] {
	    "netract.moh.object.deletion"
	};
	notifsInfo[1] = new MBeanNotificationInfo(notifType, "com.sun.ctmgx.moh.ObjectDeletionNotification",
		"Sent when an object is deleted.");

	notifType = new String[] {
	    "netract.moh.attribute.change"
	};
	notifsInfo[2] = new MBeanNotificationInfo(notifType, "com.sun.ctmgx.moh.AttributeChangeNotification",
		"Sent when an attribute changes its value.");
	notifType = new String[] {
	    "netract.moh.state.change"
	};
	notifsInfo[3] = new MBeanNotificationInfo(notifType, "com.sun.ctmgx.moh.StateChangeNotification",
		"Sent when an state attribute changes its value.");
	return notifsInfo;
    }

    /**
     * The 'getOperationalState' method returns the value of the attribute
     * OperationalState.
     */
    public OperationalState getOperationalState() {
	return operStatus;
    }

    /**
     * 'getRecords' returns selected records. It starts at startIndex and
     * returns number specified records.
     */

    public synchronized Vector getRecords(int number, int startIndex)  throws  ArrayIndexOutOfBoundsException{
	Vector records =  new Vector();

	// Returns records startIndex to startIndex+number-1. An index outside the log throws before
	// anything is returned, and a number of 0 or less gives an empty vector.
	for (int i = startIndex; i < startIndex+number; i++)
	    records.addElement(logRecords.elementAt(i));
	return records;
    }

    //=========================================================================
    // These methods deal the details of the MBean Object
    //=========================================================================

    /**
     * Provide unique sequence numbers
     */
    synchronized long getSequenceNumber() {
	// Post-increment, so the first call returns 0.
	return seqNumber++;
    }

    /**
     * Returns the number of records stored.
     */
    public int getSize() {
	return logRecords.size();
    }

    /**
     * This tries to match the notification in the logRecords based on the
     * keyList. It returns the index, where a match occurs.
     * When the attributes of the notifications match the attributes
     * specified in the 'keyList', no further search is carried out.
     * This search takes linear time O(n).
     */
    private int indexOf(Notification notif)
    throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
	boolean found=false;
	int i;
	Object notifValue, recordValue;
	String  prefix="get", dnValue;
	Iterator iterator;

	// found starts false, so with an empty key list no record ever matches and each notification
	// is handled as new.
	for ( i=0; i< getSize(); i++) {
	    Notification record = (Notification) logRecords.elementAt(i);

	    for (iterator=keyAttrList.iterator(); iterator.hasNext();) {
		String getMethodName = new StringBuffer(prefix).append(iterator.next()).toString();

		// Looked up outside the try. A notification without a getter for some key throws out of
		// indexOf, and logIt then drops it.
		Method notifGetter = notif.getClass().getMethod(getMethodName, null);
		try {
		    // A stored record without the getter simply does not match.
		    Method recordGetter = record.getClass().getMethod(getMethodName, null);

		    notifValue = notifGetter.invoke(notif, null);
		    recordValue = recordGetter.invoke(record, null);

		    // ObjectName values are compared by their "dn" key property when both have one,
		    // otherwise as whole names.
		    if (notifValue instanceof ObjectName) {
			dnValue = ((ObjectName) notifValue).getKeyProperty("dn");
			String recordDn = ((ObjectName) recordValue).getKeyProperty("dn");
			if ((dnValue != null) && (recordDn != null)) {
			    notifValue = dnValue;
			    recordValue = recordDn;
			}
		    }
		    // A null key value in the new notification throws here, so logIt drops it. The first
		    // unequal key ends the comparison with this record.
		    if ( notifValue.equals(recordValue) ) {
			found =  true;
		    } else {
			found = false;
			break;
		    }
		} catch (NoSuchMethodException noSuchMethodException) {
		    found = false;
		    break;
		}
	    }
	    if (found)
		return i;
	}
	// check all notif's key-attrs to see any invalid attribute
	// (exists in Mbean's key-attr, but missing in notif's property
	// list).

        if (i == 0) {
	    // Reached only when the log is empty. The getter check still rejects a notification that
	    // lacks a key attribute, as the loop above does for a non-empty log.
	    for (iterator=keyAttrList.iterator(); iterator.hasNext();) {
		String getMethodName = new StringBuffer(prefix).append(iterator.next()).toString();
		notif.getClass().getMethod(getMethodName, null);
	    }
	    return -1;
	}
	return -1;
    }

    /**
     * Is the attribute an attribute of the indicating-class. When only a
     * direct attribute is expected, only the methods declared by the class
     * itself are searched.
     */
    private static boolean isAttribute(String indicator, String attribute, boolean shouldBeDirectAttribute) {
	try {
	    // Look for a getter whose name is "get" followed by the attribute name

	    Method     meths[];
	    // Any failure, including a class that cannot be loaded, counts as not an attribute.
	    Class cls = Class.forName(indicator);

	    if ( shouldBeDirectAttribute )
		meths = cls.getDeclaredMethods();
	    else
		meths = cls.getMethods();

	    int i;
	    for (i=0; i<meths.length; i++) {
		String metName = meths[i].getName();
		// Exact match: "Foo" is accepted only when a getter named "getFoo" exists.
		if (metName.equals("get" + attribute)) {
		    break;
		}
	    }
	    if (i < meths.length)
		return true;
	    else
		return false;
	} catch (Exception e) {
	    return false;
	}
    }

    /**
     * Called for every notification the EFD passes through logFilter.
     */
    private synchronized void logIt(Notification notif) {
	int index = -1;
	try {
	    index = indexOf(notif);
	} catch (Exception e) {
	    // the notification doesn't provide all attributes of the keyList,
	    // hence no valid index; the notification is not logged.

	    return;
	}
	if (index > -1) {
	    // A match replaces the stored record in place, so records keep the position where their
	    // key first arrived.
	    logRecords.removeElementAt(index);
	    logRecords.insertElementAt(notif, index);
	} else {
	    // With capacity 100 and 99 records, the notification is appended and the log becomes full
	    // in the same call.
	    if (getSize() < getCapacity())
		logRecords.addElement(notif);
	    if (getSize() == getCapacity()) {
		if (OperationalState.ENABLED.equals(operStatus)) {
		    operStatus = OperationalState.LOGFULL;
		    // Stops whatever the administrative state is, while the paths that restart require
		    // unlocked.
		    if (LogFullAction.HALT.equals(logFullAction))
			stop();
		    sendOperStateChangeNotification(OperationalState.ENABLED, OperationalState.LOGFULL);
		} else if (OperationalState.LOGFULL.equals(operStatus) && LogFullAction.WRAP.equals(logFullAction) && getSize() > 0) {
		    // Only WRAP reaches this once full. The oldest record is dropped and the new one
		    // appended, so size stays equal to capacity. Under HALT the listener has already been
		    // removed.
		    logRecords.removeElementAt(0);
		    logRecords.addElement(notif);
		}
	    }
	}
    }

    public void postDeregister() {
    }

    public void postRegister(Boolean registrationDone) {
	// Creation is announced only when registration succeeded. name was set in preRegister.
	if ( !registrationDone.booleanValue() ) return;
	this.sendNotification(new ObjectCreationNotification("netract.moh.object.creation",this, name, 1L,
		"A LOL instance created and registered", name, NetraCtDefs.OBJECT_NAME_NE));
    }

    public void preDeregister() throws Exception {
	// Always throws, so the MBean server refuses to unregister a LOL.
	throw new JMRuntimeException("Remote deletion of instances of this MBean is not allowed.");

    }

    public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
	this.server = server;
	// Used as the source name in every notification this log sends.
	this.name   = name;
	return name;
    }
    /**
     * @see LOLMBean#removeAttribute(String) removeAttribute
     */
    public synchronized void removeAttribute(String attribute) throws IllegalArgumentException {
	if (!keyAttrList.contains(attribute))
	    throw new IllegalArgumentException("This attribute not in the list");

	keyAttrList.remove(attribute);
	// A log with no key attributes cannot stay unlocked, so removing the last one locks it and
	// removes the listener.
	if (keyAttrList.isEmpty()) {
	    setAdministrativeState(AdministrativeState.LOCKED);
	}
    }

    private void sendOperStateChangeNotification(OperationalState oldState, OperationalState newState) {

	this.sendNotification(new StateChangeNotification(
		"netract.moh.state.change",
		this,
		name,
		this.getSequenceNumber(),
		"Operational State value has changed",
		"OperationalState",
		"OperationalState",
		oldState,
		newState ));
    }

    public void setAdministrativeState(AdministrativeState status) throws IllegalArgumentException {
	if (status == null) {
	    throw new IllegalArgumentException("null value not allowed");
	}

	// We are doing nothing in MBean if the new value is equal to the old one
	if ( !adminStatus.equals(status) ) {

	    AdministrativeState oldAdminStatus = adminStatus;
	    adminStatus = status;

	    /*
	     * Unlocked -> start the logging.
	     * Locked   -> stop the logging.
	     */
	    if (AdministrativeState.UNLOCKED.equals(adminStatus)) {
		// Unlocking with no key attributes is ignored: the old state is restored and no
		// notification is sent.
		if (keyAttrList.isEmpty()) {
		    adminStatus = oldAdminStatus;
		    return;
		}
		if (!(LogFullAction.HALT.equals(logFullAction) && OperationalState.LOGFULL.equals(operStatus)))
		    start();
	    } else if (AdministrativeState.LOCKED.equals(adminStatus)) {
		stop();
	    }
	    // Sent only when the state really changed.
	    sendNotification(new StateChangeNotification(
		    "netract.moh.state.change",
		    this,
		    name,
		    this.getSequenceNumber(),
		    "Administrative State value has changed",
		    "AdministrativeState",
		    "AdministrativeState",
		    oldAdminStatus,
		    adminStatus ));
	}
    }

    /**
     * Reset the capacity and make the resets accordingly.
     */

    public synchronized void setCapacity(int newValue) {
	// new Vector throws IllegalArgumentException for a negative value before the log is touched.
	Vector v = new Vector(newValue);
	// Keeps the oldest m records and drops the rest. With 10 records, newValue 4 keeps records 0
	// to 3, so m is 4 and the log becomes full. newValue 20 keeps all 10, and a full log becomes
	// enabled.
	int m= (newValue>getSize())?getSize():newValue;
	for (int i=0; i<m; i++)  {
	    v.addElement(logRecords.elementAt(i));
	}
	logRecords = v;
	if (newValue > m && OperationalState.LOGFULL.equals(operStatus)) {
	    operStatus = OperationalState.ENABLED;
	    if (LogFullAction.HALT.equals(logFullAction) && AdministrativeState.UNLOCKED.equals(adminStatus))
		start();
	    sendOperStateChangeNotification(OperationalState.LOGFULL, OperationalState.ENABLED);
	} else if (newValue == m && operStatus == OperationalState.ENABLED) {
	    operStatus = OperationalState.LOGFULL;
	    if (LogFullAction.HALT.equals(logFullAction) && AdministrativeState.UNLOCKED.equals(adminStatus))
		stop();
	    sendOperStateChangeNotification(OperationalState.ENABLED, OperationalState.LOGFULL);

	}
    }

    /**
     * Set's the filter and starts the logger with the filters.
     */

    public void setFilter(NotificationFilter  logFilter)  throws IllegalArgumentException  {
	if (logFilter == null)
	    throw new IllegalArgumentException("No Null filter.");
	this.logFilter = logFilter;
	/*
	 * When unlocked, re-register the listener so the new filter is used.
	 */

	if (AdministrativeState.UNLOCKED.equals(adminStatus)) {
	    // Stop before start so the listener is not registered twice. While the log is locked, the
	    // new filter takes effect at the next start.
	    stop();
	    start();
	}
    }

    /**
     * @see LOLMBean#setKeyAttributeList(Set) setKeyAttributeList
     */
    public synchronized void setKeyAttributeList(Set keyAttributeList) {
	if (keyAttributeList == null)
	    throw new IllegalArgumentException("Key Attribute List can't be null");
	// Stores the caller's set itself, so later changes to that set change the keys.
	keyAttrList = keyAttributeList;
	if (keyAttrList.isEmpty()) {
	    setAdministrativeState(AdministrativeState.LOCKED);
	}
    }

    /**
     * Expects the Wrap/Halt value.
     *
     * Sends out  Notification on successful completion.
     */

    public synchronized void setLogFullAction(LogFullAction newValue) throws IllegalArgumentException {
	if (newValue == null)
	    throw new IllegalArgumentException("null value not allowed");

	// We are doing nothing in MBean if the new value is equal to the old one
	if ( newValue.equals(logFullAction) ) return;

	LogFullAction oldLogFullAction = logFullAction;
	logFullAction = newValue;

	// The change is announced before the listener is added or removed.
	this.sendNotification(
		new AttributeChangeNotification(
		"netract.moh.attribute.change",
		this,
		name,
		this.getSequenceNumber(),
		"Log Full Action has changed",
		"LogFullAction",
		"LogFullAction",
		oldLogFullAction,
		logFullAction ));

	/*
	 * Wrap -> start
	 * Halt -> stop
	 */
	if (LogFullAction.WRAP.equals(logFullAction)) {
	    // Switching to WRAP while full adds back the listener that HALT removed. Switching to HALT
	    // while full removes it.
	    if (AdministrativeState.UNLOCKED.equals(adminStatus)  && OperationalState.LOGFULL.equals(operStatus))
		start();
	} else if (LogFullAction.HALT.equals(logFullAction)) {
	    if (AdministrativeState.UNLOCKED.equals(adminStatus) && OperationalState.LOGFULL.equals(operStatus))
		stop();
	}
    }

    private void start() {
	efd.addNotificationListener(efdListener, logFilter, null);
    }

    private void stop(){
	try {
	    // Exceptions are only printed, so stop() does not throw when no listener is registered.
	    efd.removeNotificationListener(efdListener);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }


    /**
     * Passes every notification delivered by the EFD to logIt, which is synchronized with the
     * other record operations.
     */
    class EFDListener implements NotificationListener {
	public void handleNotification(Notification notif, Object data) {
	    logIt(notif);
	}
    }
}
