/*
 * Checked exception that a veto listener throws to refuse a change; fireVetoChange logs it and
 * rethrows it to its caller.
 */
package com.zentanex.event;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

@ClassInfo(
   created = "08/09/29",
   createdBy = "Jordan Hale",

   lastModified = "11/12/31",
   lastModifiedBy = "Jordan Hale",

   revision = @Revision(major = 1, minor = 0))

public class VetoChangeException extends Exception
{
   public VetoChangeException(ChangeEvent pEvent, String pMessage)
   {
      super(pMessage);
      this.myEvent = pEvent;
   }

   public final ChangeEvent event()
   {
      return this.myEvent;
   }

   /**
    * The refused change event as passed in, which may be null.
    */
   private ChangeEvent myEvent;
}
