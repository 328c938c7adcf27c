/*
 * Mirrors the running-process list as Software MBeans. init registers one SoftwareRunning MBean
 * per process, links all of their names to the NE object in one "NE-Software" containment
 * relation, and then notifies each creation. Process events later add or remove single entries,
 * and each addition rebuilds the relation. A process whose ObjectName cannot be built is never
 * stored, which is why every later lookup checks for null. Both PackageInfo-style maps, the id
 * counter and relId change only under this object's lock.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.ProcessInfo;
import com.sun.ctmgx.common.ProcessInfoList;
import com.sun.ctmgx.common.ProcessInfoListEvent;
import com.sun.ctmgx.common.ProcessInfoListListener;
import com.sun.ctmgx.common.SystemView;

import java.util.Collection;
import java.util.HashMap;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

class SwRunning implements ProcessInfoListListener {
    private MBeanServer server;
    private SystemView sysView;
    private ContainmentTree ct;
    private ProcessInfoList processInfoList;
    // inst = SoftwareRunning
    // on = ObjectName
    private HashMap swInstanceMap = new HashMap();
    private HashMap swObjectNameMap = new HashMap();
    /**
     * Holds the id of the last relation built. It is null until at least one entry exists when a
     * relation is built.
     */
    private String relId;
    /**
     * The counter that makes names unique. It advances even when building the name fails, so the
     * ids in use can have gaps.
     */
    private transient long id = 0;

    public SwRunning(MBeanServer server, ProcessInfoList processInfoList,
                     ContainmentTree ct) {
        this.server = server;
        this.processInfoList = processInfoList;
        this.ct = ct;
    }


    /**
     * The new MBean is registered before the relation is rebuilt over all current names, and the
     * notification comes last. If createEntry skipped the process, the relation is still rebuilt
     * over the existing names, but no notification is sent.
     */
    private synchronized void addEntry(ProcessInfo pinfo) {
        createEntry (pinfo);
        removeRelation(relId);
        createRelation();

        Software inst = (Software)swInstanceMap.get(pinfo);
        ObjectName on = (ObjectName) swObjectNameMap.get(pinfo);
        if (inst == null) {
            return;
        }


        inst.sendNotification(
                  new ObjectCreationNotification("netract.moh.object.creation", 
                                                 inst, 
                                                 on, 
                                                 inst.getSequenceNumber (), 
                                                 "Software has been created", 
                                                 on,
                                                 NetraCtDefs.OBJECT_NAME_NE));
    }

    private void createEntry(ProcessInfo pinfo) {
        // Produces names like "NetraCt:dn=<NE dn>/procA_7,name=procA,id=7" for a process called
        // procA that receives counter value 7.
        SoftwareRunning inst = new SoftwareRunning(pinfo);

        ObjectName on = null;
        try {
            long id_ = id++;
            // Assumption Done: When multiple instances of a software
            // is runnning it can be uniquely represented by a instance id.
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
            // Returns before touching the maps, so a process with an unusable name is left out of
            // both maps and out of the relation.
            return;
        }
        

        // Both maps are filled before registration. The entry therefore stays tracked even if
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
     * Sends every tracked name in one call. With no entries, nothing is created and relId is left
     * unchanged.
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
     * The whole method holds the lock. Any addition or removal event that arrives after the
     * listener is registered waits until the initial MBeans, the relation and the notifications
     * are all done.
     */
    synchronized void init() {
        processInfoList.addProcessInfoListListener(this);
        ProcessInfo[] pinfo = processInfoList.toArray ();
        for (int i = 0;i < pinfo.length;i++) {
            createEntry(pinfo[i]);
        }
        createRelation ();
        for (int i = 0;i < pinfo.length;i++) {
            Software inst = (Software)swInstanceMap.get(pinfo[i]);
            ObjectName on = (ObjectName) swObjectNameMap.get(pinfo[i]);
            // This is a process that createEntry skipped because its name could not be built.
            if (inst == null) {
                continue;
            }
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


    public void processInfoAdded(ProcessInfoListEvent plevt) {
        addEntry(plevt.getProcessInfo ());
    }

    public void processInfoRemoved(ProcessInfoListEvent plevt) {
        removeEntry(plevt.getProcessInfo ());
    }

    /**
     * Removes the entry from both maps. It returns quietly for a process that was never stored,
     * such as one whose name failed to build.
     */
    private synchronized void removeEntry (ProcessInfo pinfo) {
        Software inst = (Software) swInstanceMap.remove (pinfo);
        ObjectName on = (ObjectName) swObjectNameMap.remove (pinfo);
        if (inst == null) {
            return;
        }

        // Holds the instance's lock while remote_deletion is false during this class's own
        // unregistration. The finally block restores the flag to true even if unregisterMBean
        // throws.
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
