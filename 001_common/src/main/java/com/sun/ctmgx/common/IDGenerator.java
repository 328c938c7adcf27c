package com.sun.ctmgx.common;

/**
  *	This class generates IDs for the various types of IDs required by
  *	the entities in the agent, like indices for entries in MIB tables.
  *
  *	Can be extended to generate IDs for various other entities.
*/


public class IDGenerator { // begin class IDGenerator
	
/** 
  * Constants denoting the various ID types.
*/
	public static final int EQUIPMENT		= 0;
	/**
	 * Each type indexes its own counter in id, so the values must stay below MAX_TYPES.
	 */
	public static final int EQUIPMENTHOLDER	= 1;
	public static final int PLUGINUNIT		= 2;
	public static final int PHYPATHTERMINATION = 3;
	public static final int IF		= 4;
	public static final int TRAP		= 5;

	/**
	 * Must not exceed the length of id, or getID's loop and indexing overrun it.
	 */
	public static final int MAX_TYPES = 6;

/**
  * Current IDs of various types, used for assigning the new IDs.
*/
	static int [] id = new int[MAX_TYPES];

/**
  * Initialize the IDs for the various ID types to 0.
*/
	static {
		
		// Counters start at 0 and are incremented before returning, so the first ID of each type
		// is 1.
		for (int i=0; i<MAX_TYPES; i++)
			id[i] = 0;
		
	} 
	
/**
  * Returns a new ID for the given entity type.
  *
  * @param entityType	-- The type of entity for which the new ID needs to be generated.
  *
  * @return 	-- The new ID if the entityType is correct, else -1.
*/
	public synchronized static int getID(int entityType) { // begin getID
		
		// A type outside 0 to 5 returns -1 and leaves every counter unchanged.
		switch(entityType) { // begin switch-1

		case EQUIPMENT:
		case EQUIPMENTHOLDER:
		case PLUGINUNIT:
		case PHYPATHTERMINATION:
			// The method is synchronized on the class, so concurrent callers never get the same
			// ID. Past Integer.MAX_VALUE the counter wraps to negative.
			id[entityType] += 1;
			return id[entityType];
		case IF:
			id[IF] += 1;
			return id[IF];
		case TRAP:
			id[TRAP] += 1;
			return id[TRAP];
		case MAX_TYPES:
		default:
			break;
			
		} // end switch-1
		
		return -1;
		
	} // end getID
	
/**
  * Convenience method for returning a new ID for the entity index.
  *
  * @return		-- The new id.
*/
	public synchronized static int getNewEntIndex() { // begin getNewEntIndex
		
		// Shares the EQUIPMENT counter with direct getID(EQUIPMENT) calls.
		return getID(EQUIPMENT);
		
	} // end getNewEntIndex
	
/**
  * Convenience method for returning a new ID for the interface index.
  *
  * @return		-- The new id.
*/
	public synchronized static int getNewIfIndex() { // begin getNewIfIndex
		
		return getID(IF);
		
	} // end getNewIfIndex
	
/**
  * Convenience method for returning a new ID for the trap index.
  *
  * @return		-- The new id.
*/
	public synchronized static int getNewTrapIndex() { // begin getNewTrapIndex
		
		return getID(TRAP);
		
	} // end getNewTrapIndex
	
	
} // end class IDGenerator
