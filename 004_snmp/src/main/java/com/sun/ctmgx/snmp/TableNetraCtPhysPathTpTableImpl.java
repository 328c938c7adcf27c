/*
 * Concrete physical-path table adding only a constructor that passes the MIB upward.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

public class TableNetraCtPhysPathTpTableImpl
       extends TableNetraCtPhysPathTpTable 
       implements java.io.Serializable {

    public TableNetraCtPhysPathTpTableImpl(SnmpMib myMib) {
        super(myMib);
    }
}
