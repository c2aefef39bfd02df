/*
 * Collects transaction items and applies cancel, commit or rollback to each of them, walking the
 * stored items from begin() with Function.forEach. Commit tracks the items it has committed, so
 * that one failure can roll them back before the error reaches the caller. Cancel and rollback
 * only log a failure.
 */
package com.zentanex.util;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.container.Battery;
import com.zentanex.function.Action;
import com.zentanex.function.Function;

import java.util.logging.Level;
import java.util.logging.Logger;

/** @brief A transaction set of items
 * 
 */
@ClassInfo
(
	created = "08/06/20"
	,createdBy = "Jordan Vale"
	,lastModified = "11/09/28"
	,lastModifiedBy = "Jordan Vale"
	,revision = @Revision( major=1, minor=0 )
)
public class Transaction
{
	public void add( TransactionItem pItem )
	{
		if( pItem == null )
		{
			throw new IllegalArgumentException( "pItem is null.");
		}
		myItems.pushBack(pItem);
	}

	public final void cancel()
	{
		try
		{
			// An exception from any item stops the walk, so later items are not cancelled; it is
			// logged and not rethrown.
			Function.forEach( myItems.begin(), new Action<TransactionItem>()
			{
				@Override
				public void doit( TransactionItem pItem )
				{
					pItem.cancel();
				}
			});
		}
		catch( Exception ex )
		{
			Logger.getLogger( Transaction.class.getName() ).log( Level.SEVERE, null, ex );
		}
	}

	/** Commits each item; when an item fails, the items committed so far are rolled back,
	 * the items after it are not committed, and an IllegalStateException tells the caller.
	 * 
	 */
	public final void commit()
	{
		try
		{
			Function.forEach
			(
				myItems.begin()
				,new Action<TransactionItem>()
				{
					@Override
					public void doit( TransactionItem pItem )
					{
						try
						{
							pItem.commit();
							// This is recorded only after commit returns, so the failing item
							// itself is never rolled back. With items A, B and C where B fails,
							// only A is rolled back and C is never committed.
							myCommitted.pushBack(pItem);
						}
						catch( Throwable pT )
						{
							try
							{
								Function.forEach
								(
									myCommitted.begin()
									,new Action<TransactionItem>()
									{
										@Override
										public void doit( TransactionItem pItem )
										{
											pItem.rollback();
										}
									}
								);
							}
							catch( Exception ex )
							{
								Logger.getLogger( Transaction.class.getName() ).log( Level.SEVERE, null, ex );
							}
							throw new IllegalStateException( "commit failed; the items committed before it were rolled back.", pT );
						}
					}

					// A new list is made on each commit call, because each call builds a new
					// anonymous action.
					private final Battery<TransactionItem> myCommitted = new Battery<TransactionItem>();
				}
			);
		}
		catch( RuntimeException ex )
		{
			Logger.getLogger( Transaction.class.getName() ).log( Level.SEVERE, null, ex );
			// Rethrown after logging so that the IllegalStateException from a failed item reaches
			// the caller.
			throw ex;
		}
		catch( Exception ex )
		{
			Logger.getLogger( Transaction.class.getName() ).log( Level.SEVERE, null, ex );
		}
	}

	public final void rollback()
	{
		try
		{
			// As in cancel, the first exception ends the walk and is only logged.
			Function.forEach( myItems.begin(), new Action<TransactionItem>()
			{
				@Override
				public void doit( TransactionItem pItem )
				{
					pItem.rollback();
				}
			} );
		}
		catch( Exception ex )
		{
			Logger.getLogger( Transaction.class.getName() ).log( Level.SEVERE, null, ex );
		}
	}

	private final Battery<TransactionItem> myItems = new Battery<TransactionItem>();
}
