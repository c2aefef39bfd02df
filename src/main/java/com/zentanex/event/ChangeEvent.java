/*
 * Holds the old and new value of a change next to the event source, all set once in the
 * constructor and kept in final fields. Neither value is checked, so either may be null.
 */
package com.zentanex.event;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

import java.util.EventObject;

@ClassInfo(
   created = "?",
   createdBy = "Jordan Hale",

   lastModified = "12/02/05",
   lastModifiedBy = "Jordan Hale",

   revision = @Revision(major = 1, minor = 0))

public class ChangeEvent extends EventObject
{
   public ChangeEvent(Object pSource, Object pOldValue, Object pNewValue)
   {
      // EventObject's constructor throws IllegalArgumentException on a null source, so a
      // ChangeEvent always has a source.
      super(pSource);
      this.myOldValue = pOldValue;
      this.myNewValue = pNewValue;
   }

   public final Object oldValue()
   {
      return this.myOldValue;
   }

   public final Object newValue()
   {
      return this.myNewValue;
   }

   private final Object myOldValue;

   private final Object myNewValue;

   private final static long serialVersionUID = -1696202968056870749L;
}
