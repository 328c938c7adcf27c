/*
 * Stand-in for the old SNMP management library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package javax.management.snmp;

/** An OCTET STRING value; as an index component, a length arc and one arc per octet. */
public class SnmpString extends SnmpValue {
    protected byte[] value;

    public SnmpString(String v) {
	value = v == null ? new byte[0] : v.getBytes();
    }

    public SnmpString(Byte[] v) {
	value = new byte[v == null ? 0 : v.length];
	for (int i = 0; i < value.length; i++)
	    value[i] = v[i].byteValue();
    }

    public byte[] byteValue() {
	return (byte[]) value.clone();
    }

    public SnmpOid toOid() {
	SnmpOid oid = new SnmpOid(value.length);
	for (int i = 0; i < value.length; i++)
	    oid.append(value[i] & 0xFF);
	return oid;
    }

    public String toString() {
	return new String(value);
    }
}
