/*
 * Declares a container of values of one type, walked with BiItor positions from forward and
 * reverse begin and end bounds. It exposes the BinaryPredicate it compares values with, and
 * supports lookup, insertion and removal by value, by position or over an iterator range.
 */
package com.zentanex.container;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.function.Action;
import com.zentanex.function.BiItor;
import com.zentanex.function.BinaryPredicate;
import com.zentanex.function.InItor;
import com.zentanex.function.UnaryPredicate;

@ClassInfo(created = "09/01/27",
           createdBy = "Sam Keller",
           lastModified = "11/09/27",
           lastModifiedBy = "Sam Keller",
           revision = @Revision(major = 1,
                                minor = 0))
public interface Set<T> {
  public BiItor<T> begin();
  public void clear();
  public BinaryPredicate<T, T> comparator();
  public BiItor<T> end();
  public BiItor<T> find(T pValue);
  /**
   * Takes an Action plus zero or more UnaryPredicate arguments as varargs, and returns an Action.
   */
  public Action<T> forEach(Action<T> pAction,
                           UnaryPredicate<? super T>... pPredicate);
  public BiItor<T> insert(T pValue);
  public BiItor<T> insert(BiItor<T> pWhere, T pValue);
  public void insert(InItor<T> pFirst, InItor<T> pLast);
  public boolean isEmpty();
  public void remove(BiItor<T> pWhere);
  public int remove(T pValue);
  public void remove(InItor<T> pFirst, InItor<T> pLast);
  public BiItor<T> reverseBegin();
  public BiItor<T> reverseEnd();
  public int size();
}
