/*
 * Base type for this package's listeners. A listener collection uses its one query to decide
 * whether to keep calling a listener.
 */
package com.zentanex.event;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

import java.util.EventListener;

@ClassInfo(
   created = "09/03/18",
   createdBy = "Jordan Hale",

   lastModified = "12/01/29",
   lastModifiedBy = "Jordan Hale",

   revision = @Revision(major = 1, minor = 0))

public interface Listener extends EventListener
{
   /**
    * If this returns true, ListenerBattery.forEach removes the listener instead of calling it.
    */
   public boolean isOrphan();
}
