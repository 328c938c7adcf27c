/*
 * Row status values 1 to 6 with their names, for the enumerated base class to validate and
 * convert; each instance holds one of the six codes.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Enumerated type whose accepted values are exactly the pairs in the two tables, so new
 * EnumNetraCtLoggedTrapRowStatus("active") holds 1 (RowStatus).
 */
public class EnumNetraCtLoggedTrapRowStatus
    extends Enumerated
    implements Serializable
{

    /**
     * Each enumerated class declares its own static pair of tables; getIntTable and getStringTable
     * below return them so the shared base code reaches the right set.
     */
    static protected Hashtable intTable = new Hashtable();
    static protected Hashtable stringTable = new Hashtable();



    static {
    intTable.put( new Integer(1) , "active" ) ;
    intTable.put( new Integer(2) , "notInService" ) ;
    intTable.put( new Integer(3) , "notReady" ) ;
    intTable.put( new Integer(4) , "createAndGo" ) ;
    intTable.put( new Integer(5) , "createAndWait" ) ;
    intTable.put( new Integer(6) , "destroy" ) ;

    // Adding a status means adding both a number-to-name put above and the matching name-to-number
    // put here.
    stringTable.put( "active" , new Integer(1) ) ;
    stringTable.put( "notInService" , new Integer(2) ) ;
    stringTable.put( "notReady" , new Integer(3) ) ;
    stringTable.put( "createAndGo" , new Integer(4) ) ;
    stringTable.put( "createAndWait" , new Integer(5) ) ;
    stringTable.put( "destroy" , new Integer(6) ) ;
    }

    public EnumNetraCtLoggedTrapRowStatus() throws IllegalArgumentException {
        super();
    }

   /**
    * An int such as 7 has no entry in intTable and is not accepted.
    */
   public EnumNetraCtLoggedTrapRowStatus(int valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtLoggedTrapRowStatus(Integer valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtLoggedTrapRowStatus(String valueString)
        throws IllegalArgumentException {
        super(valueString);
    }

   protected Hashtable getIntTable()
    { return intTable; }

   protected Hashtable getStringTable()
    { return stringTable; }

}
