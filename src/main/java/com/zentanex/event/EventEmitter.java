/*
 * Delivers add, change, remove and update events from one source object to attached listeners,
 * asynchronously, through a bounded queue drained by a single daemon worker thread. Each fire
 * method wraps its arguments in an event carrying the stored source and hands it to fireEvent,
 * which enqueues it and makes sure a worker exists. The worker takes elements one by one, and each
 * element dispatches itself to the listeners that implement the matching interface. The worker
 * retires after an idle second and is recreated on demand under the emitter's monitor.
 * fireVetoChange instead runs synchronously, so a veto can reach the caller.
 */
package com.zentanex.event;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.function.Action;

import java.util.EventObject;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

@ClassInfo(
   created = "08/09/29",
   createdBy = "Jordan Hale",

   lastModified = "12/01/29",
   lastModifiedBy = "Jordan Hale",

   revision = @Revision(major = 1, minor = 0))

public final class EventEmitter
{
   /**
    * The listener list and queue are built before the null check, but a null source still throws
    * before the object can be used; no worker exists until the first attach or a fire with
    * listeners present.
    */
   public EventEmitter(Object pSource)
   {
      // The logger is static, so every new emitter resets the shared logger to log everything,
      // including the INFO line for each executed element.
      this.log.setLevel(Level.ALL);

      this.myListeners = new ListenerBattery<Listener>();
      // Capacity 100 with fair ordering: once 100 events are waiting, fireEvent blocks its caller
      // until the worker takes one, and blocked callers are released in arrival order.
      this.myQueue = new ArrayBlockingQueue<QueueElement>(100, true);
      this.myWorker = null;

      if (pSource == null) {
         throw new NullPointerException("_source");
      }

      this.mySource = pSource;
   }

   /**
    * Adds the listener under the list's own monitor and then makes sure a worker is running to
    * deliver later events.
    */
   public final void attachListener(Listener pListener)
   {
      if (pListener == null) {
         throw new NullPointerException("_listener");
      }

      synchronized(this.myListeners) {
         this.myListeners.pushBack(pListener);
      }

      startWorker();
   }

   public final void detachListener(Listener pListener)
   {
      this.myListeners.detachListener(pListener);
   }

   public final void fireEvent(EventObject pEvent)
   {
      if (pEvent == null) {
         throw new NullPointerException("_event");
      }

      // With no listeners the event is dropped rather than queued, so an event fired before the
      // first attach is never delivered.
      if (this.myListeners.isEmpty()) {
         return;
      }

      try {
         this.myQueue.put(new QueueElement(pEvent));
      }
      catch (InterruptedException _exception) {
         // If interrupted while waiting for queue space, the event is not queued; it is only
         // logged.
         this.log.log(Level.SEVERE, null, _exception);
      }

      // the worker ends when it has been idle, so it starts again here.
      startWorker();
   }

   /**
    * Returns the event it built; delivery is asynchronous, so listeners may not have seen it when
    * this returns.
    */
   public final AddEvent fireAdd(Object pSubject)
   {
      AddEvent _event = new AddEvent(this.mySource, pSubject);

      fireEvent(_event);

      return _event;
   }

   public final ChangeEvent fireChange(Object pOldValue, Object pNewValue)
   {
      ChangeEvent _change = new ChangeEvent(this.mySource, pOldValue, pNewValue);

      fireEvent(_change);

      return _change;
   }

   public final RemoveEvent fireRemove(Object pSubject)
   {
      RemoveEvent _event = new RemoveEvent(this.mySource, pSubject);

      fireEvent(_event);

      return _event;
   }

   /**
    * Only the single UpdateEvent is fired; the ChangeEvents in pEvents travel inside it and are
    * not fired on their own.
    */
   public final UpdateEvent fireUpdate(Object pSubject, ChangeEvent[] pEvents)
   {
      UpdateEvent _event = new UpdateEvent(this.mySource, pSubject, pEvents);

      fireEvent(_event);

      return _event;
   }

   /**
    * Unlike the other fire methods, this bypasses the queue and calls listeners on the caller's
    * thread, so a VetoChangeListener can stop the change by throwing. Reasons added to the event
    * are not read here: only the exception signals a veto.
    */
   public final void fireVetoChange(Object pOldValue, Object pNewValue)
      throws VetoChangeException
   {
      final VetoChangeEvent event = new VetoChangeEvent(this.mySource, pOldValue, pNewValue);

      try {
         this.myListeners.forEach(new Action<Listener>() {
               @Override
               public final void doit(Listener pListener)
                  throws VetoChangeException
               {
                  if (pListener instanceof VetoChangeListener) {
                     ((VetoChangeListener)pListener).vetoChange(event);
                  }
               }
            });
      }
      catch (VetoChangeException _e1) {
         // A veto is logged at INFO and rethrown; any other failure is logged as SEVERE and
         // swallowed, so the caller sees no veto.
         this.log.log(Level.INFO, null, _e1);
         throw _e1;
      }
      catch (Exception _e2) {
         this.log.log(Level.SEVERE, null, _e2);
      }
   }

   /**
    * Uses the same monitor the worker holds when it retires, so no event is stranded: fireEvent
    * enqueues before calling this. If the worker locks first, it sees the element and keeps
    * running. If it locks after clearing myWorker, this call finds null and starts a new thread.
    */
   private synchronized void startWorker()
   {
      if (this.myWorker == null) {
         this.myWorker = new Thread(new MyWorker());
         // A daemon thread, so a lingering worker does not keep the JVM alive.
         this.myWorker.setDaemon(true);

         this.myWorker.start();
      }
   }

   private static Logger log = Logger.getLogger(EventEmitter.class.getName());

   /**
    * How long the worker waits on an empty queue before retiring.
    */
   private static final long WORKER_IDLE_SECONDS = 1;

   private final class MyWorker
      implements Runnable
   {
      @Override
      public final void run()
      {
         EventEmitter.this.log.log(Level.INFO, "worker thread start.");

         try {
            for (;;) {
               // Returns null only when the timeout passes with nothing queued.
               QueueElement element = EventEmitter.this.myQueue.poll(WORKER_IDLE_SECONDS, TimeUnit.SECONDS);

               if (element == null) {
                  // idle: end, so that neither the thread nor this emitter is kept.
                  synchronized(EventEmitter.this) {
                     // Rechecked under the emitter's lock because fireEvent may have enqueued
                     // after the poll timed out; clearing myWorker lets the next startWorker
                     // create a fresh thread.
                     if (EventEmitter.this.myQueue.isEmpty()) {
                        EventEmitter.this.myWorker = null;
                        break;
                     }
                  }
                  // An element arrived between the timeout and the check, so the loop goes on and
                  // takes it.
                  continue;
               }

               try {
                  EventEmitter.this.log.log(Level.INFO, "executing element");

                  // A failure in one element is logged, and the worker moves on to the next
                  // element.
                  element.execute();
               }
               catch (Exception ex) {
                  EventEmitter.this.log.log(Level.SEVERE, null, ex);
               }
            }
         }
         catch (InterruptedException ex) {
            EventEmitter.this.log.log(Level.SEVERE, null, ex);
         }

         EventEmitter.this.log.log(Level.INFO, "worker thread exit.");
      }

      private MyWorker()
      {}
   }

   /**
    * Wraps one queued event and dispatches it on the worker thread according to its runtime type.
    */
   private final class QueueElement
   {
      final void execute()
      {
         // The first matching type wins, so a VetoChangeEvent, being a ChangeEvent, would reach
         // ChangeListeners if queued; an event of none of the four types is dropped silently.
         if (this.myEvent instanceof AddEvent) {
            try {
               EventEmitter.this.myListeners.forEach(new Action<Listener>() {
                     @Override
                     public final void doit(Listener pListener)
                        throws Exception
                     {
                        if (pListener instanceof AddListener) {
                           // Each listener call has its own catch, so one failing listener does
                           // not stop delivery to the rest.
                           try {
                              ((AddListener)pListener).addOccurred((AddEvent)QueueElement.this.myEvent);
                           }
                           catch (Exception _e) {
                              EventEmitter.this.log.log(Level.SEVERE, null, _e);
                           }
                        }
                     }
                  });
            }
            catch (Exception _e) {
               EventEmitter.this.log.log(Level.SEVERE, null, _e);
            }
         }
         else if (this.myEvent instanceof ChangeEvent) {
            try {
               EventEmitter.this.myListeners.forEach(new Action<Listener>() {
                  @Override
                  public final void doit(Listener pListener)
                     throws Exception
                  {
                     if (pListener instanceof ChangeListener) {
                        try {
                           ((ChangeListener)pListener).changeOccurred((ChangeEvent)QueueElement.this.myEvent);
                        }
                        catch (Exception _e) {
                           EventEmitter.this.log.log(Level.SEVERE, null, _e);
                        }
                     }
                  }
               });
            }
            catch (Exception _e ) {
               EventEmitter.this.log.log(Level.SEVERE, null, _e);
            }
         }
         else if (this.myEvent instanceof RemoveEvent) {
            try {
               EventEmitter.this.myListeners.forEach(new Action<Listener>() {
                     @Override
                     public final void doit(Listener pListener)
                        throws Exception
                     {
                        if (pListener instanceof RemoveListener) {
                           try {
                              ((RemoveListener)pListener).removeOccurred((RemoveEvent)QueueElement.this.myEvent);
                           }
                           catch (Exception _e) {
                              EventEmitter.this.log.log(Level.SEVERE, null, _e);
                           }
                        }
                     }
                  });
            }
            catch (Exception _e) {
               EventEmitter.this.log.log(Level.SEVERE, null, _e);
            }
         }
         else if (this.myEvent instanceof UpdateEvent) {
            try {
               EventEmitter.this.myListeners.forEach(new Action<Listener>() {
                     @Override
                     public final void doit(Listener pListener)
                        throws Exception
                     {
                        if (pListener instanceof UpdateListener) {
                           try {
                              ((UpdateListener)pListener).updateOccurred((UpdateEvent)QueueElement.this.myEvent);
                           }
                           catch (Exception _e) {
                              EventEmitter.this.log.log(Level.SEVERE, null, _e);
                           }
                        }
                     }
                  });
            }
            catch (Exception _e) {
               EventEmitter.this.log.log(Level.SEVERE, null, _e);
            }
         }
      }

      QueueElement(EventObject pEvent)
      {
         this.myEvent = pEvent;
      }

      private final EventObject myEvent;
   }

   /**
    * Source placed in every event this emitter creates; never null.
    */
   private final Object mySource;
   /**
    * attachListener appends under this list's monitor; dispatch and veto checks walk it with
    * forEach.
    */
   private final ListenerBattery<Listener> myListeners;
   private final BlockingQueue<QueueElement> myQueue;
   /**
    * The running worker, or null when none runs; changed after construction only under the
    * emitter's monitor.
    */
   private Thread myWorker;
}
