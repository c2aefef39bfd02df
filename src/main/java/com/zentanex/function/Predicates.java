package com.zentanex.function;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

/** @brief Shared predicate instances.
 *
 */
@ClassInfo
(
	created = "11/09/28"
	,createdBy = "Jordan Vale"
	,lastModified = "12/01/01"
	,lastModifiedBy = "Jordan Vale"
	,revision = @Revision( major=1, minor=0 )
)
public class Predicates
{
	private Predicates()
	{
		
	}
	
	public static BinaryPredicate<String,String> stringEqualToString()
	{
		if( myStringEqualToString==null )
		{
			myStringEqualToString = new BinaryPredicate<String,String>()
			{
				/**Operation on two arguments.
				 *
				 * @param pT1 first argument
				 * @param pT2 second argument
				 * @return result of predicate
				 */
				@Override
				public boolean op( String pT1, String pT2 )
				{
					return pT1.equals( pT2 );	
				}				
			};
		}
		return myStringEqualToString;
	}
		
	private static BinaryPredicate<String,String> myStringEqualToString = null;
}
