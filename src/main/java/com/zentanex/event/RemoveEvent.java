/*
 * Carries a subject object next to the event source, both fixed at construction.
 */
package com.zentanex.event;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

import java.util.EventObject;

@ClassInfo(
   created = "12/01/29",
   createdBy = "Jordan Hale",

   lastModified = "12/02/05",
   lastModifiedBy = "Jordan Hale",

   revision = @Revision(major = 1, minor = 0))

public final class RemoveEvent extends EventObject
{
   public RemoveEvent(Object pSource, Object pSubject)
   {
      // EventObject rejects a null source. The subject is not checked and may be null.
      super(pSource);
      mySubject = pSubject;
   }

   public final Object subject()
   {
      return this.mySubject;
   }

   private final Object mySubject;

   private final static long serialVersionUID = -1;
}
