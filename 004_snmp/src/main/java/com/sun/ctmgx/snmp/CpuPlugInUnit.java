/*
 * Plug-in unit row for a CPU. It adds nothing to NetraCtPlugInUnitEntryImpl and, unlike
 * CoyotePlugInUnit, listens for no property changes.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.PlugInUnitIf;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

public class CpuPlugInUnit extends NetraCtPlugInUnitEntryImpl
    implements Serializable {


    public CpuPlugInUnit(SnmpMib myMib, NetraCtMIBObjectsImpl myGroup,
    PlugInUnitIf piui, int index) {
        super(myMib, myGroup, piui, index);
    }

}
