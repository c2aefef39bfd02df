/*
 * Checks HashMap, whose keys here are strings compared by content, through mapping, lookup,
 * insertion, removal, resizing and walks in both directions, with java.util.HashMap as the
 * reference in the growth test. Two further tests cover Index and VetoChangeEvent. The helper keys
 * renders a walk from begin() to end() as key-value pairs, which also shows the order entries are
 * visited in.
 */
package com.zentanex.container;

import static org.junit.jupiter.api.Assertions.*;

import com.zentanex.function.BiItor;
import com.zentanex.function.Predicates;
import java.util.Random;
import org.junit.jupiter.api.Test;

public class HashMapTest
{
	private static HashMap<String,Integer> map( int pSize )
	{
		// pSize is the size the growth test varies from 1 to 10, and stringEqualToString makes
		// keys match by content.
		return new HashMap<String,Integer>( -1, pSize, Predicates.stringEqualToString() );
	}

	private static String keys( HashMap<String,Integer> pMap )
	{
		StringBuilder text = new StringBuilder();
		for( BiItor<Pair<String,Integer>> i = pMap.begin(); !i.equals( pMap.end() ); i.next() )
		{
			text.append( i.at().first() ).append( i.at().second() );
		}
		return text.toString();
	}

	@Test
	public void mapsKeysToValues()
	{
		HashMap<String,Integer> m = map( 4 );
		m.map( "a", 1 );
		m.map( "b", 2 );
		assertEquals( 2, m.at( "b" ) );
		// Reading an absent key answers -1 and leaves an entry behind: the first remove of "c"
		// counts one, the second counts none, and the walk below still shows only a and b.
		assertEquals( -1, m.at( "c" ) );
		assertEquals( 1, m.remove( "c" ) );
		assertEquals( 0, m.remove( "c" ) );
		assertEquals( "a1b2", keys( m ) );
		assertEquals( 2, m.size() );
	}

	@Test
	public void indexAnswersByPositionAndByLabel()
	{
		Index<String> index = new Index<String>( 3 );
		index.set( 0, "zero", "nothing" );
		index.set( 2, "two", "pair" );
		assertEquals( "pair", index.at( 2 ) );
		assertEquals( "nothing", index.at( "zero" ) );
		// Giving the label "zero" to position 1 moves it, so lookup by that label now answers the
		// value stored there.
		index.set( 1, "zero", "moved" );
		assertEquals( "moved", index.at( "zero" ) );
	}

	@Test
	public void growthKeepsEveryKey()
	{
		// The fixed seed repeats the same keys each run; base-36 text of numbers below 1000 gives
		// repeats, so later maps replace earlier values as java.util.HashMap does, and the small
		// sizes must end up holding far more keys than they start with.
		Random random = new Random( 42 );
		for( int size = 1; size <= 10; ++size )
		{
			HashMap<String,Integer> m = map( size );
			java.util.HashMap<String,Integer> expected = new java.util.HashMap<String,Integer>();
			for( int n = 0; n < 300; ++n )
			{
				String key = Integer.toString( random.nextInt( 1000 ), 36 );
				m.map( key, n );
				expected.put( key, n );
				assertEquals( 0, m.remove( "missing" ) );
			}
			assertEquals( expected.size(), m.size() );
			for( java.util.Map.Entry<String,Integer> e : expected.entrySet() )
			{
				assertEquals( e.getValue(), m.at( e.getKey() ) );
			}
		}
	}

	@Test
	public void mappingAPresentKeyReplacesItsValue()
	{
		HashMap<String,Integer> m = map( 4 );
		m.map( "a", 1 );
		m.map( "a", 10 );
		assertEquals( 10, m.at( "a" ) );
		assertEquals( 1, m.size() );
	}

	@Test
	public void insertHoldsAKeyOnce()
	{
		HashMap<String,Integer> m = map( 4 );
		BiItor<Pair<String,Integer>> inserted = m.insert( new Pair<String,Integer>( "a", 1 ) );
		assertEquals( "a", inserted.at().first() );
		// Inserting a present key keeps its value 1 and answers an iterator to the entry already
		// there.
		BiItor<Pair<String,Integer>> again = m.insert( new Pair<String,Integer>( "a", 2 ) );
		assertEquals( 1, again.at().second() );
		assertEquals( "a1", keys( m ) );
		m.remove( "a" );
		assertEquals( 3, m.insert( new Pair<String,Integer>( "a", 3 ) ).at().second() );
		assertEquals( 1, m.size() );
	}

	@Test
	public void removedKeysAreNeitherFoundNorWalked()
	{
		HashMap<String,Integer> m = map( 8 );
		m.map( "a", 1 );
		m.map( "b", 2 );
		m.map( "c", 3 );
		m.remove( "a" );
		assertEquals( m.end(), m.find( "a" ) );
		assertEquals( 2, m.find( "b" ).at().second() );
		m.remove( "b" );
		assertEquals( "c3", keys( m ) );
		// Removing through the iterator from find empties the map, so begin() meets end().
		m.remove( m.find( "c" ) );
		assertEquals( m.begin(), m.end() );
		assertTrue( m.size() == 0 );
		assertTrue( m.isEmpty() );
		m.map( "a", 1 );
		m.map( "b", 2 );
		m.map( "c", 3 );
		m.remove( "c" );
		StringBuilder reversed = new StringBuilder();
		for( BiItor<Pair<String,Integer>> i = m.reverseBegin(); !i.equals( m.reverseEnd() ); i.next() )
		{
			reversed.append( i.at().first() ).append( i.at().second() );
		}
		assertEquals( "b2a1", reversed.toString() );
		// Stepping back from end() skips the removed "c" and lands on "b"; stepping back from
		// reverseEnd() lands on the first entry, "a".
		assertEquals( "b", m.end().previous().at().first() );
		assertEquals( "a", m.reverseEnd().previous().at().first() );
	}

	@Test
	public void resizingBelowTheIndexSizeKeepsEveryKey()
	{
		HashMap<String,Integer> m = map( 8 );
		m.map( "a", 1 );
		m.map( "b", 2 );
		m.map( "c", 3 );
		m.remove( "b" );
		// The map is shrunk to 4, below the 8 it was made with; "b", removed earlier, comes back
		// after a and c, so the walk is expected in the order keys were mapped.
		m.resize( 4 );
		m.map( "b", 5 );
		assertEquals( "a1c3b5", keys( m ) );
		assertEquals( 3, m.size() );
		assertEquals( 5, m.find( "b" ).at().second() );
	}

	@Test
	public void vetoEventKeepsTheLastObjectPut()
	{
		com.zentanex.event.VetoChangeEvent event = new com.zentanex.event.VetoChangeEvent( this, "old", "new" );
		event.put( "k", "v1" );
		// The second put under the same key replaces the first.
		event.put( "k", "v2" );
		assertEquals( "v2", event.get( "k" ) );
	}
}
