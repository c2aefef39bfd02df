/*
 * Puts three colour strings in a Battery and prints them by walking an InItor from begin() until
 * atEnd(). It then maps each string to its length in a HashMap and inserts three integers into a
 * TreeSet ordered by a less-than predicate. The set is printed with the same loop.
 */
import com.zentanex.container.Battery;
import com.zentanex.container.HashMap;
import com.zentanex.container.TreeSet;
import com.zentanex.function.InItor;
import com.zentanex.function.Predicates;

/** A few lines that use a Battery, a HashMap and a TreeSet and print what they hold. */
public class Example
{
	public static void main( String[] pArgs )
	{
		Battery<String> battery = new Battery<String>( new String[]{ "red", "green" } );
		battery.pushBack( "blue" );
		System.out.print( "battery:" );
		for( InItor<String> i = battery.begin(); !i.atEnd(); i.next() )
		{
			System.out.print( " " + i.at() );
		}
		System.out.println();

		HashMap<String,Integer> lengths = new HashMap<String,Integer>( 0, 4, Predicates.stringEqualToString() );
		for( InItor<String> i = battery.begin(); !i.atEnd(); i.next() )
		{
			lengths.map( i.at(), i.at().length() );
		}
		// "black" was never mapped, so the second lookup asks for a key the map does not hold.
		System.out.println( "length of green: " + lengths.at( "green" ) + ", of black: " + lengths.at( "black" ) );

		TreeSet<Integer> set = new TreeSet<Integer>( ( a, b ) -> a < b );
		set.insert( 5 );
		set.insert( 3 );
		set.insert( 8 );
		System.out.print( "tree set:" );
		for( InItor<Integer> i = set.begin(); !i.atEnd(); i.next() )
		{
			System.out.print( " " + i.at() );
		}
		System.out.println();
	}
}
