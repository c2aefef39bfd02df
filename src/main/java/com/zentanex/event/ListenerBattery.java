/*
 * Keeps listeners in a Battery and walks them with its iterator. One walk removes every entry
 * equal to a given listener. The other calls an action on each listener that is not an orphan and
 * drops orphans along the way. Both methods synchronize on the battery, so their walks never
 * interleave.
 */
package com.zentanex.event;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.container.Battery;
import com.zentanex.function.Action;
import com.zentanex.function.RanItor;

@ClassInfo(
   created = "08/09/29",
   createdBy = "Jordan Hale",

   lastModified = "11/12/31",
   lastModifiedBy = "Jordan Hale",

   revision = @Revision(major = 1, minor = 0))

public class ListenerBattery<T extends Listener>
   extends Battery<T>
{
   public final synchronized void detachListener(T pListener)
   {
      if (pListener == null) {
         throw new NullPointerException("_listener");
      }

      RanItor<T> i = this.begin();

      while (! i.equals(this.end())) {
         if (i.at().equals(pListener)) {
            // The loop continues from the iterator that remove returns, without calling next(), so
            // every duplicate of the listener is detached, not only the first.
            i = this.remove(i);
         }
         else {
            i = i.next();
         }
      }
   }

   public synchronized void forEach(Action<T> pAction)
      throws Exception
   {
      for (RanItor<T> i = begin(); !i.equals(end());) {
         // orphaned listeners are dropped instead of being called
         if (i.at().isOrphan()) {
            i = remove(i);
         }
         else {
            // An exception from the action ends the walk. Later listeners are not called, and
            // orphans after this point stay in the battery.
            pAction.doit(i.at());

            i = i.next();
         }
      }
   }
}
