package com.zentanex.container;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.function.AbstractIterator;
import com.zentanex.function.BiItor;
import com.zentanex.function.Function;
import com.zentanex.function.InItor;
import com.zentanex.function.RanItor;
import com.zentanex.function.ReverseRanItor;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

/**
 * A vector implemented using a Java array.
 * @param <T> The type this struct deals with.
 */
@ClassInfo(
	  created      = "10/01/15"
	, createdBy    = "Jordan Vale"
	, lastModified = "11/12/06"
	, lastModifiedBy = "Jordan Vale"
	, revision = @Revision(major = 1, minor = 0)
)
public class Battery<T> implements Cloneable, Vector<T>
{
	public Battery()
	{
	}

	/**
	 * Constructs an empty battery with the specified initial capacity.
	 * 
	 * @param pInitialCapacity
	 *        the initial capacity of the battery
	 * @throws IllegalArgumentException
	 *         if the specified initial capacity is
	 *         not positive
	 */
	public Battery(final int pInitialCapacity)
	{
		if (pInitialCapacity <= 0)
		{
			throw new IllegalArgumentException("pInitialCapacity <= 0: " + pInitialCapacity);
		}

		myElements = new Object[pInitialCapacity];
		mySize = 0;
	}

	/**
	 * Constructs a battery with a initial capacity and a specified value.
	 * 
	 * @param pInitialCapacity the initial capacity of the battery
	 * @param pInitialValue the initial value to write to each element.
	 */
	public Battery(final int pInitialCapacity, final T pInitialValue)
	{
		this(pInitialCapacity);
		for (int index = 0; index < pInitialCapacity; ++index)
		{
			myElements[index] = pInitialValue;
		}

		// Every slot is filled, so size equals capacity from the start.
		mySize = pInitialCapacity;
	}

	/**
	 * Creates a new battery from the iterators.
	 * @param pFirst the first element to copy.
	 * Cannot be null.
	 * @param pLast the last element to copy.
	 * Cannot be null.
	 */
	public Battery(final InItor<T> pFirst, final InItor<T> pLast)
	{
		reserve(Function.count(pFirst, pLast));
		assign(pFirst, pLast);
	}

	/**
	 * Creates a new battery from pSource
	 * @param pSource the battery to copy.
	 * May not be null.
	 */
	public Battery(final Battery<T> pSource)
	{
		if (pSource == null)
		{
			throw new IllegalArgumentException("pSource is null.");
		}

		// The full backing array is copied, including slots beyond the size. The elements
		// themselves are shared, not cloned.
		myElements = Arrays.copyOf(pSource.myElements, pSource.myElements.length);
		mySize = pSource.mySize;
	}

	/**
	 * Constructs a battery from pSource.
	 * @param pSource the array the initialize the battery.
	 */
	public Battery(final T[] pSource)
	{
		// The array is copied, so later changes to pSource do not affect this battery.
		myElements = Arrays.copyOf(pSource, pSource.length);
		mySize = pSource.length;
	}

	public final Battery<T> assign(final Vector<T> pSource)
	{
		if (pSource == null)
		{
			throw new IllegalArgumentException("pSource is null.");
		}

		// if the source is a Battery, then we can be pretty dumb about copying it.
		if (pSource instanceof Battery)
		{
			final Battery<?> source = (Battery<?>) pSource;
			myElements = Arrays.copyOf(source.myElements, source.myElements.length);
			mySize = source.mySize;
		}
		else
		{
			myElements = new Object[pSource.capacity()];
			for (int index = 0; index < myElements.length; ++index)
			{
				myElements[index] = pSource.at(index);
			}

			mySize = pSource.size();
		}

		return this;
	}

	public final void assign(final InItor<T> pFirst, final InItor<T> pLast)
	{
		reserve(Function.count(pFirst, pLast));
		// Size restarts at zero, so each write through begin() lands at position == size.
		// Iterator.assign's append case then grows the size by one per element.
		mySize = 0;
		Function.copy(pFirst, pLast, begin());
	}

	public void assign(final int pCount, final T pT)
	{
		reserve(pCount);

		for (int index = 0; index < pCount; ++index)
		{
			myElements[index] = pT;
		}

		mySize = pCount;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public T at(final int pIndex)
	{
		rangeCheck(pIndex);

		return (T)myElements[pIndex];
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public T back()
	{
		// An empty battery yields null here, whereas front() throws IndexOutOfBoundsException.
		if (mySize == 0)
		{
			return null;
		}

		return (T)myElements[mySize - 1];
	}

	/**
	 * Only this class's iterators are checked for ownership. Any other iterator passes here and
	 * then fails the cast to Iterator in the caller.
	 */
	protected final void belongsToMeCheck(final InItor<T> pItor)
	{
		if (pItor instanceof Battery.Iterator)
		{
			final Battery<T>.Iterator itor = (Battery<T>.Iterator)pItor;
			if (itor.getSource() != this)
			{
				throw new IllegalArgumentException("pItor does not belong to batter instance.");
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public RanItor<T> begin()
	{
		return new Iterator(0);
	}

	public int capacity()
	{
		if (myElements == null)
		{
			return 0;
		}

		return myElements.length;
	}

	/**
	 * {@inheritDoc}
	 */
	public void clear()
	{
		mySize = 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public Battery<T> clone()
	{
		return new Battery<T>(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public RanItor<T> end()
	{
		return new Iterator(mySize);
	}

	public boolean equals(final Object pOther)
	{
		if (pOther instanceof Battery)
		{
			final Battery<?> other = (Battery<?>)pOther;
			// Emptiness is checked first; then sizes, then elements pairwise. Capacity never
			// affects equality, and null elements compare equal to each other.
			if (mySize == 0)
			{
				return other.isEmpty();
			}
			else if (other.isEmpty())
			{
				return isEmpty();
			}
			else
			{
				if (size() != other.size())
				{
					return false;
				}

				for (int index = 0; index < size(); ++index)
				{
					if (!Objects.equals(at(index), other.at(index)))
					{
						return false;
					}
				}

				return true;
			}
		}
		else
		{
			return super.equals(pOther);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public T front()
	{
		rangeCheck(0);

		return (T)myElements[0];
	}

	final void insert(final int pIndex, final T pValue)
	{
		if (pIndex < 0 || pIndex > mySize)
		{
			throw new IndexOutOfBoundsException("pIndex out of bounds: " + pIndex);
		}

		// The tail shifts right by one before the size changes. The new value is written only
		// after the slot at pIndex has been vacated.
		reserve(mySize + 1);
		System.arraycopy(myElements, pIndex, myElements, pIndex + 1, mySize - pIndex);

		++mySize;

		myElements[pIndex] = pValue;
	}

	/**
	 * {@inheritDoc}
	 */
	public RanItor<T> insert(final RanItor<T> pItor, final T pT)
	{
		belongsToMeCheck(pItor);
		// The returned iterator is unchanged and now refers to the inserted value.
		insert(((Iterator)pItor).myPosition, pT);
		return pItor;
	}

	/**
	 * {@inheritDoc}
	 */
	public void insert(final RanItor<T> pItor, final int pCount, final T pT)
	{
		belongsToMeCheck(pItor);
		reserve(mySize + pCount);

		// We need to copy all the elements from index to the end of the array.
		final int index = ((Iterator)pItor).myPosition;
		System.arraycopy(myElements, index, myElements, index + pCount, mySize - index);

		// reflect size addition.
		mySize += pCount;

		// copy elements.
		final int end = index + pCount;
		for (int i = index; i < end; ++i)
		{
			myElements[i] = pT;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void insert(final RanItor<T> pInsert, final InItor<T> pFirst, final InItor<T> pLast)
	{
		// Size is raised before copying so that writes through pInsert overwrite the opened gap.
		// Iterator.assign then treats them as in-range writes rather than appends.
		belongsToMeCheck(pInsert);
		final int index = ((Iterator)pInsert).myPosition;

		// how many are we adding?
		final int count = Function.count(pFirst, pLast);

		reserve(mySize + count);

		// Make room for the new stuff.
		System.arraycopy(myElements, index, myElements, index + count, mySize - index);

		// reflect size addition.
		mySize += count;

		// do the actual copying.
		Function.copy(pFirst, pLast, pInsert);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isEmpty()
	{
		return mySize == 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public T popBack()
	{
		if (mySize == 0)
		{
			return null;
		}

		--mySize;

		final T results = (T)myElements[mySize];
		// The vacated slot is nulled so the array no longer holds a reference to the popped value.
		myElements[mySize] = null;
		return results;
	}

	/**
	 * {@inheritDoc}
	 */
	public T popFront()
	{
		if (mySize == 0)
		{
			return null;
		}

		final T results = (T)myElements[0];

		removeByIndex(0, 0);
		return results;
	}

	/**
	 * {@inheritDoc}
	 */
	public void pushBack(final T pT)
	{
		insert(mySize, pT);
	}

	/**
	 * {@inheritDoc}
	 */
	public void pushFront(final T pT)
	{
		insert(0, pT);
	}

	private void rangeCheck(final int pIndex)
	{
		if (pIndex < 0 || pIndex >= mySize)
		{
			throw new IndexOutOfBoundsException("pIndex is out of bounds: " + pIndex);
		}
	}

	public RanItor<T> remove(final RanItor<T> pItor)
	{
		belongsToMeCheck(pItor);

		final int index = ((Iterator)pItor).myPosition;
		removeByIndex(index, index);
		// The same iterator is returned. After the shift it refers to the element that followed
		// the removed one, or to end.
		return pItor;
	}

	/**
	 * Removes the elements from pFirst up to and including pLast.
	 */
	public RanItor<T> remove(final RanItor<T> pFirst, final RanItor<T> pLast)
	{
		belongsToMeCheck(pFirst);
		belongsToMeCheck(pLast);

		final int first = ((Iterator)pFirst).myPosition;
		final int last = ((Iterator)pLast).myPosition;

		removeByIndex(first, last);

		return pFirst;
	}

	/**
	 * Closes the gap from pFirst through pLast by shifting the tail left, then clears the vacated
	 * tail slots. For example, with size 5, removeByIndex(1, 3) moves one element (index 4 to 1),
	 * clears three slots and leaves size 2. popFront and single-element remove pass equal bounds,
	 * which removes exactly one.
	 */
	private void removeByIndex(final int pFirst, final int pLast)
	{
		// how many elements are we going to move?
		final int count = mySize - 1 - pLast;

		if (count > 0)
		{
			System.arraycopy(myElements, pLast + 1, myElements, pFirst, count);
		}

		// drop the freed slots at the tail, always at least one.
		final int removed = Math.max(1, pLast - pFirst + 1);
		for (int index = 0; index < removed; ++index)
		{
			--mySize;
			myElements[mySize] = null;
		}
	}

	/**
	 * Never shrinks. A request at or below the current length leaves the array untouched.
	 */
	public final void reserve(final int pNewCapacity)
	{
		if (myElements == null)
		{
			myElements = new Object[pNewCapacity];
		}
		else if (pNewCapacity > myElements.length)
		{
			myElements = Arrays.copyOf(myElements, pNewCapacity);
		}
	}

	public void resize(final int pNewSize, final T pInitialValue)
	{
		reserve(pNewSize);

		for (int index = mySize; index < pNewSize; ++index)
		{
			myElements[index] = pInitialValue;
		}

		mySize = pNewSize;
	}

	public RanItor<T> reverseBegin()
	{
		// On an empty battery this starts at -1, equal to reverseEnd, so a reverse walk visits
		// nothing.
		return new ReverseRanItor<T>(new Iterator(mySize - 1));
	}

	public RanItor<T> reverseEnd()
	{
		return new ReverseRanItor<T>(new Iterator(-1));
	}

	public Vector<T> set(final int pIndex, final T pT)
	{
		rangeCheck(pIndex);
		myElements[pIndex] = pT;
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public int size()
	{
		return mySize;
	}

	public final void sort()
	{
		// Only the first mySize slots are sorted. Those elements must be mutually Comparable, or
		// Arrays.sort throws ClassCastException.
		Arrays.sort(myElements, 0, mySize);
	}

	public final void sort(final Comparator<T> pComparator)
	{
		Arrays.sort((T[])myElements, 0, mySize, pComparator);
	}

	/**
	 * {@inheritDoc}
	 */
	public void swap(final Vector<T> pOther)
	{
		if (!(pOther instanceof Battery<?>))
		{
			throw new IllegalArgumentException("pOther is not of type Battery<T>.");
		}

		final Battery<?> other = (Battery<?>)pOther;
		// Only the arrays and sizes trade places; no element is copied. Existing iterators stay
		// bound to their own battery and so now see the other's contents.
		final Object[] elements = myElements;
		final int size = mySize;

		myElements = other.myElements;
		mySize = other.mySize;

		other.myElements = elements;
		other.mySize = size;
	}

	class Iterator extends AbstractIterator implements Cloneable, RanItor<T>
	{
		@SuppressWarnings("unchecked")
		public Iterator(final int pPosition)
		{
			super(Battery.this);
			myPosition = pPosition;
		}

		public Iterator(final Battery<T>.Iterator pSource)
		{
			super(pSource.mySource);
			myPosition = pSource.myPosition;
		}

		public final void assign(final T pT)
		{
			// The position may equal the size, which makes this an append. Anything past that
			// would leave a hole, so it is rejected.
			if (myPosition < 0 || myPosition > mySize)
			{
				throw new IndexOutOfBoundsException("myPosition is out of bounds: " + myPosition);
			}

			// Capacity is only ever grown by the exact amount requested. A full array is copied on
			// every append.
			reserve(myPosition + 1);
			myElements[myPosition] = pT;

			// May assign one passed the end.
			if (myPosition == mySize)
			{
				++mySize;
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@SuppressWarnings("unchecked")
		public final T at()
		{
			rangeCheck(myPosition);

			return (T)myElements[myPosition];
		}

		/**
		 * {@inheritDoc}
		 */
		public final boolean atEnd()
		{
			// Negative positions count as past the end, which is how reverse iteration stops at
			// -1.
			return myPosition < 0 || myPosition >= mySize;
		}

		/**
		 * {@inheritDoc}
		 */
		public final RanItor<T> clone()
		{
			return new Iterator(this);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final boolean equals(final Object pOther)
		{
			if (pOther instanceof Battery.Iterator)
			{
				// Only positions are compared, so iterators over different batteries at the same
				// index are equal.
				return ((Battery.Iterator)pOther).myPosition == myPosition;
			}
			else
			{
				return super.equals(pOther);
			}
		}

		/**
		 * {@inheritDoc}
		 */
		public final RanItor<T> minus(final int pValue)
		{
			myPosition -= pValue;
			return this;
		}

		/**
		 * {@inheritDoc}
		 */
		public final RanItor<T> next()
		{
			++myPosition;
			return this;
		}

		public final RanItor<T> plus(final int pValue)
		{
			myPosition += pValue;
			return this;
		}

		@Override
		protected final Object position()
		{
			return myPosition;
		}

		/**
		 * {@inheritDoc}
		 */
		public final BiItor<T> previous()
		{
			--myPosition;
			return this;
		}

		/**
		 * The position in the vector the iterator represents.
		 */
		protected int myPosition;
	}

	private Object[] myElements = new Object[0];
	/**
	 * The number of valid elements in the array.
	 */
	private int mySize = 0;
}
