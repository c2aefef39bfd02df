package com.zentanex.function;

/** @brief Base class for iterators over a source object.
 * 
 *
 */
public abstract class AbstractIterator
{
	/** Constructor
	 *
	 * @param pSource the iterator's source object
	 */
	public AbstractIterator( Object pSource )
	{
		if( pSource == null )
		{
			throw new IllegalArgumentException("pSource is null.");
		}
		mySource = pSource;
	}

	@Override
	public boolean equals( Object pOther )
	{
		if( !( pOther instanceof AbstractIterator ) )
		{
			return false;
		}
        AbstractIterator other = (AbstractIterator)pOther;
		return mySource==other.mySource && java.util.Objects.equals( this.position(), other.position() );
	}

	/** Returns the itertor's source object.
	 * 
	 * @return the iterator's source object.
	 */
	public Object getSource()
	{
		return mySource;
	}

	/** This abstract method must be overriden to provide an iterator's position within its source.
	 *
	 * @return an indicator of an iterator's position
	 */
	abstract protected Object position();

	/** Source of the iterator.
	 * 
	 */
	protected final Object mySource;
}
