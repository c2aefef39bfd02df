/*
 * Declares a key-value container whose entries are Pair objects reached through BiItor positions,
 * with forward and reverse begin and end bounds. It supports lookup by key, and insertion or
 * removal by key, at a given position, or over a range between two iterators.
 */
package com.zentanex.container;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.function.BiItor;
import com.zentanex.function.InItor;

@ClassInfo(created = "09/01/06",
           createdBy = "Sam Keller",
           lastModified = "11/09/27",
           lastModifiedBy = "Sam Keller",
           revision = @Revision(major = 1,
                                minor = 0))
public interface Map<K, V> {
  public V at(final K pKey);
  public BiItor<Pair<K, V>> begin();
  public void clear();
  public BiItor<Pair<K, V>> end();
  public BiItor<Pair<K, V>> find(final K pKey);
  public BiItor<Pair<K, V>> insert(final Pair<K, V> pPair);
  public BiItor<Pair<K, V>> insert(final BiItor<Pair<K, V>> pWhere,
                                   final Pair<K, V> pPair);
  public void insert(final InItor<Pair<K, V>> pFirst,
                     final InItor<Pair<K, V>> pLast);
  public boolean isEmpty();
  /**
   * Stores a value under a key without returning a position. Index uses this together with at to
   * link each label to its slot number.
   */
  public void map(final K pKey,
                  final V pValue);
  public void remove(final BiItor<Pair<K, V>> pWhere);
  public int remove(final K pKey);
  public void remove(final BiItor<Pair<K, V>> pFirst,
                     final BiItor<Pair<K, V>> pLast);
  public BiItor<Pair<K, V>> reverseBegin();
  public BiItor<Pair<K, V>> reverseEnd();
  public int size();
}
