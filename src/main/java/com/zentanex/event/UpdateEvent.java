/*
 * Bundles a subject with an array of ChangeEvents, so one update can report several value changes
 * to UpdateListener.updateOccurred at once.
 */
package com.zentanex.event;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

import java.util.EventObject;

@ClassInfo(
   created = "08/04/24",
   createdBy = "Jordan Hale",

   lastModified = "12/01/29",
   lastModifiedBy = "Jordan Hale",

   revision = @Revision(major = 1, minor = 0))

public final class UpdateEvent extends EventObject
{
   public UpdateEvent(Object pSource, Object pSubject, ChangeEvent[] pEvents)
   {
      super(pSource);

      this.mySubject = pSubject;
      this.myEvents = pEvents;
   }

   /**
    * Returns the same array the constructor received, not a copy. Writes to it through any
    * reference are seen by every holder of this event.
    */
   public final ChangeEvent[] events()
   {
      return this.myEvents;
   }

   public final Object subject()
   {
      return this.mySubject;
   }

   private final ChangeEvent[] myEvents;

   private final Object mySubject;

   private final static long serialVersionUID = 3622245509827089402L;
}
