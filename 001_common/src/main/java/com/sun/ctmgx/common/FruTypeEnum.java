/*
 * Numbers the kinds of field-replaceable unit from 0 to 12 and pairs each number with a short
 * lowercase name. getName maps a number back to its name. Any value outside the table gets the
 * same name as UNKNOWN, so getName never returns null.
 */
package com.sun.ctmgx.common;

public class FruTypeEnum
{
   /**
    * The values run consecutively from SLOT at 0 to UNKNOWN at 12; Fan and FanSlot pass FAN, and
    * FreshChoice passes UNKNOWN.
    */
   public static final int SLOT        = 0;

   public static final int PDU         = 1;

   public static final int PS          = 2;

   public static final int DISK        = 3;

   public static final int FAN         = 4;

   public static final int ALARM       = 5;

   public static final int SCB         = 6;

   public static final int SSB         = 7;

   public static final int CFTM        = 8;

   public static final int CRTM        = 9;

   public static final int PRTM        = 10;

   public static final int MIDPLANE    = 11;

   public static final int UNKNOWN     = 12;

   /**
    * SLOT's name is "cpci", not "slot", so a name cannot be derived from its constant's
    * identifier.
    */
   public static final String SLOT_STR     = "cpci";
   public static final String PDU_STR      = "pdu";
   public static final String PS_STR       = "ps";
   public static final String DISK_STR     = "disk";
   public static final String FAN_STR      = "fan";
   public static final String ALARM_STR    = "alarm";
   public static final String SCB_STR      = "scb";
   public static final String SSB_STR      = "ssb";
   public static final String CFTM_STR     = "cftm";
   public static final String CRTM_STR     = "crtm";
   public static final String PRTM_STR     = "prtm";
   public static final String MIDPLANE_STR = "midplane";
   public static final String UNKNOWN_STR  = "unknown";

   /**
    * Returns the name of a specified constant.
    */
   public static String getName(int i)
   {
      // For example, getName(4) returns "fan", while getName(99) or getName(-1) falls to the
      // default and returns "unknown".
      switch (i) {

         case SLOT :
            return SLOT_STR;
         case PDU :
            return PDU_STR;
         case PS :
            return PS_STR;
         case DISK :
            return DISK_STR;
         case FAN :
            return FAN_STR;
         case ALARM :
            return ALARM_STR;
         case SCB :
            return SCB_STR;
         case SSB :
            return SSB_STR;
         case CFTM :
            return CFTM_STR;
         case CRTM :
            return CRTM_STR;
         case PRTM :
            return PRTM_STR;
         case MIDPLANE :
            return MIDPLANE_STR;
         default :
            return UNKNOWN_STR;

      }
   }
}
