/*
 * Walks a random access iterator in reverse by swapping each move on it: next calls previous, and
 * plus(3) calls minus(3), landing three elements earlier in the wrapped order. Each move changes
 * this iterator and returns it; at, assign and atEnd pass straight through.
 */
package com.zentanex.function;

/** @brief Random access iterator that walks its wrapped iterator backwards.
 *
 */
public class ReverseRanItor<T> implements RanItor<T>
{
	public ReverseRanItor( RanItor<T> pItor )
	{
		myItor = pItor;
	}

	protected ReverseRanItor( ReverseRanItor<T> pSource )
	{
		myItor = pSource.myItor.clone();
	}

	@Override
	public T at( )
	{
		return myItor.at();
	}

	@Override
	public boolean atEnd( )
	{
		// The end test is left to the wrapped iterator, with no separate end marker.
		return myItor.atEnd();
	}

	@Override
	public void assign( T pT )
	{
		myItor.assign( pT );
	}

	@Override
	public ReverseRanItor<T> clone( )
	{
		return new ReverseRanItor<>( this );
	}

	@Override
	public boolean equals(Object pOther)
	{
		if( pOther instanceof ReverseRanItor )
		{
			return myItor.equals( ((ReverseRanItor)pOther).myItor );
		}
		else
		{
			return super.equals( pOther );
		}
	}

	@Override
	public RanItor<T> minus( int pValue )
	{
		myItor.plus( pValue );
		return this;
	}

	@Override
	public RanItor<T> next( )
	{
		myItor.previous();
		return this;
	}

	@Override
	public RanItor<T> plus( int pValue )
	{
		myItor.minus( pValue );
		return this;
	}

	@Override
	public RanItor<T> previous( )
	{
		myItor.next();
		return this;
	}

	private final RanItor<T> myItor;
}
