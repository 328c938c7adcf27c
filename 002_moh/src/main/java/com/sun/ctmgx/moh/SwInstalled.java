/*
 * Mirrors the installed-package list as Software MBeans. init registers one SoftwareInstalled
 * MBean per package, links all of their names to the NE object in a single "NE-Software"
 * containment relation, and then sends a creation notification for each. As a listener, the class
 * later adds or removes single entries as packages come and go, and rebuilds the relation after
 * each addition. Two maps keyed by PackageInfo hold each MBean and its ObjectName. These maps, the
 * id counter and relId are changed only while this object's lock is held.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.PackageInfo;
import com.sun.ctmgx.common.PackageInfoList;
import com.sun.ctmgx.common.PackageInfoListEvent;
import com.sun.ctmgx.common.PackageInfoListListener;
import com.sun.ctmgx.common.SystemView;

import java.util.Collection;
import java.util.HashMap;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

class SwInstalled implements PackageInfoListListener {
    private MBeanServer server;
    private SystemView sysView;
    private ContainmentTree ct;
    private PackageInfoList packageInfoList;
    // inst = SoftwareInstalled
    // on = ObjectName
    private HashMap swInstanceMap = new HashMap();
    private HashMap swObjectNameMap = new HashMap();
    /**
     * Holds the id returned by the last createMohRelation. It is null until a relation over at
     * least one name has been built.
     */
    private String relId;
    /**
     * Supplies the instance suffix for names. It only grows, so a name is not reused within a run
     * even after its entry is removed.
     */
    private transient long id = 0;

    public SwInstalled(MBeanServer server, PackageInfoList packageInfoList,
                       ContainmentTree ct) {
        this.server = server;
        this.packageInfoList = packageInfoList;
        this.ct = ct;
    }


    /**
     * The order matters. The new MBean is registered first, then the old relation is dropped and a
     * new one is built over all current names, including the new name. The creation notification
     * is sent only after that, so by then the new name is already part of the relation.
     */
    private synchronized void addEntry(PackageInfo pinfo) {
        createEntry(pinfo);
        removeRelation(relId);
        createRelation();

        Software inst = (Software)swInstanceMap.get(pinfo);
        ObjectName on = (ObjectName) swObjectNameMap.get(pinfo);
        inst.sendNotification(
                  new ObjectCreationNotification("netract.moh.object.creation", 
                                                 inst, 
                                                 on, 
                                                 inst.getSequenceNumber (), 
                                                 "Software has been created",
                                                 on,
                                                 NetraCtDefs.OBJECT_NAME_NE));
    }

    private void createEntry(PackageInfo pinfo) {
        // Builds a name such as "NetraCt:dn=<NE dn>/pkgA_3,name=pkgA,id=3" for a package called
        // pkgA that receives counter value 3. The counter keeps two packages with the same name
        // distinct.
        SoftwareInstalled inst = new SoftwareInstalled(pinfo);

        ObjectName on = null;
        try {
            long id_ = id++;
            // Assumption Done: When multiple instances of a software
            // is installed it can be uniquely represented by a instance id.
            on = new ObjectName (new StringBuffer ("NetraCt:dn=")
                                  .append (NetraCtDefs.OBJECT_NAME_NE.
                                                        getKeyProperty ("dn"))
                                  .append ("/")
                                  .append (pinfo.getName ())
                                  .append ("_")
                                  .append (id_)
                                  .append (",name=")
                                  .append (pinfo.getName ())
                                  .append (",id=")
                                  .append (id_)
                                  .toString ()
                                );
        } catch (MalformedObjectNameException e) {
            e.printStackTrace();
        }

        // Both maps are filled before registration. As a result, the entry stays tracked even if
        // registerMBean fails and only prints the error.
        swInstanceMap.put(pinfo, inst);
        swObjectNameMap.put(pinfo, on);

        try {
            server.registerMBean (inst, on);
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * Passes every tracked name to the containment tree in one call. With no entries, nothing is
     * created and relId keeps its previous value.
     */
    private void createRelation () {
        Collection swl = swObjectNameMap.values();
        if (!swl.isEmpty ()) {
            ObjectName[] sw = (ObjectName[]) swl.toArray(new ObjectName[0]);
            relId = ct.createMohRelation ("NE-Software",
                                          NetraCtDefs.OBJECT_NAME_NE,
                                          sw);
        }
    }

    /**
     * Registers as a listener before taking the snapshot. Listener callbacks enter synchronized
     * methods, so an event that arrives during setup waits until the block below releases the
     * lock.
     */
    void init() {
        packageInfoList.addPackageInfoListListener(this);
        PackageInfo[] pinfo = packageInfoList.toArray ();
        synchronized (this) {
        // All MBeans are created before the single relation is built, and all notifications follow
        // it. This avoids rebuilding the relation once per package as addEntry does.
        for (int i = 0;i < pinfo.length;i++) {
            createEntry(pinfo[i]);
        }
        createRelation ();
        for (int i = 0;i < pinfo.length;i++) {
            Software inst = (Software)swInstanceMap.get(pinfo[i]);
            ObjectName on = (ObjectName) swObjectNameMap.get(pinfo[i]);
            inst.sendNotification(
                          new ObjectCreationNotification("netract.moh.object.creation", 
                                                 inst, 
                                                 on, 
                                                 inst.getSequenceNumber (), 
                                                 "Software has been created", 
                                                 on,
                                                 NetraCtDefs.OBJECT_NAME_NE));
        }
        }
    }

    public void packageInfoAdded(PackageInfoListEvent plevt) {
        addEntry(plevt.getPackageInfo ());
    }

    public void packageInfoRemoved(PackageInfoListEvent plevt) {
        removeEntry(plevt.getPackageInfo ());
    }


    /**
     * Drops the entry from both maps first. It then holds the instance's lock while
     * remote_deletion is false during unregistration, and the finally block sets the flag back to
     * true even if unregisterMBean throws. The deletion notification is sent after the MBean is
     * gone.
     */
    private synchronized void removeEntry (PackageInfo pinfo) {
        Software inst = (Software) swInstanceMap.remove (pinfo);
        ObjectName on = (ObjectName) swObjectNameMap.remove (pinfo);

        synchronized (inst) {
            inst.remote_deletion = false;
            try {
                server.unregisterMBean (on);
            } catch (Exception e) {
                e.printStackTrace ();
            } finally {
                inst.remote_deletion = true;
            } 
        }  

        inst.sendNotification(
                      new ObjectDeletionNotification("netract.moh.object.deletion", 
                                                     inst, 
                                                     on, 
                                                     inst.getSequenceNumber (), 
                                                     "Software has been deleted",
                                                     on,
                                                     NetraCtDefs.OBJECT_NAME_NE));
    }

    /**
     * Hands the stored id back to the containment tree, which owns the relation.
     */
    private void removeRelation (String rId) {
        ct.removeMohRelation (rId);
    }

}
