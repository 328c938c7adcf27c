package com.sun.ctmgx.common;

/** 
  * Class Name: MgmtDevInfo Exception 
  * Description: This class abstracts various error conditions that
  * might pop up in the course of interaction with platform subsystem.
 * */	
public class MgmtDevInfoException 
	extends CtmgxException { // begin class MgmtDevInfoException
		
/** 
  * Class Constructor
  * @param s : String to explain the exception.
 */	 
    MgmtDevInfoException(String s) {   // begin construct1
        // The constructor is package-private, so only classes in this package can raise it. The
        // message is kept by CtmgxException.
        super(s);
    }           // end construct1

} // end class MgmtDevInfoException
