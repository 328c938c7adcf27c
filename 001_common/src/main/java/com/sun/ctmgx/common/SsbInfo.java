/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.sun.ctmgx.common;

public class SsbInfo {
  
}
