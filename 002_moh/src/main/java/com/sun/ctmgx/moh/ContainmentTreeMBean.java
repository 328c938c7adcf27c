/*
 * Management interface of ContainmentTree that exposes only read queries; each lookup has an
 * overload keeping only results that are instances of a given class name.
 */
package com.sun.ctmgx.moh;

import java.util.Set;

import javax.management.ObjectName;

public interface ContainmentTreeMBean {

    public Set getAncestors(ObjectName name);

    public Set getAncestors(ObjectName objectName, String type);

    public Set getChildren(ObjectName parent);

    public Set getChildren(ObjectName parent, String type);

    public Set getDescendants(ObjectName root);

    public Set getDescendants(ObjectName objectName, String type);

    public ObjectName getParent(ObjectName child);

    public ObjectName getParent(ObjectName child, String type);

}
