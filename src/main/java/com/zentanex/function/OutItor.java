package com.zentanex.function;

/**@brief Output Iterator interface
 *
 * @tparam T type to iterate
 */
public interface OutItor<T>
{
    /** Assigns a value to the current value in the iterator's source.
     * 
     * @param pT value to assign
     */
    void
    assign( T pT );

    /** Indicates if an iterator is positioned at the end of it's source (end). 
     * 
     * @return <B>true</B> if the iterator is at the end of it's source, <B>false</B> otherwise
     */
    boolean
    atEnd();

    /** Clones the iterator instance.
     * 
     * @return a clone of the iterator.
     */
    OutItor<T>
    clone();

    /** Moves to the next object in the iterator's source.
     * 
     * @return this iterator.
     */
    OutItor<T>
    next();

}
