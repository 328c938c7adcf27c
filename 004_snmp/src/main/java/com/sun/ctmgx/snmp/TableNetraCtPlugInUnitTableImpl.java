/*
 * Concrete plug-in unit table adding only a constructor that forwards the MIB.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

public class TableNetraCtPlugInUnitTableImpl
       extends TableNetraCtPlugInUnitTable 
       implements java.io.Serializable {

    public TableNetraCtPlugInUnitTableImpl(SnmpMib myMib) {
        super(myMib);
    }
}
