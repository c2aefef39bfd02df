/*
 * Checks Battery and ArrayWrapper through their own members and through Function's algorithms,
 * each test building fresh containers so nothing is shared. The helper battery builds a Battery
 * from its arguments, and walk renders whatever an iterator visits as one string, which most
 * assertions compare against.
 */
package com.zentanex.container;

import static org.junit.jupiter.api.Assertions.*;

import com.zentanex.function.Function;
import com.zentanex.function.InItor;
import com.zentanex.function.RanItor;
import org.junit.jupiter.api.Test;

public class BatteryTest
{
	private static Battery<Integer> battery( Integer... pValues )
	{
		return new Battery<Integer>( pValues );
	}

	private static String walk( InItor<?> pItor )
	{
		StringBuilder text = new StringBuilder();
		// The loop ends on atEnd rather than on a separate end iterator, so a reverse iterator
		// must report its own end after the first element.
		for( ; !pItor.atEnd(); pItor.next() )
		{
			text.append( pItor.at() );
		}
		return text.toString();
	}

	@Test
	public void batteryGrowsInsertsAndRemoves()
	{
		Battery<Integer> b = new Battery<Integer>();
		b.pushBack( 2 );
		b.pushBack( 3 );
		b.pushFront( 1 );
		// Inserting two copies of 4 at end() turns 1,2,3 into 1,2,3,4,4.
		b.insert( b.end(), 2, 4 );
		assertEquals( "12344", walk( b.begin() ) );
		b.remove( b.begin().plus( 1 ) );
		b.remove( b.begin(), b.begin().plus( 1 ) );
		assertEquals( battery( 4, 4 ), b );
		assertEquals( 4, b.popBack() );
		assertEquals( 4, b.popFront() );
		assertTrue( b.isEmpty() );
		// Popping an empty battery answers null rather than throwing.
		assertNull( b.popBack() );
	}

	@Test
	public void reverseWalkVisitsEveryElementBackwards()
	{
		Battery<Integer> b = battery( 1, 2, 3 );
		assertEquals( "321", walk( b.reverseBegin() ) );
		assertEquals( 3, Function.count( b.reverseBegin(), b.reverseEnd() ) );
		// The 10 is a capacity, not an element: after one pushBack the reverse walk still sees
		// only 1.
		Battery<Integer> reserved = new Battery<Integer>( 10 );
		reserved.pushBack( 1 );
		assertEquals( "1", walk( reserved.reverseBegin() ) );
	}

	@Test
	public void rangeInsertAndAssignGiveExactlyTheRange()
	{
		Battery<Integer> range = battery( 7, 8, 9 );
		Battery<Integer> atEnd = battery( 1, 2 );
		atEnd.insert( atEnd.end(), range.begin(), range.end() );
		assertEquals( battery( 1, 2, 7, 8, 9 ), atEnd );
		Battery<Integer> inside = battery( 1, 2 );
		inside.insert( inside.begin().plus( 1 ), range.begin(), range.end() );
		assertEquals( battery( 1, 7, 8, 9, 2 ), inside );
		assertEquals( 5, inside.size() );
		Battery<Integer> assigned = battery( 1, 2, 3, 4, 5 );
		// Assigning a three-element range to a five-element battery leaves exactly those three.
		assigned.assign( range.begin(), range.end() );
		assertEquals( battery( 7, 8, 9 ), assigned );
	}

	@Test
	public void iteratorsMustBelongToTheBattery()
	{
		Battery<Integer> withNull = battery( 1, null, 3 );
		// Null elements are allowed; inserting 0 at the front and then removing the element after
		// it, the original 1, leaves 0, null, 3, which StringBuilder writes as "0null3".
		withNull.insert( withNull.begin(), 0 );
		withNull.remove( withNull.begin().plus( 1 ) );
		assertEquals( "0null3", walk( withNull.begin() ) );
		Battery<Integer> b = battery( 1, 2 );
		// An iterator from an equal but separate battery is refused, and the refusals leave b
		// unchanged.
		RanItor<Integer> other = battery( 1, 2 ).begin();
		assertThrows( IllegalArgumentException.class, () -> b.insert( other, 5 ) );
		assertThrows( IllegalArgumentException.class, () -> b.remove( other ) );
		assertEquals( battery( 1, 2 ), b );
	}

	@Test
	public void defaultBatteriesCopyGrowAtTheEndAndCompareNulls()
	{
		Battery<Integer> empty = new Battery<Integer>();
		assertTrue( empty.clone().isEmpty() );
		assertEquals( empty, battery( 1, 2 ).assign( empty ) );
		empty.sort();
		Battery<Integer> range = battery( 2, 3 );
		// Copying through end() appends, so the empty battery grows to 2,3.
		Function.copy( range.begin(), range.end(), empty.end() );
		assertEquals( range, empty );
		// Equality must handle a null element on either side.
		assertNotEquals( battery( null, 2 ), battery( 1, 2 ) );
		assertEquals( battery( null, 2 ), battery( null, 2 ) );
	}

	@Test
	public void arrayWrapperWalksBothWays()
	{
		Integer[] values = { 1, 2, 3 };
		ArrayWrapper<Integer> w = new ArrayWrapper<Integer>( values );
		// Filling from the second element to the end gives 1,0,0.
		Function.fill( w.begin().plus( 1 ), 0 );
		assertEquals( "100", walk( w.begin() ) );
		assertEquals( "001", walk( w.reverseBegin() ) );
		assertEquals( 3, Function.count( w.reverseBegin(), w.reverseEnd() ) );
		// An empty range from end() to end() counts zero.
		assertEquals( 0, Function.count( w.end(), w.end() ) );
	}

	@Test
	public void longArraysMeetTheirEnd()
	{
		// 300 slots put iterator positions past 127, the top of the range Integer.valueOf is
		// required to cache, into the end and equality checks.
		Integer[] values = new Integer[ 300 ];
		ArrayWrapper<Integer> w = new ArrayWrapper<Integer>( values );
		assertEquals( 300, Function.count( w.begin(), w.end() ) );
		assertNotEquals( w.begin().plus( 200 ), w.begin().plus( 201 ) );
	}
}
