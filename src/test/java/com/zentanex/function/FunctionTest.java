/*
 * Checks Function's algorithms over Battery ranges, Function.evaluate, ListAction's text building
 * and the content comparison from Predicates. The helper list makes a ListAction that writes each
 * number with a leading "#".
 */
package com.zentanex.function;

import static org.junit.jupiter.api.Assertions.*;

import com.zentanex.container.Battery;
import org.junit.jupiter.api.Test;

public class FunctionTest
{
	private static Battery<Integer> battery( Integer... pValues )
	{
		return new Battery<Integer>( pValues );
	}

	@Test
	public void algorithmsOverABattery() throws Exception
	{
		Battery<Integer> source = battery( 1, 2, 3, 4 );
		Battery<Integer> target = new Battery<Integer>( 4 );
		// target holds no elements, only capacity, so copying through begin() must add the four
		// values.
		Function.copy( source.begin(), source.end(), target.begin() );
		assertEquals( source, target );
		assertEquals( 4, Function.count( source.begin(), source.end() ) );
		assertEquals( 3, Function.findIf( source.begin(), source.end(), x -> x > 2 ).at() );

		StringBuilder seen = new StringBuilder();
		// The three forEach calls give 1234 up to begin's own end, 1234 up to end(), and only 4,
		// the one value that is even and above 2.
		Function.forEach( source.begin(), x -> seen.append( x ) );
		Function.forEach( source.begin(), source.end(), x -> seen.append( x ) );
		Function.forEach( source.begin(), x -> seen.append( x ), x -> x % 2 == 0, x -> x > 2 );
		assertEquals( "123412344", seen.toString() );

		Function.fill( target.begin().plus( 2 ), 0 );
		assertEquals( battery( 1, 2, 0, 0 ), target );
		// The range is half-open: from begin() to begin()+1 only the first value becomes 9.
		Function.fill( target.begin(), target.begin().plus( 1 ), 9 );
		assertEquals( battery( 9, 2, 0, 0 ), target );
	}

	@Test
	public void findIfAnswersTheEndWhenNothingMatches()
	{
		Battery<Integer> source = battery( 1, 2, 3 );
		assertEquals( source.end(), Function.findIf( source.begin(), source.end(), x -> x > 5 ) );
		// Every predicate must hold: nothing is both above 1 and below 2, while 2 is above 1 and
		// below 3.
		assertEquals( source.end(), Function.findIf( source.begin(), source.end(), x -> x > 1, x -> x < 2 ) );
		assertEquals( 2, Function.findIf( source.begin(), source.end(), x -> x > 1, x -> x < 3 ).at() );
	}

	@Test
	public void evaluateNeedsEveryPredicate()
	{
		assertTrue( Function.evaluate( 4, x -> x > 2, x -> x % 2 == 0 ) );
		assertFalse( Function.evaluate( 3, x -> x > 2, x -> x % 2 == 0 ) );
		// With no predicates evaluate answers true.
		assertTrue( Function.evaluate( 3 ) );
	}

	private static ListAction<Integer> list( String pPrefix, String pSeperator, String pSuffix )
	{
		return new ListAction<Integer>( pPrefix, pSeperator, pSuffix )
		{
			@Override
			public String text( Integer pT )
			{
				return "#" + pT;
			}
		};
	}

	@Test
	public void listActionBuildsTheListText() throws Exception
	{
		ListAction<Integer> action = list( "[", ", ", "]" );
		Function.forEach( battery( 1, 2, 3 ).begin(), action );
		assertEquals( "[#1, #2, #3]", action.results() );
		ListAction<Integer> one = list( "(", "; ", ")" );
		one.doit( 7 );
		assertEquals( "(#7)", one.results() );
		// Before any element is added, results is empty, with no prefix or suffix.
		assertEquals( "", list( "[", ", ", "]" ).results() );
	}

	@Test
	public void stringEqualToStringComparesContents()
	{
		BinaryPredicate<String,String> equal = Predicates.stringEqualToString();
		// new String makes a separate object, so a match here comes from comparing contents.
		assertTrue( equal.op( "abc", new String( "abc" ) ) );
		assertFalse( equal.op( "abc", "abd" ) );
	}
}
