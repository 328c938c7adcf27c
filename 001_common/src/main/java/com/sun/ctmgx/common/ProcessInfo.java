package com.sun.ctmgx.common;

/**
 * This holds a snapshot of one process, filled in by native code.
 */
public
class ProcessInfo
    implements Cloneable
{

static
{
    // The library must be loaded before initIDs because initIDs is itself native. If loading
    // fails, class initialization fails and the class cannot be used.
    System.loadLibrary("ProcessInfo");
    initIDs();
}

private String status;
private String type;
private String parameters;
private String path;
private int pid;
private String name;

/**
 * package level constructor
 */
ProcessInfo(
    String name,
    int pid,
    String path,
    String parameters,
    String type,
    String status
)
{
    this.status = status;
    this.type = type;
    this.parameters = parameters;
    this.path = path;
    this.pid = pid;
    this.name = name;
}

/**
 * Creates and returns a shallow copy of this <tt>ProcessInfo</tt>.
 * @return     a clone of this <tt>ProcessInfo</tt>.
 * @throws     CloneNotSupportedException if the object's class 
 *                does not support the <tt>Cloneable</tt> interface. Subclasses 
 *                that override the <tt>clone</tt> method can also throw this 
 *                exception to indicate that an instance cannot be cloned.
 * @see        Cloneable
 */
public
Object
clone()
    throws CloneNotSupportedException
{
    // All fields are Strings or an int, so the shallow copy shares no mutable state with the
    // original.
    return super.clone();
}

/**
 * package level
 */
protected
static
ProcessInfo
create(
    String processName
)
{
    // If processName is null, this throws NullPointerException. A result naming a different
    // process is discarded and null is returned.
    ProcessInfo pi = nativeCreate(processName, false);
    if (! processName.equals(pi.getName()))
    {
        pi = null;
    }
    return pi;
}

/**
 * package level
 */
protected
static
ProcessInfo
create(
    String processName,
    boolean allowDeleted
)
{
    // allowDeleted is passed to nativeCreate unchanged. As in the single-argument form, a name
    // mismatch yields null.
    ProcessInfo pi = nativeCreate(processName, allowDeleted);
    if (! processName.equals(pi.getName()))
    {
        pi = null;
    }

    return pi;
}

/**
 * Get the name of the process for which the info was requested
 */
public
String
getName()
{
    return name;
}

/**
 * Get the parameters
 */
public
String
getParameters()
{
    return parameters;
}

/**
 * Get the path of the process
 */
public
String
getPath()
{
    return path;
}

/**
 * Get the process id
 */
public
int
getPid()
{
    return pid;
}

/**
 * Get the status
 */
public
String
getStatus()
{
    return status;
}

/**
 * Get the type
 */
public
String
getType()
{
    return type;
}

private
static
native
void
initIDs();

private
static
native
ProcessInfo
nativeCreate(
    String processName,
    boolean allowDeleted
);

/**
 * Returns a string representation of this object.
 * @return  a string representation of this object.
 */
public 
String
toString() {
    StringBuffer buff = new StringBuffer();

    buff.append(new StringBuffer("name: ").append(name).toString());

    buff.append(new StringBuffer(", pid: ").append(pid).toString());

    buff.append(new StringBuffer(", path: ").append(path).toString());

    buff.append(
        new StringBuffer(", parameters: ").append(parameters).toString()
    );

    buff.append(new StringBuffer(", status: ").append(status).toString());

    buff.append(new StringBuffer(", type: ").append(type).toString());

    return buff.toString();
}

/**
 * package level
 */
protected
void
update(
    ProcessInfo pi
)
{
    // This copies every field from pi, so the receiver becomes identical to pi. If pi is null,
    // this throws NullPointerException.
    status = pi.status;
    type = pi.type;
    parameters = pi.parameters;
    path = pi.path;
    pid = pi.pid;
    name = pi.name;
}

} //public class ProcessInfo
