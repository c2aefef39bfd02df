/*
 * Gives a fixed array random-access cursors: begin and end sit at index 0 and one past the last,
 * while the reverse pair wraps cursors at the last index and -1. All cursors share the wrapped
 * array, so assign writes into it.
 */
package com.zentanex.container;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.function.AbstractIterator;
import com.zentanex.function.BiItor;
import com.zentanex.function.RanItor;
import com.zentanex.function.ReverseRanItor;

/**
 * Wrapper class supporting RanItor.
 */
@ClassInfo(
	  created      = "09/01/03"
	, createdBy    = "Jordan Vale"
	, lastModified = "11/12/06"
	, lastModifiedBy = "Jordan Vale"
	, revision = @Revision(major = 1, minor = 0)
)
public class ArrayWrapper<T>
{
	public ArrayWrapper(final T[] pArray)
	{
		myArray = pArray;
	}

	public RanItor<T> begin()
	{
		return new Iterator(0);
	}

	public RanItor<T> end()
	{
		return new Iterator(myArray.length);
	}

	public boolean isEmpty()
	{
		return myArray.length == 0;
	}

	public ReverseRanItor<T> reverseBegin()
	{
		// For an empty array this also starts at -1, the same index as reverseEnd.
		return new ReverseRanItor<T>(new Iterator(myArray.length - 1));
	}

	public ReverseRanItor<T> reverseEnd()
	{
		return new ReverseRanItor<T>(new Iterator(-1));
	}

	public int size()
	{
		return myArray.length;
	}

	class Iterator extends AbstractIterator implements RanItor<T>
	{
		@SuppressWarnings("unchecked")
		public Iterator(final int pPosition)
		{
			super(ArrayWrapper.this);

			myPosition = pPosition;
		}

		public Iterator(final Iterator pSource)
		{
			// The copy keeps the same wrapper and index but moves on its own.
			super(pSource.mySource);
			myPosition = pSource.myPosition;
		}

		public T at()
		{
			return myArray[myPosition];
		}

		public boolean atEnd()
		{
			// Both -1 and the length count as out of range, so forward and reverse walks stop on
			// this one test.
			return myPosition < 0 || myPosition >= myArray.length;
		}

		public void assign(final T pT)
		{
			myArray[myPosition] = pT;
		}

		public Iterator clone()
		{
			return new Iterator(this);
		}

		/**
		 * Shifts this cursor itself and returns it, not a copy; clone first to keep the old place.
		 */
		public RanItor<T> minus(final int pValue)
		{
			myPosition -= pValue;
			return this;
		}

		public RanItor<T> next()
		{
			++myPosition;
			return this;
		}

		public RanItor<T> plus(final int pValue)
		{
			myPosition += pValue;
			return this;
		}

		@Override
		protected Object position()
		{
			return myPosition;
		}

		public BiItor<T> previous()
		{
			--myPosition;
			return this;
		}

		protected int myPosition;
	}

	private final T[] myArray;
}
