/*
 * Defines five trap log categories as an Enumerated, numbered 1 to 5: objectCreated,
 * objectDeleted, configChange, stateChange and alarm. The static block fills both lookup tables
 * once at class load. The Enumerated base class reads them through getIntTable and getStringTable.
 * FanFailAlarm and HighTempAlarm construct this type from the label "alarm", which resolves to
 * code 5.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

public class EnumNetraCtTrapLogType
    extends Enumerated
    implements Serializable
{

    /**
     * Maps each Integer code to its label. Its entries must match stringTable one for one, because
     * each direction of conversion uses only one of the two tables.
     */
    static protected Hashtable intTable = new Hashtable();
    static protected Hashtable stringTable = new Hashtable();



    static {
    intTable.put( new Integer(4) , "stateChange" ) ;

    intTable.put( new Integer(5) , "alarm" ) ;

    intTable.put( new Integer(3) , "configChange" ) ;

    intTable.put( new Integer(1) , "objectCreated" ) ;

    intTable.put( new Integer(2) , "objectDeleted" ) ;



    stringTable.put( "stateChange" , new Integer(4) ) ;

    stringTable.put( "alarm" , new Integer(5) ) ;

    stringTable.put( "configChange" , new Integer(3) ) ;

    stringTable.put( "objectCreated" , new Integer(1) ) ;

    stringTable.put( "objectDeleted" , new Integer(2) ) ;


    }

    public EnumNetraCtTrapLogType() throws IllegalArgumentException {
        super();
    }

   public EnumNetraCtTrapLogType(int valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtTrapLogType(Integer valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   /**
    * Builds a value from a label such as "alarm". The label must appear as a key in stringTable
    * exactly as written there, including case.
    */
   public EnumNetraCtTrapLogType(String valueString)
        throws IllegalArgumentException {
        super(valueString);
    }

   protected Hashtable getIntTable()
    { return intTable; }

   protected Hashtable getStringTable()
    { return stringTable; }

}
