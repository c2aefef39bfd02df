package com.zentanex.function;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

/** @brief Action interface.
 *
 * @tparam T the action type is applied to.
 */
@ClassInfo
(
	created = "09/01/03"
	,createdBy = "Jordan Vale"
	,lastModified = "12/01/29"
	,lastModifiedBy = "Jordan Vale"
	,revision = @Revision( major=1, minor=0 )
)
public interface Action<T>
{
	void
	doit( T pT )
	throws Exception;
}
