/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk.snmp.agent;

import java.util.Iterator;
import java.util.TreeMap;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanNotificationInfo;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

/**
 * A MIB table. Its rows are kept in index order; the entry arc is nodeId, so a
 * cell is nodeId.column.index below the table. The subclass binds a row to its
 * entry node in the *ValueOfEntry and getNextVarEntry methods.
 */
public abstract class SnmpMibTable extends SnmpMibNode
    implements NotificationBroadcaster, SnmpMibTableMBean {
    protected int nodeId = 1;
    protected SnmpMib theMib;

    /** Encoded index (SnmpOid) to {SnmpIndex, entry}, in OID order. */
    private TreeMap rows = new TreeMap();
    private transient NotificationBroadcasterSupport broadcaster = new NotificationBroadcasterSupport();
    private long sequence;

    public SnmpMibTable(SnmpMib mib) {
	theMib = mib;
    }

    protected abstract SnmpValue getValueOfEntry(SnmpIndex index, long var) throws SnmpStatusException;

    public abstract SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex index, long var) throws SnmpStatusException;

    public abstract void checkValueOfEntry(SnmpValue value, Object entry, long var) throws SnmpStatusException;

    /** For an existing row: the first column after var with its value, as nodeId.column.index. */
    protected abstract SnmpVarBind getNextVarEntry(SnmpIndex index, long var) throws SnmpStatusException;

    protected abstract SnmpOid buildOidFromIndex(SnmpIndex index) throws SnmpStatusException;

    public abstract SnmpIndex buildSnmpIndex(long[] oid, int start) throws SnmpStatusException;

    public synchronized void addEntry(SnmpIndex index, Object entry) throws SnmpStatusException {
	SnmpOid key = buildOidFromIndex(index);
	if (rows.containsKey(key))
	    throw new SnmpStatusException("row " + key + " already exists");
	rows.put(key, new Object[] { index, entry });
	send(SnmpTableEntryNotification.SNMP_ENTRY_ADDED, entry);
    }

    /** Removes the row holding this very entry, then tells the listeners (in this thread). */
    public void removeEntry(Object entry) {
	boolean found = false;
	synchronized (this) {
	    for (Iterator i = rows.values().iterator(); i.hasNext() && !found;)
		if (((Object[]) i.next())[1] == entry) {
		    i.remove();
		    found = true;
		}
	}
	if (found)
	    send(SnmpTableEntryNotification.SNMP_ENTRY_REMOVED, entry);
    }

    /** The row's entry; noSuchName if there is no such row. */
    public synchronized Object getEntry(SnmpIndex index) throws SnmpStatusException {
	Object[] row = (Object[]) rows.get(buildOidFromIndex(index));
	if (row == null)
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	return row[1];
    }

    synchronized boolean hasEntry(SnmpIndex index) throws SnmpStatusException {
	return rows.containsKey(buildOidFromIndex(index));
    }

    /** The entries, in index order. */
    public synchronized Object[] getBasicEntries() {
	Object[] r = new Object[rows.size()];
	int n = 0;
	for (Iterator i = rows.values().iterator(); i.hasNext();)
	    r[n++] = ((Object[]) i.next())[1];
	return r;
    }

    public synchronized int getSize() {
	return rows.size();
    }

    /** The index of the cell oid[pos..] (entry arc, column, index); noSuchName if it names none. */
    SnmpIndex indexOf(long[] oid, int pos) throws SnmpStatusException {
	if (oid.length < pos + 3 || oid[pos] != nodeId)
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	SnmpIndex index = buildSnmpIndex(oid, pos + 2);
	if (buildOidFromIndex(index).longValue().length != oid.length - pos - 2)
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	return index;
    }

    public SnmpValue get(long[] oid, int pos) throws SnmpStatusException {
	return getValueOfEntry(indexOf(oid, pos), oid[pos + 1]);
    }

    public void check(SnmpValue value, long[] oid, int pos) throws SnmpStatusException {
	checkValueOfEntry(value, getEntry(indexOf(oid, pos)), oid[pos + 1]);
    }

    public SnmpValue set(SnmpValue value, long[] oid, int pos) throws SnmpStatusException {
	return setValueOfEntry(value, indexOf(oid, pos), oid[pos + 1]);
    }

    /**
     * The cell after oid[pos..], column by column and in each column row by row,
     * as nodeId.column.index; noSuchName past the last cell.
     */
    public synchronized SnmpVarBind getNext(long[] oid, int pos) throws SnmpStatusException {
	long col = 0;
	SnmpOid after = new SnmpOid();
	if (oid.length > pos && oid[pos] > nodeId)
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	if (oid.length > pos + 1 && oid[pos] == nodeId) {
	    col = oid[pos + 1];
	    long[] rest = new long[oid.length - pos - 2];
	    System.arraycopy(oid, pos + 2, rest, 0, rest.length);
	    after = new SnmpOid(rest);
	}
	while (true) {
	    // the next row that has column col
	    if (col > 0) {
		for (Iterator i = rows.tailMap(after, false).values().iterator(); i.hasNext();) {
		    SnmpVarBind vb;
		    try {
			vb = getNextVarEntry((SnmpIndex) ((Object[]) i.next())[0], col - 1);
		    } catch (SnmpStatusException x) {
			continue;
		    }
		    if (vb.getOid().longValue()[1] == col)
			return vb;
		    break;
		}
	    }
	    // else the first column after col that a row answers, from the first row
	    SnmpVarBind first = null;
	    for (Iterator i = rows.values().iterator(); i.hasNext() && first == null;) {
		try {
		    first = getNextVarEntry((SnmpIndex) ((Object[]) i.next())[0], col);
		} catch (SnmpStatusException x) {
		}
	    }
	    if (first == null)
		throw new SnmpStatusException(SnmpStatusException.noSuchName);
	    col = first.getOid().longValue()[1];
	    after = new SnmpOid();
	}
    }

    private void send(String type, Object entry) {
	long seq;
	synchronized (this) {
	    seq = ++sequence;
	}
	broadcaster.sendNotification(new SnmpTableEntryNotification(type, this, seq, entry));
    }

    public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback) {
	broadcaster.addNotificationListener(listener, filter, handback);
    }

    public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException {
	broadcaster.removeNotificationListener(listener);
    }

    public MBeanNotificationInfo[] getNotificationInfo() {
	return new MBeanNotificationInfo[] {
	    new MBeanNotificationInfo(new String[] { SnmpTableEntryNotification.SNMP_ENTRY_ADDED,
						     SnmpTableEntryNotification.SNMP_ENTRY_REMOVED },
				      SnmpTableEntryNotification.class.getName(), "A row was added or removed.")
	};
    }
}
