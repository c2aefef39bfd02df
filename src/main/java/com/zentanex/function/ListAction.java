package com.zentanex.function;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

/** @brief Action that builds a delimited text list of objects.
 * 
 */
@ClassInfo
(
	created = "08/12/25"
	,createdBy = "Jordan Vale"
	,lastModified = "11/09/23"
	,lastModifiedBy = "Jordan Vale"
	,revision = @Revision( major=1, minor=0 )
)
public abstract class ListAction<T> implements Action<T>
{
	/**Constructor
	 * 
	 * @param pPrefix Text added before the first object
	 * @param pSeperator Text inserted between objects
	 * @param pSuffix Text appened to end of last object
	 */
	public ListAction( String pPrefix, String pSeperator, String pSuffix )
	{
		myBuffer = new StringBuilder( 500 );
		myPrefix = pPrefix;
		mySeperator = pSeperator;
		mySuffix = pSuffix;
	}

	/**Constructor for sharing an existing string builder object. 
	 * 
	 * @param pBuilder Existing string builder for adding output to
	 * @param pPrefix Text added before the first object
	 * @param pSeperator Text inserted between objects
	 * @param pSuffix Text appened to end of last object
	 */
	public ListAction( StringBuilder pBuilder, String pPrefix, String pSeperator, String pSuffix )
	{
		myBuffer = pBuilder;
		myPrefix = pPrefix;
		mySeperator = pSeperator;
		mySuffix = pSuffix;
	}

	/**Converts a templated objects type {@code T} instance to a string.
	 *
	 * @param pT object for conversion
	 * @return a string representation of the object
	 */
	public abstract
	String
	text( T pT );


	/**This method decorates objects as a list by adding prefix, seperator and suffix operations.
	 * 
	 * @param pT The subject of the action.
	 */
	@Override
	public final
	void
	doit( T pT )
	{
		if( myFirstTime )
		{
			myBuffer.append( myPrefix );
			myFirstTime = false;
		}
		else
		{
			myBuffer.append( mySeperator );
		}

		myBuffer.append( this.text( pT ) );
	}

	/** Final operater once the list is complete.
	 * 
	 * @return the output of the list.
	 */
	public final String
	results()
	{
		if( myBuffer.length()>0 )
		{
			myBuffer.append( mySuffix );
			return myBuffer.toString();
		}
		else
		{
			return "";
		}
	}

	private boolean myFirstTime = true;
	private final String myPrefix;
	private final String mySeperator;
	private final String mySuffix;
	private final StringBuilder myBuffer;
}
