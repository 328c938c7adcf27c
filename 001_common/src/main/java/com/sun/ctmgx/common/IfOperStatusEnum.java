package com.sun.ctmgx.common;

/**
  * This class is an enumeration class for the operational status of the interface
*/
	
	public class IfOperStatusEnum { // begin class IfOperStatusEnum
		
		/**
		 * The values are not in declaration order. HmePort maps only UP (1) and DOWN (2).
		 */
		public final static int DORMANT				= 5;
		public final static int DOWN				= 2;
		public final static int LOWER_LAYER_DOWN	= 7;
		public final static int NOT_PRESENT			= 6;
		public final static int TESTING				= 3;
		public final static int UNKNOWN				= 4;
		public final static int UP					= 1;
		
	} // end class IfOperStatusEnum
