/*
 * Change event handed synchronously to VetoChangeListener implementations, which can record text
 * reasons for refusing the change and exchange named objects through a string-keyed map. The event
 * counts as vetoed while at least one reason is held.
 */
package com.zentanex.event;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.container.Battery;
import com.zentanex.container.HashMap;
import com.zentanex.function.ForItor;
import com.zentanex.function.Predicates;

@ClassInfo(
   created = "07/04/07",
   createdBy = "Jordan Hale",

   lastModified = "12/01/29",
   lastModifiedBy = "Jordan Hale",

   revision = @Revision(major = 1, minor = 0))

public class VetoChangeEvent
   extends ChangeEvent
{
   public VetoChangeEvent(Object pSource, Object pOldValue, Object pNewValue)
   {
      super(pSource, pOldValue, pNewValue);
   }

   public final void addReason(String pReason)
   {
      this.myReasons.pushBack(pReason);
   }

   public final void clear()
   {
      this.myReasons.clear();
   }

   public final Object get(String pName)
   {
      return this.myObjects.at(pName);
   }

   public final ForItor<String> reasons()
   {
      return this.myReasons.begin();
   }

   public final void put(String pName, Object pObject)
   {
      this.myObjects.map(pName, pObject);
   }

   /**
    * True once any reason is added and false again after clear(), which leaves the named objects
    * in place.
    */
   public final boolean vetoed()
   {
      return !this.myReasons.isEmpty();
   }

   private final Battery<String> myReasons = new Battery<String>();

   /**
    * Keys are compared with the string equality predicate, so names match by content.
    */
   private final HashMap<String, Object> myObjects = new HashMap<String, Object>(0, 10, Predicates.stringEqualToString());
}
