/*
 * Represents one interface row: the constructor fills the inherited attribute fields, and the row
 * derives its SNMP index and trap object OID from its ifIndex. When propertyChange receives an
 * operStatus change, it updates IfOperStatus, asks the owning InterfacesImpl group for this row's
 * variable bindings, and sends a linkUp or linkDown trap through that same group.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.SystemView;
import com.sun.jdmk.Enumerated;
import com.sun.jdmk.snmp.SnmpOidTableSupport;
import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.beans.PropertyChangeEvent;
import java.io.Serializable;
import java.util.Vector;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;

/**
 * Wrap around the actual Data Node.
 */
public class IfEntryImpl extends IfEntry implements Serializable {

    /**
     * Owning group; builds the variable bindings for traps and sends the traps.
     */
    InterfacesImpl group;
    Debug debug;
    /**
     * Used only to resolve the OID registered under the name ifIndex.
     */
    IF_MIBOidTable oidTable;

    /**
     * Attributes not passed in are set explicitly: MTU, last change and the other counters to 0,
     * admin status to up, and the physical address to six zero bytes in place of the four-byte
     * IfEntry default.
     */
    public IfEntryImpl( SnmpMib mib,
                        InterfacesImpl group,
                        int index,
                        String descr,
                        int type,
                        long speed,
			int opStatus,
                        long inUcastPkts,
                        long inNUcastPkts,
                        long outOctets,
                        long outUcastPkts,
                        long outNUcastPkts ) {

        // IfEntry's constructor ignores the MIB, so each field keeps its initializer default until
        // the assignments below replace it.
        super(mib);
        this.group = group;
        debug = new Debug();
        oidTable = new IF_MIBOidTable();
        IfIndex = new Integer (index);
        IfDescr = descr;
        IfType = new EnumIfType (type);
        IfSpeed = new Long(speed);
        IfInUcastPkts = new Long(inUcastPkts);
        IfInNUcastPkts = new Long(inNUcastPkts);
        IfOutOctets = new Long(outOctets);
        IfOutUcastPkts = new Long(outUcastPkts);
        IfOutNUcastPkts = new Long(outNUcastPkts);
        IfMtu = new Integer (0);
	IfOperStatus = new EnumIfOperStatus(opStatus);
        IfAdminStatus = new EnumIfAdminStatus ("up"); 
        Byte b = new Byte ((byte)0);
        Byte[] bArray = new Byte[]{b, b, b, b, b, b};
        IfLastChange = new Long(0);
	IfPhysAddress = bArray;
        IfInOctets = new Long(0);
        IfInDiscards = new Long(0);
        IfInErrors = new Long(0);
        IfInUnknownProtos = new Long(0);
        IfOutDiscards = new Long(0) ;
        IfOutErrors = new Long(0);
        IfOutQLen = new Long(0);
    }

    /**
     * Appends the single index component to an empty OID; an index with any other component count,
     * or a missing first component, ends as noSuchName.
     */
    protected SnmpOid buildOidFromIndex(SnmpIndex index)
        throws SnmpStatusException {
        SnmpOid oid        = new SnmpOid();

        if(index.getNbComponents() != 1) {
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }

        try {
            SnmpInt.appendToOid((SnmpOid) index.getComponents().elementAt(0), oid);
        }
        catch(ArrayIndexOutOfBoundsException e) {
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }

        return oid;
    }


    /**
     ** Builds a SnmpIndex from the values of the object 'table', following the
     ** specification of the INDEX clause in the MIB.
     **
     ** @param      table   The table from which the index is built.
     **
     ** @return             The index built for the conceptual row identified by the
     **                     object 'table'.
     **/
    public SnmpIndex buildSnmpIndex( IfEntryMBean table)
        throws SnmpStatusException
    {
        SnmpOid oids[] = new SnmpOid[1];

        // The index holds ifIndex alone, so a row with ifIndex 3 yields a one-component index 3.
        oids[0] = (new SnmpInt(table.getIfIndex().intValue())).toOid();
        SnmpIndex index = new SnmpIndex(oids);
        return index;
    }

    /**
     * Yields the ifIndex OID followed by this row's index, for example that OID plus ".3" for
     * ifIndex 3; if an SnmpStatusException is thrown, the stack trace is printed and the OID 0.0
     * is returned instead.
     */
    SnmpOid getTrapObject() {
	String tObject = "0.0";
	SnmpOid objectOid = null;
	try {
            String ifIndexVar = ((SnmpOidTableSupport)oidTable)
			      .resolveVarName("ifIndex").getOid();
	    objectOid = this.buildOidFromIndex(this.buildSnmpIndex(this));
	    tObject = new StringBuffer(String.valueOf(ifIndexVar))
			.append(".").append(objectOid.toString()).toString();
	} catch(SnmpStatusException sse) {
	    sse.printStackTrace();
	}
	return new SnmpOid(tObject);
    }

    public void propertyChange(PropertyChangeEvent evt) {
	String prop = evt.getPropertyName();

	debug.write(this, Debug.DEBUG_LEVEL,
	    "Inside propertyChange handler for property = " + prop);

	// Both values must be Integers, or the casts throw ClassCastException before the property name
	// is checked.
	int oldValue = ((Integer)evt.getOldValue()).intValue();
	int newValue = ((Integer)evt.getNewValue()).intValue();
	EnumIfOperStatus upEnum = new EnumIfOperStatus("up");
	EnumIfOperStatus downEnum = new EnumIfOperStatus("down");
	new EnumIfOperStatus("unknown");

	// Only a real change of operStatus acts, so a repeated report of the same status sends no
	// trap.
	if("operStatus".equals(prop) && (oldValue != newValue)) {
	    debug.write(this, Debug.INFO_LEVEL, "property=operStatus");
	    Vector vbs = new Vector();
	    // Any new value other than up, unknown included, is recorded as down.
	    if(newValue == ((Enumerated)upEnum).intValue()) {
		IfOperStatus = upEnum;
	    } else {
		IfOperStatus = downEnum;
	    }

	    try {
		// If the bindings cannot be built, the trap still goes out with the empty vector created
		// above.
		vbs = group.getVBList(this);
	    } catch(SnmpStatusException e) {
		((Throwable)e).printStackTrace();
	    }

            //send the trap
            if(newValue == ((Enumerated)upEnum).intValue()) {
		// Only exact up or down values send a trap; any other value changes the status above but
		// sends nothing.
		Byte[] tod = DateAndTime.getTimeInBytes();
		SnmpOid tObject = getTrapObject();
		LinkUpTrap luTrap = new LinkUpTrap(
		    SystemView.getSysIpAddress(),
		    tod,
		    tObject,
		    vbs,
		    new Integer(0));
		debug.write(this, Debug.INFO_LEVEL, "sending LinkUp trap");
		group.sendThisV2Trap(luTrap);
	    } else if(newValue == ((Enumerated)downEnum).intValue()) {
		Byte[] tod = DateAndTime.getTimeInBytes();
                SnmpOid tObject = getTrapObject();
                LinkDownTrap ldTrap = new LinkDownTrap(
                    SystemView.getSysIpAddress(),
                    tod,
                    tObject,
                    vbs,
                    new Integer(0));
		debug.write(this, Debug.INFO_LEVEL, "sending LinkDownTrap trap");
                group.sendThisV2Trap(ldTrap);
	    }
	}
    }
}
