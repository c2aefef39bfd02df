package com.zentanex.function;

/**@brief Input Iterator interface
 * 
 * @tparam T type to iterate
 */
public interface InItor<T>
{
    /** Accesses the current object in the iterator's source.
     * 
     * @return reference to the current object in the iterator's source
     */
    T at();

    /** Indicates if an iterator is positioned at the end of it's source (end). 
     * 
     * @return <B>true</B> if the iterator is at the end of it's source, <B>false</B> otherwise
     */
    boolean atEnd();

    /** Clones the iterator instance.
     * 
     * @return a clone of the iterator.
     */
    InItor<T>
    clone();

    /** Moves to the next object in the iterator's source.
     *
     * @return this iterator.
     */
    InItor<T>
    next();
}
