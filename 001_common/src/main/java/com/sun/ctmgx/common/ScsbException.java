package com.sun.ctmgx.common;

/**
 * ScsbException generated when a internal JNI lookup failed
 * 
 */
public class ScsbException extends CtmgxException {

	/**
	 * Declared by the native init methods of ScsbInfo.
	 */
	ScsbException(String message) {
		super(message);
	}
}
