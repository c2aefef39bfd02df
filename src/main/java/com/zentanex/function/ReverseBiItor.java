/*
 * Walks a bidirectional iterator in reverse: next steps it back, previous steps it forward, and at
 * and assign reach its current element. The end is reached when it equals the end iterator from
 * the constructor.
 */
package com.zentanex.function;

/** @brief Bi-directional iterator that walks its wrapped iterator backwards.
 *
 */
public class ReverseBiItor<T> implements BiItor<T>
{
	public ReverseBiItor( BiItor<T> pItor, BiItor<T> pEndItor )
	{
		myItor = pItor;
		myEndItor = pEndItor;
	}

	protected ReverseBiItor( ReverseBiItor<T> pSource )
	{
		// Cloning the moving iterator lets the copy step without shifting the source; the end
		// iterator is never moved, so it is shared.
		myItor = pSource.myItor.clone();
		myEndItor = pSource.myEndItor;
	}

	@Override
	public T at( )
	{
		return myItor.at();
	}

	@Override
	public boolean atEnd( )
	{
		return myItor.equals( myEndItor );
	}

	@Override
	public void assign( T pT )
	{
		myItor.assign( pT );
	}

	@Override
	public ReverseBiItor<T> clone( )
	{
		return new ReverseBiItor<>( this );
	}

	@Override
	public boolean equals(Object pOther)
	{
		if( pOther instanceof ReverseBiItor )
		{
			return myItor.equals( ((ReverseBiItor)pOther).myItor );
		}
		else
		{
			return super.equals( pOther );
		}
	}

	@Override
	public ReverseBiItor<T> next( )
	{
		myItor.previous();
		return this;
	}

	@Override
	public ReverseBiItor<T> previous( )
	{
		myItor.next();
		return this;
	}

	protected final BiItor<T> myItor;
	protected final BiItor<T> myEndItor;
}
