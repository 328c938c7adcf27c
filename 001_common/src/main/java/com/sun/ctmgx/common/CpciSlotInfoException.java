package com.sun.ctmgx.common;

/**
 * This class represents exceptions from the CpciSlotInfo class
 *
 */
public class CpciSlotInfoException extends CtmgxException
{
    /**
     * Constructor.
     *
     */
	CpciSlotInfoException(String message)
	{
		// Only the message is passed on. No cause is attached.
		super(message);
	}
}
