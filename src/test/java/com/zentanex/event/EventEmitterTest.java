/*
 * Checks EventEmitter's delivery of add, change, remove, update and veto events to attached
 * listeners. Hearer writes each call it gets, tagged with its name, into a queue, and take waits
 * with a timeout for a given number of entries rather than assuming delivery is done when a fire
 * method returns. A veto, by contrast, reaches the caller of fireVetoChange as an exception.
 * Severe collects SEVERE records from the emitter's logger between the BeforeEach and AfterEach
 * methods, so tests can count listener failures.
 */
package com.zentanex.event;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class EventEmitterTest
{
	/** Hears every kind of event and writes what it heard, named, to one queue. */
	private static class Hearer implements AddListener, ChangeListener, RemoveListener, UpdateListener, VetoChangeListener
	{
		Hearer( String pName, BlockingQueue<String> pHeard )
		{
			myName = pName;
			myHeard = pHeard;
		}

		@Override
		public boolean isOrphan()
		{
			// The emitter reads this flag; tests set myOrphan directly to mark the listener as one
			// to drop.
			return myOrphan;
		}

		@Override
		public void addOccurred( AddEvent pEvent )
		{
			// A Hearer made with a null queue fails with NullPointerException here and in each
			// other handler, which is how the throwing listener is built.
			myHeard.add( myName + " add " + pEvent.subject() );
		}

		@Override
		public void changeOccurred( ChangeEvent pEvent )
		{
			myHeard.add( myName + " change " + pEvent.oldValue() + ">" + pEvent.newValue() );
		}

		@Override
		public void removeOccurred( RemoveEvent pEvent )
		{
			myHeard.add( myName + " remove " + pEvent.subject() );
		}

		@Override
		public void updateOccurred( UpdateEvent pEvent )
		{
			myHeard.add( myName + " update " + pEvent.subject() + " " + pEvent.events().length );
		}

		@Override
		public void vetoChange( VetoChangeEvent pEvent ) throws VetoChangeException
		{
			myHeard.add( myName + " veto " + pEvent.newValue() );
			// Only the new value "bad" is refused, and a reason is recorded on the event before
			// the veto is thrown.
			if( "bad".equals( pEvent.newValue() ) )
			{
				pEvent.addReason( "bad value" );
				throw new VetoChangeException( pEvent, "refused" );
			}
		}

		private final String myName;
		private final BlockingQueue<String> myHeard;
		boolean myOrphan = false;
	}

	/** Keeps the SEVERE records it is handed. */
	private static class Severe extends Handler
	{
		@Override
		public void publish( LogRecord pRecord )
		{
			if( pRecord.getLevel() == Level.SEVERE )
			{
				records.add( pRecord );
			}
		}

		@Override
		public void flush() {}

		@Override
		public void close() {}

		final List<LogRecord> records = new ArrayList<LogRecord>();
	}

	private final Severe mySevere = new Severe();

	@BeforeEach
	public void keepSevereRecords()
	{
		// Logger.getLogger answers the same logger for the same name, so the handler added here is
		// the one removed after each test.
		Logger.getLogger( EventEmitter.class.getName() ).addHandler( mySevere );
	}

	@AfterEach
	public void dropSevereRecords()
	{
		Logger.getLogger( EventEmitter.class.getName() ).removeHandler( mySevere );
	}

	private static List<String> take( BlockingQueue<String> pHeard, int pCount ) throws InterruptedException
	{
		List<String> heard = new ArrayList<String>();
		for( int n = 0; n < pCount; ++n )
		{
			// Waits up to ten seconds for each entry; on a timeout the message lists what did
			// arrive.
			String next = pHeard.poll( 10, TimeUnit.SECONDS );
			assertNotNull( next, "heard only " + heard );
			heard.add( next );
		}
		return heard;
	}

	@Test
	public void listenersHearEveryEventInOrder() throws Exception
	{
		BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
		EventEmitter emitter = new EventEmitter( this );
		emitter.attachListener( new Hearer( "a", heard ) );
		emitter.attachListener( new Hearer( "b", heard ) );
		emitter.fireAdd( "x" );
		ChangeEvent change = emitter.fireChange( 1, 2 );
		emitter.fireRemove( "x" );
		emitter.fireUpdate( "x", new ChangeEvent[]{ change } );
		// Each event reaches a and then b, in the order they were attached, before the next event
		// is heard.
		assertEquals( List.of( "a add x", "b add x", "a change 1>2", "b change 1>2", "a remove x", "b remove x", "a update x 1", "b update x 1" ), take( heard, 8 ) );
	}

	@Test
	public void detachedListenerHearsNothingMore() throws Exception
	{
		BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
		EventEmitter emitter = new EventEmitter( this );
		Hearer second = new Hearer( "2", heard );
		emitter.attachListener( new Hearer( "1", heard ) );
		emitter.attachListener( second );
		emitter.detachListener( second );
		emitter.fireAdd( "B" );
		emitter.fireRemove( "B" );
		assertEquals( List.of( "1 add B", "1 remove B" ), take( heard, 2 ) );
	}

	@Test
	public void orphansAreDroppedAndTheOthersCalledOnce() throws Exception
	{
		BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
		EventEmitter emitter = new EventEmitter( this );
		Hearer orphan = new Hearer( "o", heard );
		orphan.myOrphan = true;
		emitter.attachListener( new Hearer( "v", heard ) );
		emitter.attachListener( orphan );
		// The orphan hears nothing and is dropped: clearing its flag afterwards does not bring it
		// back for the add, checked by waiting 200 ms for any further entry, and dropping it logs
		// no SEVERE record.
		emitter.fireVetoChange( "x", "fine" );
		orphan.myOrphan = false;
		emitter.fireAdd( "y" );
		assertEquals( List.of( "v veto fine", "v add y" ), take( heard, 2 ) );
		assertNull( heard.poll( 200, TimeUnit.MILLISECONDS ) );
		assertEquals( List.of(), mySevere.records );
	}

	@Test
	public void aThrowingListenerIsLoggedAndTheOthersStillHear() throws Exception
	{
		BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
		EventEmitter emitter = new EventEmitter( this );
		// The thrower fails on each of the four events, giving four SEVERE records, while b,
		// attached after it, still hears all four.
		emitter.attachListener( new Hearer( "thrower", null ) );
		emitter.attachListener( new Hearer( "b", heard ) );
		emitter.fireAdd( "x" );
		ChangeEvent change = emitter.fireChange( 1, 2 );
		emitter.fireRemove( "x" );
		emitter.fireUpdate( "x", new ChangeEvent[]{ change } );
		assertEquals( List.of( "b add x", "b change 1>2", "b remove x", "b update x 1" ), take( heard, 4 ) );
		assertEquals( 4, mySevere.records.size() );
	}

	@Test
	public void idleWorkerEndsAndStartsAgain() throws Exception
	{
		BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
		EventEmitter emitter = new EventEmitter( this );
		emitter.attachListener( new Hearer( "a", heard ) );
		// The pause leaves the emitter idle before it fires again, and the event must still
		// arrive.
		Thread.sleep( 2500 );
		emitter.fireAdd( "x" );
		assertEquals( List.of( "a add x" ), take( heard, 1 ) );
		// Once the only strong reference is dropped, up to a hundred collections over about ten
		// seconds must clear the weak reference, so nothing left running may keep the emitter
		// reachable.
		WeakReference<EventEmitter> discarded = new WeakReference<EventEmitter>( emitter );
		emitter = null;
		for( int n = 0; n < 100 && discarded.get() != null; ++n )
		{
			System.gc();
			Thread.sleep( 100 );
		}
		assertNull( discarded.get() );
	}

	@Test
	public void vetoIsThrownToTheCaller()
	{
		BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
		EventEmitter emitter = new EventEmitter( this );
		emitter.attachListener( new Hearer( "v", heard ) );
		VetoChangeException veto = assertThrows( VetoChangeException.class, () -> emitter.fireVetoChange( "x", "bad" ) );
		assertEquals( "refused", veto.getMessage() );
		assertEquals( "bad", veto.event().newValue() );
		// poll without a timeout finds the entry, so the veto listener ran before fireVetoChange
		// threw.
		assertEquals( "v veto bad", heard.poll() );
		VetoChangeEvent event = new VetoChangeEvent( this, "x", "y" );
		// A fresh event counts as vetoed only once a reason is added; reasons() answers an
		// iterator at the first one.
		assertFalse( event.vetoed() );
		event.addReason( "no" );
		assertTrue( event.vetoed() );
		assertEquals( "no", event.reasons().at() );
	}

	@Test
	public void workerDoesNotKeepTheProgramAlive()
	{
		// Threads started by attaching a listener are found by comparing with this snapshot and
		// must be daemons.
		java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
		EventEmitter emitter = new EventEmitter( this );
		emitter.attachListener( new Hearer( "a", new LinkedBlockingQueue<String>() ) );
		for( Thread thread : Thread.getAllStackTraces().keySet() )
		{
			assertTrue( before.contains( thread ) || thread.isDaemon(), thread.getName() );
		}
	}
}
