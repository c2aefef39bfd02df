package com.zentanex.util;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

/** @brief An item taking part in a transaction.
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
public interface TransactionItem
{
	/** Discrads all data related to the transaction item
	 * 
	 */
	void cancel();

	/** Commits pending changes to the transactions item's data
	 * 
	 */
	void commit();

	/** Returns the transaction item back to it's pretransaction state.
	 * 
	 */
	void rollback();

}
