/*
 * Checks Multiplicity's text round trip and range tests, then Transaction and the static
 * TransactionStack with items that write each call into a shared list. Because TransactionStack is
 * reached through static calls, each stack test closes every transaction it begins, and poll
 * answering null confirms nothing is left open.
 */
package com.zentanex.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

public class UtilTest
{
	@Test
	public void multiplicityReadsWhatItWrites()
	{
		// The text "1 : 5" reads back as the multiplicity made from 1 and 5, and toString output
		// reads back as the same value.
		assertEquals( Multiplicity.valueOf( 1, 5 ), Multiplicity.valueOf( "1 : 5" ) );
		Multiplicity many = Multiplicity.oneToInfinity();
		assertEquals( many, Multiplicity.valueOf( many.toString() ) );
		assertTrue( many.valueWithin( 1 ) );
		assertFalse( many.valueWithin( 0 ) );
		assertFalse( Multiplicity.zeroOrOne().valueWithin( 2 ) );
		assertNotEquals( Multiplicity.zeroOrOne(), Multiplicity.oneAndOnlyOne() );
	}

	/** Writes each call it gets to a shared list; fails its commit when asked to. */
	private static TransactionItem item( String pName, List<String> pCalls, boolean pFails )
	{
		return new TransactionItem()
		{
			@Override
			public void cancel()
			{
				pCalls.add( pName + " cancel" );
			}

			@Override
			public void commit()
			{
				pCalls.add( pName + " commit" );
				if( pFails )
				{
					throw new IllegalStateException( pName );
				}
			}

			@Override
			public void rollback()
			{
				pCalls.add( pName + " rollback" );
			}
		};
	}

	@Test
	public void transactionCommitsEachItem()
	{
		List<String> calls = new ArrayList<String>();
		TransactionStack.begin();
		TransactionStack.add( item( "a", calls, false ) );
		TransactionStack.add( item( "b", calls, false ) );
		TransactionStack.commit();
		assertEquals( List.of( "a commit", "b commit" ), calls );
		assertNull( TransactionStack.poll() );
	}

	@Test
	public void failedCommitRollsBackTheCommittedItems()
	{
		List<String> calls = new ArrayList<String>();
		Transaction transaction = new Transaction();
		transaction.add( item( "a", calls, false ) );
		transaction.add( item( "b", calls, true ) );
		transaction.add( item( "c", calls, false ) );
		// b's failure reaches the caller as the cause of the thrown exception; a, already
		// committed, is rolled back, b is not, and c is never committed.
		IllegalStateException failure = assertThrows( IllegalStateException.class, transaction::commit );
		assertEquals( "b", failure.getCause().getMessage() );
		assertEquals( List.of( "a commit", "b commit", "a rollback" ), calls );
	}

	@Test
	public void nestedTransactionsActOnTheInnermost()
	{
		List<String> calls = new ArrayList<String>();
		TransactionStack.begin();
		TransactionStack.add( item( "outer", calls, false ) );
		TransactionStack.begin();
		TransactionStack.add( item( "inner", calls, false ) );
		// rollback and cancel each close only the innermost transaction, so only the outer item is
		// committed.
		TransactionStack.rollback();
		TransactionStack.begin();
		TransactionStack.add( item( "other", calls, false ) );
		TransactionStack.cancel();
		TransactionStack.commit();
		assertEquals( List.of( "inner rollback", "other cancel", "outer commit" ), calls );
	}

	@Test
	public void withNoTransactionOpenNothingHappens()
	{
		List<String> calls = new ArrayList<String>();
		assertNull( TransactionStack.poll() );
		// With nothing open, the item is dropped and commit, rollback and cancel have nothing to
		// act on.
		TransactionStack.add( item( "lost", calls, false ) );
		TransactionStack.commit();
		TransactionStack.rollback();
		TransactionStack.cancel();
		assertEquals( List.of(), calls );
		assertNull( TransactionStack.poll() );
	}
}
