/*
 * Two-valued truth flag where 1 is true and 2 is false; the Enumerated base class checks and
 * converts values through the tables returned by the getters.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Enumerated type whose accepted values are exactly the pairs in the two tables, so new
 * EnumNetraCtForwardedIndeterminate("true") holds 1 (TruthValue).
 */
public class EnumNetraCtForwardedIndeterminate
    extends Enumerated
    implements Serializable
{

    static protected Hashtable intTable = new Hashtable();
    static protected Hashtable stringTable = new Hashtable();



    static {
    // There is no code 0: new EnumNetraCtForwardedIndeterminate(0) is not among the accepted
    // values, so false must be given as 2.
    intTable.put( new Integer(1) , "true" ) ;
    intTable.put( new Integer(2) , "false" ) ;

    stringTable.put( "true" , new Integer(1) ) ;
    stringTable.put( "false" , new Integer(2) ) ;
    }

    public EnumNetraCtForwardedIndeterminate() throws IllegalArgumentException {
        super();
    }

   public EnumNetraCtForwardedIndeterminate(int valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtForwardedIndeterminate(Integer valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtForwardedIndeterminate(String valueString)
        throws IllegalArgumentException {
        super(valueString);
    }

   /**
    * The base class calls these getters rather than reading fields, which is how it reaches this
    * class's own static tables.
    */
   protected Hashtable getIntTable()
    { return intTable; }

   protected Hashtable getStringTable()
    { return stringTable; }

}
