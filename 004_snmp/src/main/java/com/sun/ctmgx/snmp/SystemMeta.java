/*
 * Maps SNMP requests on the system group onto a SystemMBean. The arc at nums[depth] picks one of
 * seven scalars, and check, get, getNext and set each dispatch on it to the matching getter, check
 * method or setter. Arcs 4, 5 and 6 take strings and are writable, while arcs 1, 2, 3 and 7 are
 * read-only. All values go through the node given by setInstance, which is null until that call.
 * Any other arc falls through to SnmpMibGroup.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibGroup;
import com.sun.jdmk.snmp.agent.SnmpMibNode;

import java.io.Serializable;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpTimeticks;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class SystemMeta extends SnmpMibGroup implements Serializable
{
    /**
     * The MBean every request reads or writes; it is assigned only by setInstance.
     */
    private SystemMBean node;

    public SystemMeta(SnmpMib myMib)  
    {
        try 
        {
            // Registers arcs 7 down to 1 as this group's variables. An IllegalAccessException from
            // registration is rethrown unchecked, carrying only its message, so construction
            // fails.
            registerVariable(7);
            registerVariable(6);
            registerVariable(5);
            registerVariable(4);
            registerVariable(3);
            registerVariable(2);
            registerVariable(1);
            return;
        } 
        catch (IllegalAccessException x) 
        {
			throw new RuntimeException(x.getMessage());
        }
    }

    /**
     * Validates a proposed value for nums[depth] without storing it. Read-only arcs end in
     * readOnly, string arcs go to the node's check method, and a value that is not an SnmpString
     * gets badValue.
     */
    public void check(SnmpValue x, long nums[], int depth) 
    throws SnmpStatusException 
    {
        int length = nums.length;
     
        // depth must point into nums, otherwise the request fails with noAccess.
        if (depth >= length)
        {
            throw new SnmpStatusException(SnmpStatusException.noAccess);
        }

		// Unlike get, a suffix is refused only when exactly one arc follows nums[depth] and that
		// arc is nonzero. So at depth 0, {5}, {5,0} and {5,0,0} all count as scalar, while {5,3}
		// fails with noSuchName.
		boolean scalar = true;
		if ((depth + 2) == length)
		{
			scalar = (nums[(length - 1)] == 0);
		}

        switch ((int)nums[depth])
        {
            // Even a well-formed request for a read-only arc ends in readOnly, so SNMP never
            // reaches a setter for it.
            case 7:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                throw new SnmpStatusException(SnmpStatusException.readOnly);
            }
            case 6:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                if (x instanceof SnmpString)
                {
                    // checkSysLocation may itself throw to refuse the text; returning normally
                    // means the value passed.
                    node.checkSysLocation(((SnmpString)x).toString());
                    return;
                }

                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            case 5:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                if (x instanceof SnmpString)
                {
                    node.checkSysName(((SnmpString)x).toString());
                    return;
                }

                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            case 4:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                if (x instanceof SnmpString)
                {
                    node.checkSysContact(((SnmpString)x).toString());
                    return;
                }

                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            case 3:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                throw new SnmpStatusException(SnmpStatusException.readOnly);
            }
            case 2:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                throw new SnmpStatusException(SnmpStatusException.readOnly);
            }
            case 1:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                throw new SnmpStatusException(SnmpStatusException.readOnly);
            }
            default: 
            {
                // Arcs outside 1 to 7 are left to SnmpMibGroup.
                super.check(x, nums, depth);
                return;
            }
        }
    }

    /**
     * Returns the current value of the scalar at nums[depth], wrapped in its SNMP type: a string
     * for 1, 4, 5 and 6, an OID for 2, timeticks for 3 and an integer for 7.
     */
    public SnmpValue get(long nums[], int depth) throws SnmpStatusException 
    {
        int length = nums.length;
     
        // A suffix that ends at or before depth is refused with noAccess before nums[depth] is
        // read, which also keeps that index in bounds.
        if (depth >= length)
        {
            throw new SnmpStatusException(SnmpStatusException.noAccess);
        }

		// A get needs exactly the arc plus instance 0, for example {5,0} with depth=0. Both {5} and
		// {5,0,0} fail with noSuchName.
		boolean scalar = ((depth + 2) == length);

		if (scalar)
		{
			scalar = (nums[(length - 1)] == 0);
		}

        switch ((int)nums[depth])
        {
            case 7:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                return new SnmpInt(node.getSysServices());
            }
            case 6:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                return new SnmpString(node.getSysLocation());
            }
            case 5:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                return new SnmpString(node.getSysName());
            }
            case 4:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                return new SnmpString(node.getSysContact());
            }
            case 3:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                // Uptime is computed on every get, so repeated gets return growing timeticks.
                return new SnmpTimeticks(node.getSysUpTime());
            }
            case 2:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                return new SnmpOid(node.getSysObjectID());
            }
            case 1:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                return new SnmpString(node.getSysDescr());
            }
            default: 
            {
                return super.get (nums, depth);
            }
        }
    }       

    /**
     * Returns the varbind after nums[depth..]. Its oid is {arc, 0}, relative to this group.
     */
    public SnmpVarBind getNext(long nums[], int depth) 
    throws SnmpStatusException
    {
        // An exhausted suffix restarts the walk from {-1}. Since -1 is not an arc of 1 to 7, its
        // lookup goes to the superclass, and if that throws, the catch below asks
        // getNextIdentifier for the identifier after -1.
        if (nums.length <= depth) 
        {
            long tmp[] = {-1};
            return getNext(tmp, 0); 
        }

        int v = (int)nums[depth];
     
        try 
        {
            switch(v)
            {
                default:
                {
                    // Arcs that isSubArc reports are walked by SnmpMibGroup instead.
                    if (isSubArc(v)) 
                    {
                        return super.getNext(nums, depth);
                    }

                    long[] next_oid = new long[2];

                    // With only the arc given, as in {4}, the next instance is that arc's own
                    // {4,0}. With more arcs, as in {4,0}, the walk moves on to the identifier
                    // getNextIdentifier returns after 4, for example giving {5,0}.
                    if((depth + 1) == nums.length) 
                    {
                        next_oid[0] = v;
                    }
                    else 
                    {
                        next_oid[0] = getNextIdentifier(varList, nums[depth]);
                    }

                    next_oid[1] = 0;

                    // Reading the value both fills the varbind and proves the candidate can be
                    // served. Any SnmpStatusException from the get jumps to the catch below.
                    SnmpValue val = get(next_oid, 0);

                    return new SnmpVarBind(new SnmpOid(next_oid), val);
                }
            }
        }
        catch(SnmpStatusException x)
        {
            // Retries with only the identifier after nums[depth], which the branch above turns
            // into {next,0}. For {4,0} whose candidate {5,0} fails, the retry is {5}; if that
            // fails too, the walk moves on to the identifier after 5. An exception from
            // getNextIdentifier itself leaves getNext to the caller.
            long[] tmp = new long[1];
            tmp[0] = nums[depth];
            tmp[0] = getNextIdentifier(varList, tmp[0]);
            return getNext(tmp, 0);
        }
    }

    /**
     * Stores a new value for a writable scalar, then returns what the node's getter reports
     * afterwards. The response therefore shows the stored value rather than the value sent.
     */
    public SnmpValue set(SnmpValue x, long nums[], int depth) 
    throws SnmpStatusException 
    {
        int length = nums.length;
     
        if (depth >= length)
        {
            throw new SnmpStatusException(SnmpStatusException.noAccess);
        }

		// Uses the same scalar rule as check: only a single nonzero arc after nums[depth] is
		// refused.
		boolean scalar = true;

		if (depth == (length - 2))
		{
			scalar = (nums[(length - 1)] == 0);
		}

        switch ((int)nums[depth])
        {
            case 7:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                throw new SnmpStatusException(SnmpStatusException.readOnly);
            }
            case 6:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                // A value that is not an SnmpString is refused with badValue before the node is
                // touched.
                if (x instanceof SnmpString)
                {
                    node.setSysLocation(((SnmpString)x).toString());
                    return new SnmpString(node.getSysLocation());
                }

                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            case 5:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                if (x instanceof SnmpString)
                {
                    node.setSysName(((SnmpString)x).toString());
                    return new SnmpString(node.getSysName());
                }

                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            case 4:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                if (x instanceof SnmpString)
                {
                    node.setSysContact(((SnmpString)x).toString());
                    return new SnmpString(node.getSysContact());
                }

                throw new SnmpStatusException(SnmpStatusException.badValue);
            }
            case 3:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                throw new SnmpStatusException(SnmpStatusException.readOnly);
            }
            case 2:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                throw new SnmpStatusException(SnmpStatusException.readOnly);
            }
            case 1:
            {
                if (!(scalar))
                { 
                    throw new SnmpStatusException(SnmpStatusException.noSuchName); 
                }

                throw new SnmpStatusException(SnmpStatusException.readOnly);
            }
            default: 
            {
                return super.set(x, nums, depth);
            }
        }
    }

    /**
     * Replaces the MBean used by every later check, get, getNext and set. Until this is called,
     * node is null and arcs 1 to 7 cannot be served.
     */
    protected void setInstance(SystemMBean n)
    {
        node = n;
    }
}
