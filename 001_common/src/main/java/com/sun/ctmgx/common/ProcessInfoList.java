/*
 * Keeps an ordered list of ProcessInfo entries and sends each registered listener a
 * ProcessInfoListEvent, with this list as its source, after every add or remove. Register and
 * unregister copy the listener list under the lock and then swap in the copy. Each send loop walks
 * the copy it read, so listeners added or removed during a callback only affect later events.
 */
package com.sun.ctmgx.common;

import java.util.ArrayList;

public
class ProcessInfoList
{

private ArrayList processInfoList;
private ArrayList listeners;

public
ProcessInfoList()
{
    super();
    processInfoList = new ArrayList();
    listeners = new ArrayList();
}

/**
 * package level
 */
protected
void
add(
    ProcessInfo pi
)
{
    // There is no duplicate check: adding the same entry twice stores it twice and fires two add
    // events.
    processInfoList.add(pi);
    sendAddEvent(new ProcessInfoListEvent(this, pi));
}

/**
 * Like add(ProcessInfo), but passes a message on to the event.
 * package level
 */
protected
void
add(
    ProcessInfo pi,
    String message
)
{
    processInfoList.add(pi);
    sendAddEvent(new ProcessInfoListEvent(this, pi, message));
}

public
synchronized
void
addProcessInfoListListener(
    ProcessInfoListListener pilListener
)
{
    java.util.ArrayList ll = (ArrayList) listeners.clone();
    ll.add(pilListener);
    listeners = ll;
}

/**
 * package level
 */
protected
void
remove(
    ProcessInfo pi
)
{
    // Only the first equal entry is removed, and the remove event fires even when the entry was
    // not in the list.
    processInfoList.remove(pi);
    sendRemoveEvent(new ProcessInfoListEvent(this, pi));
}

/**
 * Like remove(ProcessInfo), but passes a message on to the event.
 * package level
 */
protected
void
remove(
    ProcessInfo pi,
    String message
)
{
    processInfoList.remove(pi);
    sendRemoveEvent(new ProcessInfoListEvent(this, pi, message));
}

public
synchronized
void
removeProcessInfoListListener(
    ProcessInfoListListener pilListener
)
{
    java.util.ArrayList ll = (ArrayList) listeners.clone();
    ll.remove(pilListener);
    listeners = ll;
}

private
void
sendAddEvent(
    ProcessInfoListEvent pile
)
{
    java.util.ArrayList targets = listeners;
    for (int i = 0; i < targets.size(); ++i)
    {
        ProcessInfoListListener target = 
            (ProcessInfoListListener) targets.get(i);
        target.processInfoAdded(pile);
    }
}

private
void
sendRemoveEvent(
    ProcessInfoListEvent pile
)
{
    java.util.ArrayList targets = listeners;
    for (int i = 0; i < targets.size(); ++i)
    {
        ProcessInfoListListener target = 
            (ProcessInfoListListener) targets.get(i);
        target.processInfoRemoved(pile);
    }
}

public
ProcessInfo[]
toArray()
{
    // The entries are copied into a new typed array, so callers may change the result without
    // affecting the list.
    Object[] oArray = processInfoList.toArray();
    ProcessInfo[] piArray = new ProcessInfo[oArray.length];
    System.arraycopy(oArray, 0, piArray, 0, piArray.length);
    return piArray;
}

} //public class ProcessInfoList
