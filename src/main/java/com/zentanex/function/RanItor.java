package com.zentanex.function;

/**@brief Random Access Iterator interface
 *
 * @tparam T type to iterate
 */
public interface RanItor<T> extends BiItor<T>
{
	@Override
	RanItor<T> clone();

	@Override
	RanItor<T> next();

	RanItor<T> minus( int pValue );

	RanItor<T> plus( int pValue );
}
