/*
 * Names the port info after its driver instance, so instance 2 becomes "qfe2".
 */
package com.sun.ctmgx.common;

public class QfePortInfo extends EtherPortInfo {
	public QfePortInfo(int instance) {
		super("qfe", instance, "qfe"+instance); 
	}
}
