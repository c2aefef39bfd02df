package com.zentanex.container;

import com.zentanex.function.InItor;
import com.zentanex.function.RanItor;

/**
 * The Vector class defines behaviors that are the counterparts to
 * STL vector methods in the C++ Standard Library.
 *
 * <P>There are a few differences between this class and the STL vector.
 * First, the vector curently does not have an allocator.  (This concept
 * is buried in the process model of Java anyway.)
 * Second, the at(N) method returns a value, as opposed to a reference
 * to the value.  This is more in keeping with the spirit of the language.
 * The fact that the at(N) method is used for "peeking" as well as "poking"
 * is a little confusing, but the class seems better to adopt the spirit
 * of Java over being true to the STL vector definition.
 *
 *@param <T>     type for objects managed in vector.
 */
public interface Vector<T>
{

    /**
     * replace contents of vector with <B>pOther</B>'s contents.
     *
     * @param pOther    vector to copy from.
     * @return          same vector after assignment.
     */
    Vector<T> assign(Vector<T> pOther);


    /**
     * replace contents of the vector with element in range.
     *
     * @param pFirst    iterator to first element of source.
     * @param pLast     iterator-past-end of source.
     */
    void assign(InItor<T> pFirst, InItor<T> pLast);


    /**
     * replace the <B>Nth</B> entry in the vector, where <B>Nth</B> can
     * be any value allowed properly in the vector.
     *
     * @param pIntegerRef   reference to number of value to change.
     * @param pValue        new value.
     */
    void assign(int pIntegerRef, T pValue);


    /**
     * access <B>Nth</B> entry in the vector, where <B>Nth</B> can
     * be any value allowed by properly indexing into the vector.
     *
     * @param pIntegerRef   reference to number of value to access.
     * @return              element at <B>pIntegerRef</B>.
     */
    T at(int pIntegerRef);


    /**
     * delivers the value at the rear of the vector.
     *
     * @return    value at rear of vector
     */
    T back();


    /**
     * obtain iterator to first element (if it exists) in vector.
     *
     * @return     iterator to first element (if it exists) in vector.
     */
    RanItor<T> begin();


    /**
     * obtain size of current allocation.  If <B>reserve</B> was properly
     * called, it is the maximum size.  Otherwise, it may later increase
     * with inserts or pushes to back of the vector.  It will always
     * be at least as big as size().
     *
     * @return          size of current allocation.  If <B>reserve</B> was properly
     *                  called with pIntegerRef number, it is the maximum size.
     *                  It will always be at least as big as size().
     */
    int capacity();


    /**
     * delete all elements from the vector.
     */
    void clear();


    /**
     * obtain iterator to "one-past-end" in vector.
     *
     * @return     iterator to "one-past-end" in vector.
     */
    RanItor<T> end();


    /**
     * delivers the value at the front of the vector.
     *
     * @return    value at front of vector
     */
    T front();


    /**
     * insert "pValue" at <B>pPosition</B> in vector.
     *
     * @param pPosition     position in vector to insert value.
     * @param pValue        new value to insert.
     * @return              iterator pointing at inserted value.
     */
    RanItor<T> insert(RanItor<T> pPosition, T pValue);


    /**
     * insert "pValue" at <B>pPosition</B> in vector.
     *
     * @param pPosition     position in vector to begin insertion.
     * @param pIntegerRef   number of items to insert.
     * @param pValue        value to insert.
     */
    void insert(RanItor<T> pPosition, int pIntegerRef, T pValue);


    /**
     * insert elements from range <B>pFirst</B> through
     * <B>pLast</B> before <B>pPosition</B>.
     *
     * @param pPosition     place to insert elements.
     * @param pFirst        iterator to first element in range to insert.
     * @param pLast         iterator-past-end in range to insert.
     */
    void insert(RanItor<T> pPosition, InItor<T> pFirst, InItor<T> pLast);


    /**
     * check if vector is empty.
     * @return  true if vector is empty, false otherwise.
     */
    boolean isEmpty();


    /**
     * pop last element from the vector.  If the vector is empty,
     * this member's behavior is undefined.
     *
     * @return  last element in the vector.
     */
    T popBack();


    /**
     * pop first element from the vector.  If the vector is empty,
     * this member's behavior is undefined.
     *
     * @return  first element in the vector.
     */
    T popFront();


    /**
     * push <B>pValue</B> to end of vector (maintaining vector order).
     *
     * @param pValue    element to push on end of vector.
     */
    void pushBack(T pValue);


    /**
     * push <B>pValue</B> to front of vector (not maintaining vector order).
     *
     * @param pValue    element to push on front of vector.
     */
    void pushFront(T pValue);


    /**
     * remove element at <B>pPosition</B> from the vector.
     *
     * @param pPosition     iterator referencing position of the item
     *                      to be removed from the Vector.
     * @return              iterator placed at <B>pPosition</B>
     *                      (or <B>end()</B> if the <B>pPosition</B>
     *                      was null).
     */
    RanItor<T> remove(RanItor<T> pPosition);


    /**
     * remove elements from the vector.
     *
     * @param pFirst    iterator to first element to be removed.
     * @param pLast     iterator-past-end element to be removed.
     * @return          iterator to element after last removed
     *                  element (or <B>end()</B> if element
     *                  after <B>pLast</B> was not present).
     */
    RanItor<T> remove(RanItor<T> pFirst, RanItor<T> pLast);


    /**
     * allocate <B>pIntegerRef</B> number of elements in the vector.
     *
     * @param pIntegerRef   number of elements to be allocated in this vector.
     */
    void reserve(int pIntegerRef);


    /**
     * resize the vector to the number given.
     *
     * @param num   new size for a vector.  Does not set capacity.
     * @param pT    value to place in any new positions.
     */
    void resize(int num, T pT);


    /**
     * obtain reverse iterator to last element (if it exists) in vector.
     *
     * @return     reverse iterator to last element (if it exists) in vector.
     */
    RanItor<T> reverseBegin();


    /**
     * obtain reverse iterator to &quot;one-past-end&quot;
     * (i.e., past first element) in vector.
     *
     * @return     reverse iterator to &quot;one-past-end&quot; in vector.
     */
    RanItor<T> reverseEnd();


    /**
     * set the <B>Nth</B> entry in the vector, where <B>Nth</B> can
     * be any value allowed properly in the vector.
     *
     * @param pIntegerRef   reference to number of value to set.
     * @param pValue        new value.
     * @return              vector after assignment happens.
     */
    Vector<T> set(int pIntegerRef, T pValue);


    /**
     * delivers the current size of the vector.
     * @return  size of vector.
     */
    int size();


    /**
     * exchange the contents of two vectors.
     *
     * @param pOther    Other vector for swap.
     */
    void swap(Vector<T> pOther);
}
