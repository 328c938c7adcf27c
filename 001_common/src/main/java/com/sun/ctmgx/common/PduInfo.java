/*
 * Empty type; Midplane passes a fresh instance to each Pdu.
 */
package com.sun.ctmgx.common;

public class PduInfo {
}
