/*
 * Holds the column values of one trap log table row in protected fields. Getters return the
 * fields, setters overwrite them, and the check methods accept any value. The fields start at
 * fixed defaults: full action "wrap", admin status "up", a fixed source address string, and
 * default-built row status, operational status and type enums. The Impl subclass replaces the row
 * status check and set to add validation and table removal. The Meta class reads and writes these
 * values through the MBean interface.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtTrapLogEntry implements Serializable, NetraCtTrapLogEntryMBean {

    /**
     * The MIB argument is not used; all state comes from the field initializers.
     */
    public NetraCtTrapLogEntry(SnmpMib mib) {
    }

    public EnumNetraCtTrapLogAdminStatus getNetraCtTrapLogAdminStatus()
        throws SnmpStatusException { 

        return NetraCtTrapLogAdminStatus;
    }

    /**
     * Accepts every value with no range check, so the setter stores any admin status that can be
     * built as an enum.
     */
    public void checkNetraCtTrapLogAdminStatus(EnumNetraCtTrapLogAdminStatus x)
        throws SnmpStatusException { 
    }

    public void setNetraCtTrapLogAdminStatus(EnumNetraCtTrapLogAdminStatus x)
        throws SnmpStatusException { 
        NetraCtTrapLogAdminStatus = x;
    }

    public EnumNetraCtTrapLogFullAction getNetraCtTrapLogFullAction()
        throws SnmpStatusException { 

        return NetraCtTrapLogFullAction;
    }

    public void checkNetraCtTrapLogFullAction(EnumNetraCtTrapLogFullAction x)
        throws SnmpStatusException { 
    }

    public void setNetraCtTrapLogFullAction(EnumNetraCtTrapLogFullAction x)
        throws SnmpStatusException { 
        NetraCtTrapLogFullAction = x;
    }

    public EnumNetraCtTrapLogOperStatus getNetraCtTrapLogOperStatus()
        throws SnmpStatusException { 

        return NetraCtTrapLogOperStatus;
    }

    public EnumNetraCtTrapLogRowStatus getNetraCtTrapLogRowStatus()
        throws SnmpStatusException { 

        return NetraCtTrapLogRowStatus;
    }

    public void checkNetraCtTrapLogRowStatus(EnumNetraCtTrapLogRowStatus x)
        throws SnmpStatusException { 
    }

    public void setNetraCtTrapLogRowStatus(EnumNetraCtTrapLogRowStatus x)
        throws SnmpStatusException { 
        NetraCtTrapLogRowStatus = x;
    }

    public String getNetraCtTrapLogSrc()
        throws SnmpStatusException { 

        return NetraCtTrapLogSrc;
    }

    public EnumNetraCtTrapLogType getNetraCtTrapLogType()
        throws SnmpStatusException { 

        return NetraCtTrapLogType;
    }

    /**
     * Default-constructed; the row status changes only through the setter, which the subclass
     * restricts.
     */
    protected EnumNetraCtTrapLogRowStatus NetraCtTrapLogRowStatus = new EnumNetraCtTrapLogRowStatus();

    protected EnumNetraCtTrapLogFullAction NetraCtTrapLogFullAction = new EnumNetraCtTrapLogFullAction("wrap");

    protected EnumNetraCtTrapLogOperStatus NetraCtTrapLogOperStatus = new EnumNetraCtTrapLogOperStatus();

    protected EnumNetraCtTrapLogAdminStatus NetraCtTrapLogAdminStatus = new EnumNetraCtTrapLogAdminStatus("up");

    protected EnumNetraCtTrapLogType NetraCtTrapLogType = new EnumNetraCtTrapLogType();

    /**
     * Readable only through the getter; neither this class nor its MBean interface has a setter
     * for it.
     */
    protected String NetraCtTrapLogSrc = new String("203.0.113.100");
}
