/*
 * Keeps a stack of nested transactions in one shared instance that the static methods forward to.
 * begin pushes a new transaction, add attaches items to the innermost one, and commit, cancel or
 * rollback pop the innermost and then finish it, so each begin pairs with one of those three. poll
 * reads the innermost without removing it.
 */
package com.zentanex.util;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.container.Battery;

/** @brief Stack of nested transactions, shared through a singleton.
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
public class TransactionStack
{
	public static void add( TransactionItem pItem )
	{
		singleton().addItem(pItem);
	}

	public void addItem( TransactionItem pItem )
	{
		// Items reach only the innermost transaction; when back() yields null the item is dropped
		// without notice.
		Transaction transaction = myTransactions.back();
		if( transaction != null )
		{
			transaction.add(pItem);
		}
	}

	public static void begin()
	{
		singleton().beginTransaction();
	}

	public void beginTransaction()
	{
		myTransactions.pushBack( new Transaction() );
	}

	public static void cancel()
	{
		singleton().cancelTransaction();
	}

	public void cancelTransaction()
	{
		// Popping comes first, so the transaction leaves the stack before cancel runs; commit and
		// rollback follow the same order.
		Transaction transaction = myTransactions.popBack();
		if( transaction != null )
		{
			transaction.cancel();
		}
	}

	public static void commit()
	{
		singleton().commitTransaction();
	}

	public void commitTransaction()
	{
		Transaction transaction = myTransactions.popBack();
		if( transaction != null )
		{
			transaction.commit();
		}
	}

	public static Transaction poll()
	{
		return singleton().myTransactions.back();
	}

	public static void rollback()
	{
		singleton().rollbackTransaction();
	}

	public void rollbackTransaction()
	{
		Transaction transaction = myTransactions.popBack();
		if( transaction != null )
		{
			transaction.rollback();
		}
	}

	public static TransactionStack singleton()
	{
		if( mySingleton == null )
		{
			mySingleton = new TransactionStack();
		}
		return mySingleton;
	}

	private final Battery<Transaction> myTransactions = new Battery<Transaction>();
	private static TransactionStack mySingleton = null;
}
