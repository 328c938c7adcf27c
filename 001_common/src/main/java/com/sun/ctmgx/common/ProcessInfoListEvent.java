/*
 * Event carrying the added or removed ProcessInfo and a message; the two-argument constructor
 * passes an empty message, so a null message comes only from an explicit null.
 */
package com.sun.ctmgx.common;

import java.util.EventObject;

public
class ProcessInfoListEvent
    extends EventObject
{

private ProcessInfo processInfo;
private String message;

public 
ProcessInfoListEvent(
    Object source,
    ProcessInfo processInfo
)
{
    this(source, processInfo, "");
}

public 
ProcessInfoListEvent(
    Object source,
    ProcessInfo processInfo,
    String message
)
{
    super(source);

    this.processInfo = processInfo;
    this.message = message;
}

public
String
getMessage()
{
    return message;
}

public
ProcessInfo 
getProcessInfo()
{
    return processInfo;
}

} //public class ProcessInfoListEvent
