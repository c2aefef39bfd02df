package com.zentanex.function;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

/** @brief Interface for an operation on two objects
 * 
 * @tparam T1 first argument of operator
 * @tparam T2 second argument of operator
 */
@ClassInfo
(
	created = "08/12/25"
	,createdBy = "Jordan Vale"
	,lastModified = "11/09/27"
	,lastModifiedBy = "Jordan Vale"
	,revision = @Revision( major=1, minor=0 )
)
public interface BinaryPredicate<T1,T2>
{
	/**Operation on two arguments.
	 *
	 * @param pT1 first argument
	 * @param pT2 second argument
	 * @return result of predicate
	 */
	boolean op( T1 pT1, T2 pT2 );

}
