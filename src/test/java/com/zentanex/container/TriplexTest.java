/*
 * Checks that the predicates a Triplex makes test the triplex they are handed, using findIf over a
 * Battery built from two shared triplexes.
 */
package com.zentanex.container;

import static org.junit.jupiter.api.Assertions.*;

import com.zentanex.function.BiItor;
import com.zentanex.function.Function;
import org.junit.jupiter.api.Test;

public class TriplexTest
{
	/**
	 * A generic array cannot be created directly, so a raw array is used and the unchecked warning
	 * suppressed.
	 */
	@SuppressWarnings("unchecked")
	private static final Triplex<String,Integer,String>[] VALUES = new Triplex[]{
		new Triplex<String,Integer,String>( "a", 1, "x" ), new Triplex<String,Integer,String>( "b", 2, "y" ) };

	@Test
	public void findsATriplexByItsItems()
	{
		Battery<Triplex<String,Integer,String>> b = new Battery<Triplex<String,Integer,String>>( VALUES );
		Triplex<String,Integer,String> t1 = b.front();
		// t1 holds "a"; it only supplies the predicate, which matches the second triplex by its
		// first item "b".
		BiItor<Triplex<String,Integer,String>> found = Function.findIf( b.begin(), b.end(), t1.firstEqualTo( "b" ) );
		assertSame( VALUES[1], found.at() );
		assertEquals( "b : 2 : y", found.at().toString() );
	}

	@Test
	public void predicatesTestTheirArgument()
	{
		Battery<Triplex<String,Integer,String>> b = new Battery<Triplex<String,Integer,String>>( VALUES );
		Triplex<String,Integer,String> t1 = b.front();
		assertSame( VALUES[1], Function.findIf( b.begin(), b.end(), t1.secondEqualTo( 2 ) ).at() );
		assertSame( VALUES[1], Function.findIf( b.begin(), b.end(), t1.thirdEqualTo( "y" ) ).at() );
		assertSame( VALUES[1], Function.findIf( b.begin(), b.end(), t1.equalTo( "b", 2, "y" ) ).at() );
		// equalTo needs all three items to match: "b", 2, "x" matches neither triplex, so findIf
		// answers end().
		assertEquals( b.end(), Function.findIf( b.begin(), b.end(), t1.equalTo( "b", 2, "x" ) ) );
		assertEquals( b.end(), Function.findIf( b.begin(), b.end(), t1.firstEqualTo( "c" ) ) );
	}
}
