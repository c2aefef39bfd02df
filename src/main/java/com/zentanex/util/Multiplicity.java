/*
 * Holds an inclusive integer range of a lower and an upper bound, fixed at construction. Factories
 * build the common ranges, the "lower : upper" text written by toString can be read back by the
 * string constructor and valueOf, and equals and hashCode depend on the two bounds alone.
 */
package com.zentanex.util;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

/** @brief Multiplicity
 * 
 */
@ClassInfo
(
	created = "11/07/18"
	,createdBy = "Jordan Vale"
	,lastModified = "11/09/28"
	,lastModifiedBy = "Jordan Vale"
	,revision = @Revision( major=1, minor=0 )
)
public class Multiplicity
{
	// The default range is 0 to Integer.MAX_VALUE, the same as zeroToInfinity.
	public Multiplicity()
	{
		myLowerBound = 0;
		myUpperBound = Integer.MAX_VALUE;
	}

	public Multiplicity( int pLowerBound, int pUpperBound )
	{
		myLowerBound = pLowerBound;
		myUpperBound = pUpperBound;
	}

    public Multiplicity(String pString)
    {
        // reads the form toString() writes: "lower : upper"
        String[] bounds = pString.split( ":" );
        myLowerBound = Integer.parseInt( bounds[0].trim() );
        // Text without a colon fails with ArrayIndexOutOfBoundsException, and a non-numeric side
        // fails with NumberFormatException; "1 : 5" gives bounds 1 and 5.
        myUpperBound = Integer.parseInt( bounds[1].trim() );
    }

    @Override
    public boolean equals( Object pOther )
    {
        if( pOther instanceof Multiplicity )
		{
            Multiplicity multiplicity = (Multiplicity)pOther;
			return multiplicity.myLowerBound==myLowerBound
				&& multiplicity.myUpperBound==myUpperBound;
        }
        else
		{
            // Object.equals compares identity, so null or any other type gives false.
            return super.equals(pOther);
        }
    }

    @Override
    public final int hashCode()
	{
        // Equal ranges give equal sums. The sum may wrap, so 1 + MAX_VALUE becomes
        // Integer.MIN_VALUE, and distinct ranges such as 0:2 and 1:1 share a hash.
        return myLowerBound + myUpperBound;
    }

	public final int lowerBound()
	{
		return myLowerBound;
	}

    /** One and only one attribute
     *
     * @return
     */
    public static Multiplicity oneAndOnlyOne()
	{
        return new Multiplicity( 1, 1 );
    }

    /** One to infinity attribute
     *
     * @return
     */
    public static Multiplicity oneToInfinity()
	{
        return new Multiplicity( 1, Integer.MAX_VALUE );
    }

	public final int upperBound()
	{
		return myUpperBound;
	}

	@Override
	public final String toString()
	{
		return myLowerBound + " : " + myUpperBound;
	}

	public static Multiplicity valueOf( int pLowerBound, int pUpperBound )
	{
		return new Multiplicity( pLowerBound, pUpperBound );
	}

    public static Multiplicity valueOf( String pString )
	{
        return new Multiplicity( pString );
    }

	public boolean valueWithin( int pValue )
	{
		// Both ends count: for zeroOrOne, 0 and 1 are within and 2 is not.
		return pValue>=myLowerBound
			&& pValue<=myUpperBound;
    }

    /** Zero or one attribute
     *
     * @return
     */
    public static Multiplicity zeroOrOne()
	{
        return new Multiplicity( 0, 1 );
    }

    /** Zero to infinity attribute
     *
     * @return
     */
    public static Multiplicity zeroToInfinity()
	{
        return new Multiplicity( 0, Integer.MAX_VALUE );
    }

	private final int myLowerBound;
	private final int myUpperBound;
}
