package com.zentanex.function;

/**@brief Interface for an operation on one object.
 *
 * @tparam T object to operate on.
 */
public interface UnaryPredicate<T>
{
	/**Operation on one arguments.
	 *
	 * @param pT object reference
	 * @return result of operation
	 */
	boolean op( T pT );

}
