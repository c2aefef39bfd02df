package com.zentanex.function;

/**@brief Forward Iterator interface
 *
 * @tparam T type to iterate
 */
public interface ForItor<T> extends InItor<T>, OutItor<T>
{
    /** Clones the iterator instance.
     * 
     * @return a clone of the iterator.
     */
    @Override
    ForItor<T> clone();

    /** Moves to the next object in the iterator's source.
     *
     * @return this iterator.
     */
    @Override
    ForItor<T> next();
}
