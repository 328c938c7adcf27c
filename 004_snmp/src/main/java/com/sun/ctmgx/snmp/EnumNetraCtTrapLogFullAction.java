/*
 * Defines the two legal values of a full-log action as an Enumerated, with code 1 for "halt" and
 * code 2 for "wrap". The static block fills both tables at class load. The Enumerated base class
 * reads them through getIntTable and getStringTable to validate and convert constructor arguments.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

public class EnumNetraCtTrapLogFullAction
    extends Enumerated
    implements Serializable
{

    /**
     * Maps each Integer code to its label. It must mirror stringTable entry for entry, or lookups
     * by code and by label would diverge.
     */
    static protected Hashtable intTable = new Hashtable();
    static protected Hashtable stringTable = new Hashtable();



    static {
    intTable.put( new Integer(2) , "wrap" ) ;

    intTable.put( new Integer(1) , "halt" ) ;



    stringTable.put( "wrap" , new Integer(2) ) ;

    stringTable.put( "halt" , new Integer(1) ) ;


    }

    public EnumNetraCtTrapLogFullAction() throws IllegalArgumentException {
        super();
    }

   /**
    * The int, Integer and String constructors all defer to Enumerated, which checks the argument
    * against these tables.
    */
   public EnumNetraCtTrapLogFullAction(int valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtTrapLogFullAction(Integer valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtTrapLogFullAction(String valueString)
        throws IllegalArgumentException {
        super(valueString);
    }

   protected Hashtable getIntTable()
    { return intTable; }

   protected Hashtable getStringTable()
    { return stringTable; }

}
