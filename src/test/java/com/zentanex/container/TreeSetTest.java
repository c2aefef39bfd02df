/*
 * Checks TreeSet, ordered here by a less-than comparison, through sorted walks, lookups, removals
 * and insertions, ending with a random run compared step by step with a sorted list. The walk
 * helpers move the iterator they are given up to an end iterator and collect what it visits, so
 * they also show that a TreeSet iterator changes in place.
 */
package com.zentanex.container;

import static org.junit.jupiter.api.Assertions.*;

import com.zentanex.function.Action;
import com.zentanex.function.BiItor;
import com.zentanex.function.Function;
import com.zentanex.function.InItor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.Test;

public class TreeSetTest
{
	private static TreeSet<Integer> set( Integer... pValues )
	{
		// Equal values are kept side by side: the random test counts repeats in what remove
		// reports.
		TreeSet<Integer> set = new TreeSet<Integer>( ( a, b ) -> a < b );
		for( Integer value : pValues )
		{
			set.insert( value );
		}
		return set;
	}

	private static List<Integer> walk( InItor<Integer> pFirst, InItor<Integer> pLast )
	{
		List<Integer> values = new ArrayList<Integer>();
		// i is the caller's iterator itself, not a copy, so the walk leaves it at pLast.
		for( InItor<Integer> i = pFirst; !i.equals( pLast ); i.next() )
		{
			values.add( i.at() );
		}
		return values;
	}

	private static List<Integer> walk( TreeSet<Integer> pSet )
	{
		return walk( pSet.begin(), pSet.end() );
	}

	@Test
	public void keepsItsValuesSorted()
	{
		TreeSet<Integer> s = set( 5, 3, 8, 1, 4 );
		assertEquals( List.of( 1, 3, 4, 5, 8 ), walk( s ) );
		assertEquals( 5, s.size() );
		assertEquals( 4, s.find( 4 ).at() );
		assertEquals( List.of( 8, 5, 4, 3, 1 ), walk( s.reverseBegin(), s.reverseEnd() ) );
	}

	@Test
	public void iteratorsMoveThemselvesAndAreNotShared()
	{
		TreeSet<Integer> s = set( 5, 3, 8, 1, 4 );
		BiItor<Integer> first = s.begin();
		assertFalse( first.atEnd() );
		walk( first, s.end() );
		assertTrue( first.atEnd() );
		// A fresh begin() starts again at 1 even though the earlier iterator was moved to the end.
		assertEquals( 1, s.begin().at() );
		assertEquals( 1, s.find( 1 ).at() );
		assertEquals( 5, Function.count( s.begin(), s.end() ) );
		assertEquals( new Battery<Integer>( new Integer[]{ 1, 3, 4, 5, 8 } ), new Battery<Integer>( s.begin(), s.end() ) );
		BiItor<Integer> back = s.end();
		// previous moves this iterator and answers it, so it can be chained to reach 5 after 8.
		back.previous();
		assertEquals( 8, back.at() );
		assertEquals( 5, back.previous().at() );
	}

	@Test
	public void emptySetBeginsAtItsEnd()
	{
		TreeSet<Integer> s = set();
		assertEquals( s.end(), s.begin() );
		assertEquals( s.reverseEnd(), s.reverseBegin() );
		assertEquals( s.end(), s.find( 1 ) );
	}

	@Test
	public void findUsesTheComparator()
	{
		TreeSet<Integer> s = set( 5, 3, 8, 1, 4 );
		assertEquals( s.end(), s.find( 6 ) );
		// With a case-insensitive order neither "Beta" nor "BETA" comes before the other, so find
		// treats them as the same value.
		TreeSet<String> words = new TreeSet<String>( ( a, b ) -> a.compareToIgnoreCase( b ) < 0 );
		words.insert( "Beta" );
		assertEquals( "Beta", words.find( "BETA" ).at() );
	}

	@Test
	public void forEachAppliesTheActionWhereThePredicatesHold()
	{
		TreeSet<Integer> s = set( 5, 3, 8, 1, 4 );
		List<Integer> seen = new ArrayList<Integer>();
		Action<Integer> action = seen::add;
		// forEach answers the action it was given and applies it only where the predicate holds,
		// in sorted order.
		assertSame( action, s.forEach( action, x -> x % 2 == 1 ) );
		assertEquals( List.of( 1, 3, 5 ), seen );
		Action<Integer> failing = x -> { throw new Exception( "refused" ); };
		// An action that throws does not make forEach throw here, and forEach still answers that
		// action.
		assertSame( failing, s.forEach( failing ) );
	}

	@Test
	public void removesByIteratorRangeAndValue()
	{
		TreeSet<Integer> s = set( 5, 3, 8, 1, 4 );
		s.remove( s.find( 3 ) );
		assertEquals( List.of( 1, 4, 5, 8 ), walk( s ) );
		TreeSet<Integer> r = set( 5, 3, 8, 1, 4 );
		// Removing from 4 to the end drops 4, 5 and 8.
		r.remove( r.find( 4 ), r.end() );
		assertEquals( List.of( 1, 3 ), walk( r ) );
		assertEquals( 2, r.size() );
		TreeSet<Integer> v = set( 5, 3, 8, 1, 4 );
		assertEquals( 1, v.remove( 4 ) );
		assertEquals( 0, v.remove( 42 ) );
		assertEquals( List.of( 1, 3, 5, 8 ), walk( v ) );
	}

	@Test
	public void insertsRangesAndThroughIterators()
	{
		TreeSet<Integer> s = set( 5 );
		Integer[] values = { 9, 2, 7 };
		ArrayWrapper<Integer> range = new ArrayWrapper<Integer>( values );
		s.insert( range.begin(), range.end() );
		s.insert( s.begin(), 6 );
		// Assigning 1 through end() adds it to the set in its sorted place, as the insert hinted
		// at begin() does for 6.
		s.end().assign( 1 );
		assertEquals( List.of( 1, 2, 5, 6, 7, 9 ), walk( s ) );
		assertEquals( 6, s.size() );
	}

	@Test
	public void randomInsertsAndRemovesKeepTheOrder()
	{
		Random random = new Random( 7 );
		TreeSet<Integer> s = set();
		List<Integer> expected = new ArrayList<Integer>();
		for( int n = 0; n < 600; ++n )
		{
			Integer value = random.nextInt( 50 );
			// About one step in three removes; remove must report every copy of the value,
			// matching its count in the expected list.
			if( random.nextInt( 3 ) == 0 )
			{
				int removed = s.remove( value );
				assertEquals( Collections.frequency( expected, value ), removed );
				expected.removeIf( value::equals );
			}
			else
			{
				s.insert( value );
				expected.add( value );
			}
			Collections.sort( expected );
			assertEquals( expected, walk( s ) );
			assertEquals( expected.size(), s.size() );
		}
	}
}
