/*
 * Exception carrying a message string returned by getMessage.
 */
package com.sun.ctmgx.common;

public class CtmgxException 
   extends Exception
{
   String msg;

   public CtmgxException(String msg)
   {
      this.msg = msg;
   }

   public String
   getMessage()
   {
      return msg;
   }
}
