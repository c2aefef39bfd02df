/*
 * Listener handed a VetoChangeEvent that objects by throwing VetoChangeException. Like every
 * Listener, it still answers isOrphan.
 */
package com.zentanex.event;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

@ClassInfo(
   created = "12/01/29",
   createdBy = "Jordan Hale",

   lastModified = "12/01/29",
   lastModifiedBy = "Jordan Hale",

   revision = @Revision(major = 1, minor = 0))

public interface VetoChangeListener extends Listener
{
   public void vetoChange(VetoChangeEvent pEvent)
      throws VetoChangeException;
}
