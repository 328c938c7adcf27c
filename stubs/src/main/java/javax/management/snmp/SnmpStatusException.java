/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

/** An SNMP error, with its error-status code (RFC 1157 / RFC 3416 values). */
public class SnmpStatusException extends Exception {
    public static final int noSuchName = 2;
    public static final int badValue = 3;
    public static final int readOnly = 4;
    public static final int noAccess = 6;
    public static final int snmpRspNoSuchName = 2;
    public static final int snmpRspBadValue = 3;
    public static final int snmpRspReadOnly = 4;
    public static final int snmpRspNoAccess = 6;
    public static final int snmpRspWrongValue = 10;
    public static final int snmpRspInconsistentValue = 12;

    private int status;

    public SnmpStatusException(int status) {
	super("SNMP error status " + status);
	this.status = status;
    }

    /** A failure with no SNMP status of its own: genErr (5). */
    public SnmpStatusException(String reason) {
	super(reason);
	status = 5;
    }

    public int getStatus() {
	return status;
    }
}
