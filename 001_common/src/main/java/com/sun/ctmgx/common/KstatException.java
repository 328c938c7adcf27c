package com.sun.ctmgx.common;

/**
  * Class Name: KstatException
  * Description: This class abstracts exceptions related to operation on
  * platform kstats.
 */

public class KstatException 
	extends CtmgxException { // begin class KstatException
		
/**
  * Class Constructor
  * @param s : String to explain the exception.
 */
    KstatException(String s) {   // begin construct1
        // The constructor is package-private, so only this package creates it. The message goes to
        // CtmgxException.
        super(s);
    }           // end construct1

} // end class KstatException
