package com.zentanex.function;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

/**@brief Interface for actions that format output.
 *
 * @tparam T type being formatted
 */
@ClassInfo
(
	created = "09/03/26"
	,createdBy = "Jordan Vale"
	,lastModified = "11/09/27"
	,lastModifiedBy = "Jordan Vale"
	,revision = @Revision( major=1, minor=0 )
)
public interface FormatAction<T>
{
	/** An operation on a format stream.
	 *
	 * @param pT object to format
	 */
	void
	doit( T pT );
}
