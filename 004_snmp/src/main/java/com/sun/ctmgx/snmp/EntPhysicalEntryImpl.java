/*
 * Entity-physical row whose name, parent position, class, description, container and index all
 * come from the constructor and replace the base defaults. The vendor type keeps the inherited
 * value.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

public class EntPhysicalEntryImpl extends EntPhysicalEntry
    implements Serializable {
            
    public EntPhysicalEntryImpl(SnmpMib myMib, String name,
        Integer parentRelPos, EnumEntPhysicalClass entPhysicalClass,
        String descr, Integer containedIn, Integer index) {

        super(myMib);

        this.EntPhysicalName = name;
        this.EntPhysicalParentRelPos = parentRelPos;
        this.EntPhysicalClass = entPhysicalClass;
        this.EntPhysicalDescr = descr;
        this.EntPhysicalContainedIn = containedIn;
        this.EntPhysicalIndex = index;
    }

}
