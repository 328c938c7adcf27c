/*
 * Defines the two legal values of a status as an Enumerated, with code 1 for "up" and code 2 for
 * "down". The static block fills both tables once, when the class loads. The Enumerated base class
 * then reads them through getIntTable and getStringTable to check and convert whatever the
 * constructors are given.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

public class EnumNetraCtTrapLogAdminStatus
    extends Enumerated
    implements Serializable
{

    /**
     * Maps each Integer code to its label. It must stay the exact inverse of stringTable, so that
     * a value built from a code and one built from its label agree.
     */
    static protected Hashtable intTable = new Hashtable();
    static protected Hashtable stringTable = new Hashtable();



    static {
    intTable.put( new Integer(2) , "down" ) ;

    intTable.put( new Integer(1) , "up" ) ;



    stringTable.put( "down" , new Integer(2) ) ;

    stringTable.put( "up" , new Integer(1) ) ;


    }

    /**
     * The default value is left to Enumerated, which works from the tables returned below.
     */
    public EnumNetraCtTrapLogAdminStatus() throws IllegalArgumentException {
        super();
    }

   public EnumNetraCtTrapLogAdminStatus(int valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtTrapLogAdminStatus(Integer valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtTrapLogAdminStatus(String valueString)
        throws IllegalArgumentException {
        super(valueString);
    }

   /**
    * Enumerated calls these overrides instead of reading the fields, so each subclass supplies its
    * own value set.
    */
   protected Hashtable getIntTable()
    { return intTable; }

   protected Hashtable getStringTable()
    { return stringTable; }

}
