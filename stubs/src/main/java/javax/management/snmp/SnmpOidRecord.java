/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

/** A MIB variable: its name, dotted OID and type code. */
public class SnmpOidRecord {
    private String name;
    private String oid;

    public SnmpOidRecord(String name, String oid, String type) {
	this.name = name;
	this.oid = oid;
    }

    public String getName() {
	return name;
    }

    public String getOid() {
	return oid;
    }
}
