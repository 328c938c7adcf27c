package com.sun.ctmgx.common;

/**
 * This class stores information about the operStatus
 * property change event and holds 2 values:
 * 
 * 1. The operStatus
 * 2. Specific problem string (if operStatus is not up,
 * as appropriate.)
 */

public class CoyotePropChangeEvent {

   String specificProbString;
   Integer value;

   /**
    * Both values are stored as given. Since equals is not overridden, two instances with the same
    * content still count as different.
    */
   public CoyotePropChangeEvent(Integer value, 
      String specificProbString) {
      this.value = value;
      this.specificProbString = specificProbString;
   }

   public String getSpecificProbString() {
      return specificProbString;
   }

   public Integer getValue() {
      return value;
   }
}
