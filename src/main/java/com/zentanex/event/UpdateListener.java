/*
 * Listener called with an UpdateEvent. Like every Listener, it also answers isOrphan, so a
 * ListenerBattery can drop it.
 */
package com.zentanex.event;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

@ClassInfo(
   created = "08/04/27",
   createdBy = "Jordan Hale",

   lastModified = "12/01/29",
   lastModifiedBy = "Jordan Hale",

   revision = @Revision(major = 1, minor = 0))

public interface UpdateListener extends Listener
{
   public void updateOccurred(UpdateEvent pEvent);
}
