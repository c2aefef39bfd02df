package com.zentanex.function;

/**@brief Bi-directional Iterator interface
 *
 * @tparam T type to iterate
 */
public interface BiItor<T> extends ForItor<T>
{
	@Override
	BiItor<T> clone();

	/** Move backwards in the iterator's source
	 * 
	 * @return this iterator.
	 */
	BiItor<T> previous();
}
