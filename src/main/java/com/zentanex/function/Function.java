package com.zentanex.function;

/** @brief Static algorithms operating on iterator ranges.
 *
 */
public final class Function
{
	// disable construction
	private Function()
	{

	}

	/**
	 * Copy objects from a source range to a destination range.
	 *
	 * @tparam T type to copy
	 * @param _first Input iterator for start of source range.
	 * @param _last Input iterator for end of source range.
	 * @param _itor Input iterator for destination.
	 * @return output destination iterator.
	 */
	public static <T> OutItor<T>
	copy( InItor<T> _first, InItor<T> _last, OutItor<T> _itor )
	{
		while( !_first.equals( _last ) )
		{
			_itor.assign( _first.at() );
			_itor.next();
			_first.next();
		}
		return _itor;
	}

	/** Counts the number of objects in a range of objects in an iteration range.
	 *
	 * @tparam T objects in range.
	 * @param _first begin iterator for range being iterated
	 * @param _last end iterator for range being iterated
	 * @return the number of objects in an iteration range.
	 */
	public static <T> int
	count( InItor<T> _first, InItor<T> _last )
	{
		int results = 0;
		{
			InItor<T> itor = _first.clone();

			while( !itor.equals( _last ) )
			{
				++results;
				itor.next();
			}
		}

		return results;
	}

	/**Finds if all unary predicates are true for a particular object.
	 *
	 * @tparam T type being evaluate
	 * @param _testee object to test
	 * @param _predicates predicates to apply
	 * @return <B>true</B> when all unary predicates in a list are true, <B>false</B> when one or more are false.
	 */
	public static <T> boolean
	evaluate( T _testee, UnaryPredicate<? super T> ... _predicates )
	{
		for( UnaryPredicate<? super T> p : _predicates )
		{
			if( !p.op( _testee ) )
			{
				return false;
			}
		}
		return true;
	}

	/**Returns an iterator to the first object in a range that satisfies the specified predicate.
	 *
	 * @tparam T type of object
	 * @param _first beggining of range to iterate
	 * @param _last end of range to iterate
	 * @param _predicate test eave each object
	 * @return iterator at the matching object, or at the end of the range
	 */
	public static <T> BiItor<T>
	findIf( BiItor<T> _first, BiItor<T> _last, UnaryPredicate<? super T> _predicate )
	{
		BiItor<T> itor = _first.clone();

		while( !itor.equals( _last ) )
		{
			if( _predicate.op( itor.at() ) )
			{
				return itor;
			}
			itor.next();
		}

		return itor;
	}

	/**Returns an iterator to the first object in a range that satisfies all the specified predicates.
	 */
	public static <T> BiItor<T>
	findIf( BiItor<T> _first, BiItor<T> _last, UnaryPredicate<? super T> ... _predicates )
	{
		BiItor<T> itor = _first.clone();

		while( !itor.equals( _last ) )
		{
			if( evaluate( itor.at(), _predicates ) )
			{
				return itor;
			}
			itor.next();
		}

		return itor;
	}

	/**Returns an iterator to the first object in a range that satisfies all the specified predicates.
	 */
	public static <T> InItor<T>
	findIf( InItor<T> _first, InItor<T> _last, UnaryPredicate<? super T> ... _predicates )
	{
		InItor<T> itor = _first.clone();

		while( !itor.equals( _last ) )
		{
			if( evaluate( itor.at(), _predicates ) )
			{
				return itor;
			}
			itor.next();
		}

		return itor;
	}

	/**Assigns a value to every position from the iterator to the end of its source.
	 */
	public static <T> void
	fill( OutItor<T> _itor, T _value )
	{
		OutItor<T> itor = _itor.clone();

		while( !itor.atEnd() )
		{
			itor.assign( _value );
			itor.next();
		}
	}

	/**Assigns a value to every position in a range.
	 */
	public static <T> void
	fill( OutItor<T> _first, OutItor<T> _last, T _value )
	{
		OutItor<T> itor = _first.clone();

		while( !itor.equals( _last ) )
		{
			itor.assign( _value );
			itor.next();
		}
	}
	
	/**Applies an action to every object from the iterator to the end of its source.
	 */
	public static <T> Action<T>
	forEach
	(
		InItor<T> _itor,
		Action<T> _action
	)
	throws Exception
	{
		while( !_itor.atEnd() )
		{
			_action.doit( _itor.at() );
			_itor.next();
		}

		return _action;
	}

	/**Applies an action to every object in a range.
	 */
	public static <T> Action<T>
	forEach
	(
		InItor<T> _itor,
		InItor<T> _end,
		Action<T> _action
	)
	throws Exception
	{
		while( !_itor.equals(_end) )
		{
			_action.doit( _itor.at() );
			_itor.next();
		}

		return _action;
	}

	/**Applies an action to every object that satisfies all the predicates, up to the end of the source.
	 */
	public static <T> Action<T>
	forEach
	(
		InItor<T> _itor,
		Action<T> _action,
		UnaryPredicate<? super T> ... _predicates
	)
	throws Exception
	{
		while( !_itor.atEnd() )
		{
			if( Function.evaluate( _itor.at(), _predicates ) )
			{
				_action.doit( _itor.at() );
			}
			_itor.next();
		}

		return _action;
	}
}
