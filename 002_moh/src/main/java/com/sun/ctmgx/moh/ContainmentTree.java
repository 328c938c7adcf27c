/*
 * Builds and queries a tree of MBeans on a JMX RelationService, where each relation links one
 * "container" MBean to one or more "contained" MBeans. preRegister must run first: it stores the
 * MBean server used for type checks and creates the eight relation types. Package code then adds
 * and removes relations through createMohRelation and removeMohRelation. Parent lookups drive
 * getAncestors, child lookups drive getDescendants, and each typed overload filters the untyped
 * result with isInstanceOf.
 */
package com.sun.ctmgx.moh;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.JMRuntimeException;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.relation.RelationService;
import javax.management.relation.Role;
import javax.management.relation.RoleInfo;
import javax.management.relation.RoleList;

public class ContainmentTree implements ContainmentTreeMBean,
MBeanRegistration, Serializable  {

    /**
    * The containment tree constructor.
    */
    ContainmentTree(RelationService relationService) {
        rs = relationService;
    }

    /**
    * Do not allow instances of this Bean to be created remotely.
    */
    public ContainmentTree() {
        // Remote creation through this public constructor always fails, so every working instance
        // comes from the package-private constructor.
        throw new JMRuntimeException("Remote creation of instances of this MBean is not allowed.");
    }

    /**
    * Create a containment relationship.
    */
    String createMohRelation(String relationTypeName, ObjectName container, ObjectName[] contained) {
        // Relation names have the form type_id, for example "NE-Equipment_0" for the first
        // relation made by any instance, because the counter is static.
        String relationName = null;
        try {
            ArrayList list = new ArrayList();
            list.add(container);
            Role r = new Role("container", list);
            ArrayList list2 = new ArrayList();
            // An empty array gives an empty contained role, which the role's minimum degree of 1
            // rejects; the exception is printed and swallowed.
            for (int i = 0; i < contained.length; i++)
                list2.add(contained[i]);
            Role r2 = new Role("contained", list2);
            RoleList roles = new RoleList();
            roles.add(r);
            roles.add(r2);
            relationName = new StringBuffer().append(relationTypeName).append("_").
                           append(getRelationId()).toString();
            rs.createRelation(relationName, relationTypeName, roles);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return relationName;
    }

    /**
    * Create a containment relationship type.
    */
    void createMohRelationType(String container, String contained, String relationTypeName) {
        try {
            RoleInfo r1 = new RoleInfo("container", container, true, true, 1, 1, null);
            // A maximum degree of -1 means no upper bound, so a container holds one or more
            // contained MBeans.
            RoleInfo r2 = new RoleInfo("contained", contained, true, true, 1, -1, null);
            // Failures, such as a type name already in use, are printed and ignored, so
            // preRegister continues.
            rs.createRelationType(relationTypeName, new RoleInfo[] { r1, r2 });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The class names limit which MBeans each role accepts, so only these eight
     * container/contained pairings can form relations.
     */
    void createMohRelationTypes() {
        // Create relation types between MoH objects.
        createMohRelationType("com.sun.ctmgx.moh.NE",
        "com.sun.ctmgx.moh.Equipment", "NE-Equipment");
        createMohRelationType("com.sun.ctmgx.moh.Equipment",
        "com.sun.ctmgx.moh.Equipment", "Equipment-Equipment");
        createMohRelationType("com.sun.ctmgx.moh.Equipment",
        "com.sun.ctmgx.moh.EquipmentHolder", "Equipment-EquipmentHolder");
        createMohRelationType("com.sun.ctmgx.moh.EquipmentHolder",
        "com.sun.ctmgx.moh.PlugInUnit", "EquipmentHolder-PlugInUnit");
        createMohRelationType("com.sun.ctmgx.moh.PlugInUnit",
        "com.sun.ctmgx.moh.Equipment", "PlugInUnit-Equipment");
        createMohRelationType("com.sun.ctmgx.moh.PlugInUnit",
        "com.sun.ctmgx.moh.EquipmentHolder", "PlugInUnit-EquipmentHolder");
        createMohRelationType("com.sun.ctmgx.moh.PlugInUnit",
        "com.sun.ctmgx.moh.TerminationPoint", "PlugInUnit-TerminationPoint");
        createMohRelationType("com.sun.ctmgx.moh.NE",
        "com.sun.ctmgx.moh.Software", "NE-Software");
    }

    /**
    * Return the ancestors of an ObjectName.
    */
    public Set getAncestors(ObjectName name) {
        // Climbs one parent at a time until getParent returns null, and the starting name itself
        // is left out. Example: a PlugInUnit in an EquipmentHolder in Equipment under an NE yields
        // the holder, the Equipment and the NE.
        ObjectName ancestor = getParent(name);
        Set ancestors = new HashSet();
        while (ancestor != null) {
            ancestors.add(ancestor);
            ancestor = getParent(ancestor);
        }
        return ancestors;
    }

    /**
    * Get the ancestors of an objectName of a specific type.
    */
    public Set getAncestors(ObjectName objectName, String type) {
        ObjectName descendant = null;
        Set ancestors = new HashSet();
        Set descendants = getAncestors(objectName);
        for  (Iterator iter = descendants.iterator(); iter.hasNext();) {
            descendant = (ObjectName) iter.next();
            // An exception from isInstanceOf, such as for an unregistered name or a null server
            // before registration, drops that name instead of failing the query.
            try {
                if (server.isInstanceOf(descendant, type) == true)
                    ancestors.add(descendant);
            } catch (Exception e) {}
        }
        return ancestors;
    }

    /**
    * Get the children of a parent.
    */
    public Set getChildren(ObjectName parent) {
        // Keys are the MBeans that share a relation in which parent plays "container"; the
        // relation ids in the values aren't used.
        Map map = rs.findAssociatedMBeans(parent, null, "container");
        Set children = new HashSet();
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
            ObjectName child = (ObjectName) iter.next();
            children.add(child);
        }
        return children;
    }

    /**
    * Get only the children of a parent of a particular type.
    */
    public Set getChildren(ObjectName parent, String type) {
        ObjectName child = null;
        Set children = new HashSet();
        Set descendants = getChildren(parent);
        for  (Iterator iter = descendants.iterator(); iter.hasNext();) {
            child = (ObjectName) iter.next();
            try {
                if (server.isInstanceOf(child, type) == true)
                    children.add(child);
            } catch (Exception e) {}
        }
        return children;
    }

    /**
    * Return all the descendants of an ObjectName
    */
    public Set getDescendants(ObjectName root) {
        // Breadth-first: each pass adds the current level to the result, then gathers every child
        // of that level as the next level, and the loop stops at an empty level. Example: an NE
        // with two Equipment, one of which holds an EquipmentHolder, runs the loop twice and
        // returns three names.
        Set allDescendants = new HashSet();
        Set descendants = new HashSet();
        Set children = new HashSet();
        descendants = getChildren(root);
        while (!descendants.isEmpty()) {
            allDescendants.addAll(descendants);
            for (Iterator iter = descendants.iterator(); iter.hasNext();) {
                ObjectName descendant = (ObjectName) iter.next();
                children.addAll(getChildren(descendant));
            }
            // The same sets are reused across passes, so the next level must be copied in before
            // children is cleared.
            descendants.clear();
            descendants.addAll(children);
            children.clear();
        }
        return allDescendants;
    }

    /**
    * Get the descendants of an objectName to a specific type.
    */
    public Set getDescendants(ObjectName objectName, String type) {
        ObjectName descendant = null;
        Set descFilter = new HashSet();
        Set descendants = getDescendants(objectName);
        for  (Iterator iter = descendants.iterator(); iter.hasNext();) {
            descendant = (ObjectName) iter.next();
            try {
                if (server.isInstanceOf(descendant, type) == true)
                    descFilter.add(descendant);
            } catch (Exception e) {}
        }
        return descFilter;
    }

    /**
    * Get the parent of a child ObjectName.
    */
    public ObjectName getParent(ObjectName child) {
        ObjectName parent = null;
        String roleName = "contained";
        // Keys are ids of relations that reference child in the "contained" role; an empty map
        // means child has no parent, as for a root NE.
        Map map = rs.findReferencingRelations(child, null, roleName);
        if (map.isEmpty() == true)
            return parent;
        if (map.keySet().isEmpty())
            return parent;
        // If child is contained in more than one relation, the first id the map's iterator yields
        // wins.
        String relId = (String) map.keySet().iterator().next();
        try {
            List list = rs.getRole(relId, "container");
            if (list.isEmpty())
                return parent;
            parent = (ObjectName) list.iterator().next();
        }
        catch (Exception e) {}
        return parent;
    }

    /**
     * Checks only the direct parent; if it isn't an instance of type, the result is null and no
     * higher ancestor is tried.
     */
    public ObjectName getParent(ObjectName child, String type) {
        ObjectName parent = null;
        ObjectName parentCheck = null;
        parentCheck = getParent(child);
        if (parentCheck != null) {
            try {
                if (server.isInstanceOf(parentCheck, type) == true) {
                    parent = parentCheck;
                }
            }
            catch (Exception e) {}
        }
        return parent;
    }

    /**
     * Static and synchronized, so ids come from one counter across all instances, each call moving
     * it up by one.
     */
    static synchronized long getRelationId() {
        return relation_id++;
    }

    /**
    * This operation allows us to do any necessary tasks after a deregistration
    * has been attempted.
    */
    public void postDeregister(){
    }

    public void postRegister(java.lang.Boolean b){
    }

    /**
    * This operation allows us to do any necessary tasks prior to a deregistration
    * has been attempted. The exception should be thrown when we want to prevent
    * remotely deletion from happening.
    */
    public void preDeregister() throws Exception {
       // remote_deletion starts true and is package-visible, so deregistration is refused unless
       // package code clears it first.
       if (remote_deletion) {
            throw new JMRuntimeException("Remote deletion of instances of this MBean is not allowed.");
        } 
    }

    /**
    * This operation allows us to do any necessary tasks prior to a registration
    * has been attempted.
    */
    public ObjectName preRegister(MBeanServer server, ObjectName registeredName) throws Exception {
        this.server = server;
        name = registeredName;
        // The relation types must exist before createMohRelation can succeed, so they are created
        // during registration.
        createMohRelationTypes();
        return name;
    }

    /**
    * Remove a containment relationship.
    */
    void removeMohRelation(String relationName) {
        // A null name is ignored, and any failure from removeRelation, such as an unknown name, is
        // swallowed.
        try {
            if (relationName != null)
             rs.removeRelation(relationName);
        } catch (Exception e) {}
    }
    
    static long relation_id = 0;

    boolean remote_deletion = true;

    private MBeanServer server;

    private ObjectName name;

    private RelationService rs;

}
