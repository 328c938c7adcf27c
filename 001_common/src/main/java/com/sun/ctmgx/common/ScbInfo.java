/*
 * Carries no state; Scb receives a new instance each time one is built.
 */
package com.sun.ctmgx.common;

public class ScbInfo {
	public ScbInfo() {
	}
}
