/*
 * Defines three legal operational states as an Enumerated: 1 "up", 2 "down" and 3 "logFull". The
 * static block fills both tables when the class loads. The Enumerated base class uses them,
 * through getIntTable and getStringTable, to accept or reject codes and labels passed to the
 * constructors.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

public class EnumNetraCtTrapLogOperStatus
    extends Enumerated
    implements Serializable
{

    /**
     * Maps each Integer code to its label. Adding a state means adding a matching pair here and in
     * stringTable.
     */
    static protected Hashtable intTable = new Hashtable();
    static protected Hashtable stringTable = new Hashtable();



    static {
    intTable.put( new Integer(2) , "down" ) ;

    intTable.put( new Integer(3) , "logFull" ) ;

    intTable.put( new Integer(1) , "up" ) ;



    stringTable.put( "down" , new Integer(2) ) ;

    stringTable.put( "logFull" , new Integer(3) ) ;

    stringTable.put( "up" , new Integer(1) ) ;


    }

    public EnumNetraCtTrapLogOperStatus() throws IllegalArgumentException {
        super();
    }

   /**
    * The numeric constructors and the String constructor resolve through the same two tables, so
    * new EnumNetraCtTrapLogOperStatus(3) and new EnumNetraCtTrapLogOperStatus("logFull") describe
    * the same value.
    */
   public EnumNetraCtTrapLogOperStatus(int valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtTrapLogOperStatus(Integer valueIndex)
        throws IllegalArgumentException {
        super(valueIndex);
    }

   public EnumNetraCtTrapLogOperStatus(String valueString)
        throws IllegalArgumentException {
        super(valueString);
    }

   protected Hashtable getIntTable()
    { return intTable; }

   protected Hashtable getStringTable()
    { return stringTable; }

}
