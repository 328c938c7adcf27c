/*
 * Declares the containment queries that ContainmentTreeProxy forwards to a remote MBean server.
 * Each method is sent by its own name through invoke, with the ObjectName argument typed as
 * javax.management.ObjectName. The two-argument forms add a relation name typed as
 * java.lang.String. getChildren, getDescendants and getAncestors return a Set, while getParent
 * returns a single ObjectName.
 */
package com.sun.ctmgx.moh;

import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public interface ContainmentTreeProxyMBean
{


	           //
		   // Accessors
		   //
                   Set getChildren(ObjectName on)
                        throws InstanceNotFoundException, ReflectionException, MBeanException;

                   /**
                    * Keep each parameter list here in step with the signature array that the proxy
                    * builds, since the remote invoke matches an operation by its name and its type
                    * strings.
                    */
                   Set getChildren(ObjectName on, String relationName)
                        throws InstanceNotFoundException, ReflectionException, MBeanException;


                   Set getDescendants(ObjectName on)
                        throws InstanceNotFoundException, ReflectionException, MBeanException;

                   Set getDescendants(ObjectName on, String relationName)
                        throws InstanceNotFoundException, ReflectionException,
        				MBeanException;

                   Set getAncestors(ObjectName on)
                        throws InstanceNotFoundException, ReflectionException, MBeanException;

                   Set getAncestors(ObjectName on, String relationName)
                        throws InstanceNotFoundException, ReflectionException, MBeanException;

                   ObjectName getParent(ObjectName on)
                        throws InstanceNotFoundException, ReflectionException, MBeanException;

                   /**
                    * Like the other relation-name overloads, this differs from the one-argument
                    * form only by the extra String entry in the forwarded signature.
                    */
                   ObjectName getParent(ObjectName on, String relationName)
                        throws InstanceNotFoundException, ReflectionException, MBeanException;

}
