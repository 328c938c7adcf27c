/*
 * Boots the MOH agent by building its management objects and registering each with the given MBean
 * server, all from the constructor. A single EFD instance is passed to both logs and both LOLs,
 * the RelationService is passed to the ContainmentTree, and that tree is passed to the NE, so
 * construction order follows these dependencies. Each registration sits in its own try block that
 * only prints the stack trace, so one failure does not stop the remaining objects from being
 * created. The NE is initialised and started last, after its own registration.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.SystemView;

import java.util.HashMap;

import javax.management.MBeanServer;
import javax.management.relation.RelationService;

/**
 * The MOH agent.
 * It starts the system and registers these MBeans :
 * an EventForwardingDiscriminator MBean,
 * a LOG MBean with a discriminator set,
 * a LOG MBean with no discriminators ( catches everything ),
 * a LOL MBean with a discriminator set,
 * a LOL MBean with no discriminators ( catches everything ),
 * a RelationService MBean,
 * a ContainmentTree MBean,
 * an ASP MBean,
 * an NE MBean.
 */
public class MohMM
{
    MBeanServer server;
    SystemView sysView;
    Debug debug = new Debug();

    public MohMM(MBeanServer server,SystemView sysView) 
    {
	this.server = server;
        this.sysView = sysView;
        // Runs the whole startup inside the constructor, so both fields must be assigned first
        // because initialise reads server and sysView.
        initialise();
    }
    
    /**
     * Initialise the MOH MBeans.
     * Start the system and register the above MBeans.
     */
    private void initialise()
    {
	EFD efd = new EFD();
	try
	{
	    server.registerMBean(efd,NetraCtDefs.OBJECT_NAME_EFD);
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
	debug.write(Debug.INFO_LEVEL,"EFD done");

	FullLog fl = new FullLog(efd);
	try
	{
	    // The filter is set only after registration succeeds; if registerMBean throws, this log
	    // stays unregistered and without the filter.
	    server.registerMBean(fl,NetraCtDefs.OBJECT_NAME_LOG_ALARM);
	    AlarmNotificationFilter filter = new AlarmNotificationFilter();
	    // Accepts the alarm type with each of the six listed severities enabled.
	    filter.enableType("netract.moh.alarm");
	    filter.enableSeverity(AlarmSeverity.CLEARED);
	    filter.enableSeverity(AlarmSeverity.INDETERMINATE);
	    filter.enableSeverity(AlarmSeverity.CRITICAL);
	    filter.enableSeverity(AlarmSeverity.MAJOR);
	    filter.enableSeverity(AlarmSeverity.MINOR);
	    filter.enableSeverity(AlarmSeverity.WARNING);
	    fl.setFilter(filter);
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
	FullLog fl1 = new FullLog(efd);
	try 
	{
	    // Registered with no filter, unlike fl above.
	    server.registerMBean(fl1,NetraCtDefs.OBJECT_NAME_LOG_ALL);
	} 
	catch (Exception e) 
	{
	    e.printStackTrace();
	}
	
	LOL lol = new LOL(efd);
	try
	{
	    server.registerMBean(lol,NetraCtDefs.OBJECT_NAME_LOL_ALARM);
	    AlarmNotificationFilter filter = new AlarmNotificationFilter();
	    filter.enableType("netract.moh.alarm");
	    filter.enableSeverity(AlarmSeverity.CLEARED);
	    filter.enableSeverity(AlarmSeverity.INDETERMINATE);
	    filter.enableSeverity(AlarmSeverity.CRITICAL);
	    filter.enableSeverity(AlarmSeverity.MAJOR);
	    filter.enableSeverity(AlarmSeverity.MINOR);
	    filter.enableSeverity(AlarmSeverity.WARNING);
	    lol.setFilter(filter);
	    // Type and PerceivedSeverity are added to the LOL's attribute list before it is unlocked
	    // through its administrative state.
	    lol.addAttribute("Type");
	    lol.addAttribute("PerceivedSeverity");
	    lol.setAdministrativeState(AdministrativeState.UNLOCKED);
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
	
	LOL lol1 = new LOL(efd);
	try
	{
	    server.registerMBean(lol1,NetraCtDefs.OBJECT_NAME_LOL_ALL);
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
	
	RelationService relser = new RelationService(true);
	try
	{
	    server.registerMBean(relser,NetraCtDefs.OBJECT_NAME_RS);
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
	debug.write(Debug.INFO_LEVEL,"relation service done");
	
	// Built on the relation service instance above; it must exist before the NE, which receives
	// this tree.
	ContainmentTree ct = new ContainmentTree(relser);
	try
	{
	    server.registerMBean(ct,NetraCtDefs.OBJECT_NAME_CT);
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
	debug.write(Debug.INFO_LEVEL,"containment tree done");
	
	// alarm severity profile
	HashMap alarms = new HashMap();
	// Each of the three alarm types maps to MINOR in the profile handed to the
	// AlarmSeverityProfile.
	alarms.put("netract.moh.alarm.high.temperature",AlarmSeverity.MINOR);
	alarms.put("netract.moh.alarm.fuse.failure",AlarmSeverity.MINOR);
	alarms.put("netract.moh.alarm.fan.failure",AlarmSeverity.MINOR);
	AlarmSeverityProfile asp = new AlarmSeverityProfile(alarms);
	try
	{
	    server.registerMBean(asp,NetraCtDefs.OBJECT_NAME_ASP);
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
	debug.write(Debug.INFO_LEVEL,"alarm severity profile done");
	
	// NE 
	NE ne = new NE(sysView,ct);
	try
	{
	    server.registerMBean(ne,NetraCtDefs.OBJECT_NAME_NE);
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
	// init reads the ObjectName and server that NE.preRegister stored, so it has to follow
	// registerMBean; start then attaches the midplane listener.
	ne.init();
	ne.start();
	debug.write(Debug.INFO_LEVEL,"ne done");
	debug.write(Debug.INFO_LEVEL,"MOH agent is up.");
    }
}
