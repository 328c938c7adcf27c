package com.sun.ctmgx.moh;

import java.io.Serializable;

/**
 * An enumeration which lists allowed values describing the action to be taken when the log is full.
 */
public class LogFullAction implements Serializable
{
    private int value;
    private String strValue;
    
    /** The object acting as a proxy for this enumerated type. */
    public static final LogFullAction HALT = new LogFullAction(1,"halt"); 

    /** The object acting as a proxy for this enumerated type. */
    public static final LogFullAction WRAP = new LogFullAction(2,"wrap");
	
    /** Private constructor. */
    private LogFullAction(int value, String strValue)
    {
	this.value = value;
	this.strValue = strValue;
    }    
	    
    /**
     * Tests whether two log full types are the same.
     * @param obj the object to be tested for equality.
     * @return true if this object is equal to the obj argument, false otherwise.
     */
    public boolean equals(Object obj)
    {
	// Equality uses only the int value and ignores strValue. A deserialized copy of HALT is a
	// separate instance but still equals HALT, so compare with equals rather than ==.
	return ((obj instanceof LogFullAction) && (value == ((LogFullAction)obj).value));
    }

    /**
     * Implements the hashCode method.
     * @return the hash code for a log full action.
     */
    public int hashCode()
    {
	// Returning value keeps hashCode consistent with equals: HALT hashes to 1 and WRAP to 2.
	return value;
    }

    /**
     * Returns the value for this enumerated type. 
     * @return int the value for this enumerated type.
     */
    public int intValue() 
    {
	return value;
    }    
    /**
     * Returns the string representation of this object.
     * @return String the string representation of this object.
     */
    public String toString()
    {
	return strValue;
    }
}
