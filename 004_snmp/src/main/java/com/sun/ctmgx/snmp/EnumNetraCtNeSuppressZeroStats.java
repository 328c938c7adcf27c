/*
 * A truth value taking 1 for true and 2 for false; the Enumerated base class validates and
 * converts using the tables this class returns from its getters.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Enumerated type whose accepted values are exactly the pairs in the two tables, so new
 * EnumNetraCtNeSuppressZeroStats("true") holds 1 (TruthValue).
 */
public class EnumNetraCtNeSuppressZeroStats
    extends Enumerated
    implements Serializable
{

    static protected Hashtable intTable = new Hashtable();
    static protected Hashtable stringTable = new Hashtable();



    static {
    // The two tables are inverses of each other: 1 maps to "true" here and "true" maps back to 1
    // below.
    intTable.put( new Integer(1) , "true" ) ;
    intTable.put( new Integer(2) , "false" ) ;

    stringTable.put( "true" , new Integer(1) ) ;
    stringTable.put( "false" , new Integer(2) ) ;
    }

    public EnumNetraCtNeSuppressZeroStats() throws IllegalArgumentException {
        super();
    }

   /**
    * The int and Integer forms accept the same codes, 1 or 2.
    */
   public EnumNetraCtNeSuppressZeroStats(int valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtNeSuppressZeroStats(Integer valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtNeSuppressZeroStats(String valueString)
        throws IllegalArgumentException {
        super(valueString);
    }

   protected Hashtable getIntTable()
    { return intTable; }

   protected Hashtable getStringTable()
    { return stringTable; }

}
