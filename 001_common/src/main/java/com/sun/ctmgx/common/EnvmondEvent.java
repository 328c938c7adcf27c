/*
 * Event whose id is just its source object; EnvmondMonitor passes a new empty Object as that
 * source.
 */
package com.sun.ctmgx.common;

import java.util.EventObject;

public class EnvmondEvent extends EventObject {
    private Object id;

    public EnvmondEvent(Object sourceObject) {
	super(sourceObject);
	this.id = sourceObject;
    }

    public Object getId() {
	return id;
    }
}
