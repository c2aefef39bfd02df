package com.zentanex.util;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.function.UnaryPredicate;

/** @brief Selector interface
 *
 */
@ClassInfo
(
	created = "08/05/20"
	,createdBy = "Jordan Vale"
	,lastModified = "11/09/27"
	,lastModifiedBy = "Jordan Vale"
	,revision = @Revision( major=1, minor=0 )
)
public interface Selector<T> extends UnaryPredicate<T>
{
}
