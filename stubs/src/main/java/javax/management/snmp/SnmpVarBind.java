/*
 * Stand-in for the old SNMP management library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

/** A variable binding: an OID and a value, as received or to be sent. */
public class SnmpVarBind {
    public SnmpValue value;
    private SnmpOid oid = new SnmpOid();

    public SnmpVarBind() {
    }

    public SnmpVarBind(SnmpOid oid, SnmpValue value) {
	this.oid = oid.toOid();
	this.value = value;
    }

    public SnmpOid getOid() {
	return oid;
    }

    /** Prepends an arc to the OID. */
    public void insertInOid(int arc) {
	oid.insert(arc);
    }

    public void appendInOid(SnmpOid arcs) {
	SnmpOid.appendToOid(arcs, oid);
    }
}
