/*
 * Callbacks that ProcessInfoList calls on each listener after an entry is added or removed.
 */
package com.sun.ctmgx.common;

import java.util.EventListener;

public
interface ProcessInfoListListener
    extends EventListener
{

public
void
processInfoAdded(
    ProcessInfoListEvent pile
);

public
void
processInfoRemoved(
    ProcessInfoListEvent pile
);

} //public class ProcessInfoListListener
