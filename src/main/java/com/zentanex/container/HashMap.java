/*
 * Implements a hash map with separate chaining over two Battery containers: myEntries keeps every
 * Entry in insertion order and backs iteration, while myIndex holds the head of each bucket's
 * chain, linked through each Entry's next reference. Removal only marks an entry erased and counts
 * it, so lookups, insertion and iteration skip or revive such tombstones, and size subtracts them.
 * When stored entries reach the bucket count times the load factor, at, insert and map call
 * resize, which purges tombstones and relinks the chains, and then retry themselves.
 */
package com.zentanex.container;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.function.BiItor;
import com.zentanex.function.BinaryPredicate;
import com.zentanex.function.Function;
import com.zentanex.function.InItor;
import com.zentanex.function.ReverseBiItor;
import com.zentanex.function.UnaryPredicate;

@ClassInfo(created = "11/07/24",
           createdBy = "Sam Keller",
           lastModified = "11/09/27",
           lastModifiedBy = "Sam Keller",
           revision = @Revision(major = 1,
                                minor = 0))
public class HashMap<K, V> implements Map<K, V> {
  /**
   * Fills the index with pSize empty chains and reserves room for as many entries as the load
   * factor allows before the first resize; myMaxLoad already holds its field default here.
   */
  public HashMap(final V pDefaultValue,
                 final int pSize,
                 final BinaryPredicate<K, K> pComparator) {
    myDefaultValue = pDefaultValue;
    myComparator = pComparator;
    myIndex = new Battery<Entry>();
    myIndex.insert(myIndex.begin(), pSize, null);
    myEntries = new Battery<Entry>();
    myEntries.reserve((int)(pSize * myMaxLoad));
  }

  public HashMap(final InItor<Pair<K, V>> pFirst,
                 final InItor<Pair<K, V>> pLast,
                 final V pDefaultValue,
                 final int pSize,
                 final BinaryPredicate<K, K> pComparator) {
    this(pDefaultValue, pSize, pComparator);
    insert(pFirst, pLast);
  }

  public final V at(final K pKey) {
    // floorMod keeps the bucket non-negative: a hash of -7 with 10 buckets gives bucket 3, where %
    // would give -7.
    int index = Math.floorMod(pKey.hashCode(), myIndex.size());
    for (Entry entry = myIndex.at(index);
         entry != null;
         entry = entry.getNext()) {
      if (myComparator.op(pKey, entry.getKey())) {
        // A tombstoned match is revived with the default value, not its old value, so a removed
        // key reads back as freshly created.
        if (entry.isErased()) {
          entry.setIsErased(false);
          --myNumberErased;
          entry.setValue(myDefaultValue);
        }
        return(entry.getValue());
      }
    }
    // The threshold counts erased entries too, since they still occupy myEntries; with 10 buckets
    // and load 0.7, once 7 entries exist the next new key triggers resize(16) and the lookup is
    // retried on the rebuilt chains.
    if ((int)(myIndex.size() * myMaxLoad) <= myEntries.size()) {
      resize((int)(myIndex.size() * myGrow));
      return(at(pKey));
    }
    // New entries go to the head of the chain, taking the old head as their next link.
    myEntries.pushBack(new Entry(pKey, myDefaultValue, myIndex.at(index)));
    myIndex.set(index, myEntries.back());
    return(myIndex.at(index).getValue());
  }

  public final BiItor<Pair<K, V>> begin() {
    return(new Iterator(myEntries.begin()));
  }

  public final void clear() {
    myEntries.clear();
    myNumberErased = 0;
    // Nulling every head keeps the current bucket count instead of shrinking myIndex.
    Function.fill(myIndex.begin(), myIndex.end(), null);
  }

  public final BinaryPredicate<K, K> comparator() {
    return(myComparator);
  }

  public final BiItor<Pair<K, V>> end() {
    return(new Iterator(myEntries.end()));
  }

  public final BiItor<Pair<K, V>> find(final K pKey) {
    // Scans myEntries linearly rather than walking the key's chain, skipping tombstones, so cost
    // grows with all stored entries rather than one bucket.
    return(new Iterator(Function.findIf(myEntries.begin(),
                                        myEntries.end(),
              new UnaryPredicate<Entry>() {
                public boolean op(Entry pEntry) {
                  return(!pEntry.isErased() && myComparator.op(pKey, pEntry.getKey()));
                }
              })));
  }

  public final BiItor<Pair<K, V>> insert(final Pair<K, V> pPair) {
    int index = Math.floorMod(pPair.first().hashCode(), myIndex.size());
    for (Entry entry = myIndex.at(index);
         entry != null;
         entry = entry.getNext()) {
      if (myComparator.op(pPair.first(), entry.getKey())) {
        // Reviving a tombstone takes the pair's value, but a live match keeps its current value:
        // insert never overwrites a live entry.
        if (entry.isErased()) {
          entry.setIsErased(false);
          --myNumberErased;
          entry.setValue(pPair.second());
        }
        return(find(pPair.first()));
      }
    }
    if ((int)(myIndex.size() * myMaxLoad) <= myEntries.size()) {
      resize((int)(myIndex.size() * myGrow));
      return(insert(pPair));
    }
    myEntries.pushBack(new Entry(pPair.first(),
                                 pPair.second(),
                                 myIndex.at(index)));
    myIndex.set(index, myEntries.back());
    // end().previous() points at the entry just pushed to the back.
    return(new Iterator(myEntries.end().previous()));
  }

  public final BiItor<Pair<K, V>> insert(final BiItor<Pair<K, V>> pWhere,
                                         final Pair<K, V> pPair) {
    // The position hint is ignored; placement depends only on the key's hash.
    return(insert(pPair));
  }

  public final void insert(final InItor<Pair<K, V>> pFirst,
                           final InItor<Pair<K, V>> pLast) {
    // Works on a clone of pFirst; the range is half-open, stopping before pLast.
    InItor<Pair<K, V>> itor = pFirst.clone();
    while (!itor.equals(pLast)) {
      insert(itor.at());
      itor.next();
    }
  }

  public final boolean isEmpty() {
    return(size() == 0);
  }

  public final void map(final K pKey,
                        final V pValue) {
    // myEntries holds the Entry objects themselves; myIndex holds the head
    // of each bucket's collision chain.
    int index = Math.floorMod(pKey.hashCode(), myIndex.size());
    for (Entry entry = myIndex.at(index);
         entry != null;
         entry = entry.getNext()) {
      if (myComparator.op(pKey, entry.getKey())) {
        // Unlike at and insert, map always stores pValue, whether the match was live or erased.
        if (entry.isErased()) {
          entry.setIsErased(false);
          --myNumberErased;
        }
        entry.setValue(pValue);
        return;
      }
    }
    if ((int)(myIndex.size() * myMaxLoad) <= myEntries.size()) {
      resize((int)(myIndex.size() * myGrow));
      map(pKey, pValue);
    } else {
      myEntries.pushBack(new Entry(pKey, pValue, myIndex.at(index)));
      myIndex.set(index, myEntries.back());
    }
  }
 
  public final void remove(final BiItor<Pair<K, V>> pWhere) {
    // pWhere must be this map's Iterator, as the cast requires; erasing an already erased entry
    // leaves the count alone, so myNumberErased stays equal to the tombstones present.
    Iterator itor = (Iterator)pWhere;
    if (!itor.myIterator.at().isErased()) {
      itor.myIterator.at().setIsErased(true);
      ++myNumberErased;
    }
  }

  public final int remove(final K pKey) {
    int index = Math.floorMod(pKey.hashCode(), myIndex.size());
    for (Entry entry = myIndex.at(index);
         entry != null;
         entry = entry.getNext()) {
      // Returns the number removed, 0 or 1; an erased match is skipped, so removing the same key
      // twice returns 0 the second time.
      if (myComparator.op(pKey, entry.getKey()) && !entry.isErased()) {
        entry.setIsErased(true);
        ++myNumberErased;
        return(1);
      }
    }
    return(0);
  }

  public final void remove(final BiItor<Pair<K, V>> pFirst,
                           final BiItor<Pair<K, V>> pLast) {
    BiItor<Pair<K, V>> itor = pFirst.clone();
    while (!itor.equals(pLast)) {
      // Each element's key is looked up afresh with find and the entry found is erased.
      remove(find(itor.at().first()));
      itor.next();
    }
  }

  public final void resize(final int pNewSize) {
    // Drop erased entries, scanning from the back.
    { int i = myEntries.size();
      // The loop stops once every counted tombstone is gone; scanning from the back means each
      // removal shifts only entries already checked.
      while (0 != myNumberErased) {
        if (myEntries.at(--i).isErased()) {
          myEntries.remove(myEntries.begin().plus(i));
          --myNumberErased;
        }
      }
    }
    if (pNewSize >= myIndex.size()) {
      myIndex.insert(myIndex.begin(), pNewSize, null);
    }
    // Every surviving entry is relinked from scratch, because its next link belongs to the old
    // bucket layout.
    Function.fill(myIndex.begin(), myIndex.end(), null);
    myEntries.reserve((int)(pNewSize * myMaxLoad));
    for (int i = 0; i < myEntries.size(); ++i) {
      // Entry.hashCode is the key's hash, so each entry lands in the bucket that at, insert and
      // map compute.
      int index = Math.floorMod(myEntries.at(i).hashCode(), myIndex.size());
      myEntries.at(i).setNext(myIndex.at(index));
      myIndex.set(index, myEntries.at(i));
    }
  }

  public final BiItor<Pair<K, V>> reverseBegin() {
    // Starts at the last entry and backs over tombstones; begin().previous() serves as the reverse
    // end sentinel.
    BiItor<Entry> last = myEntries.end().previous();
    while (!last.atEnd() && last.at().isErased()) {
      last.previous();
    }
    return(new ReverseBiItor<Pair<K, V>>(new Iterator(last),
                                         new Iterator(myEntries.begin().previous())));
  }

  public final BiItor<Pair<K, V>> reverseEnd() {
    return(new ReverseBiItor<Pair<K, V>>(new Iterator(myEntries.begin().previous()),
                                         new Iterator(myEntries.begin().previous())));
  }

  public final void setLoad(final float pMaxLoad,
                            final float pGrow) {
    // New factors take effect at the next threshold check or resize; current capacity is not
    // recomputed.
    myMaxLoad = pMaxLoad;
    myGrow = pGrow;    
  }

  public final int size() {
    // Tombstones stay in myEntries until a resize, so they are subtracted: 5 stored entries with 2
    // erased give size 3.
    return(myEntries.size() - myNumberErased);
  }

  /**
   * Counts tombstones still in myEntries; resize relies on it to know when its purge is done.
   */
  private int myNumberErased = 0;
  /**
   * Growth factor and load limit keep these defaults until setLoad changes them.
   */
  private float myGrow = 1.6F;
  private float myMaxLoad = 0.7F;
  private final V myDefaultValue;
  private final BinaryPredicate<K, K> myComparator;
  private final Battery<Entry> myEntries;
  private final Battery<Entry> myIndex;

  /**
   * Serves as both the stored pair and a chain node; myIsErased marks a tombstone left by remove.
   */
  class Entry extends Pair<K, V> {
    Entry(final K pKey,
          final V pValue,
          final Entry pNext) {
      super(pKey, pValue);
      myNext = pNext;
    }

    final K getKey() {
      return(myFirst);
    }

    final Entry getNext() {
      return(myNext);
    }

    final V getValue() {
      return(mySecond);
    }

    /**
     * Delegates to the key so resize can rebucket an Entry by its own hash.
     */
    public final int hashCode() {
      return(myFirst.hashCode());
    }

    final boolean isErased() {
      return(myIsErased);
    }

    final void setIsErased(final boolean pIsErased) {
      myIsErased = pIsErased;
    }

    final void setNext(final Entry pNext) {
      myNext = pNext;
    }

    final void setValue(final V pValue) {
      mySecond = pValue;
    }

    private boolean myIsErased = false;
    private Entry myNext = null;
  }

  class Iterator implements BiItor<Pair<K, V>>,
                            Cloneable {
    private final BiItor<Entry> myIterator;

    public Iterator(final BiItor<Entry> pIterator) {
      myIterator = pIterator;
      // A tombstone at the starting position is skipped, so a new iterator rests on a live entry
      // unless it reaches the end.
      if (!myIterator.atEnd()) {
        if (myIterator.at().isErased()) {
          next();
        }
      }
    }

    public Iterator(final Iterator pSource) {
      myIterator = pSource.myIterator.clone();
    }

    public final void assign(final Pair<K, V> pElement) {
      // Assigning through the iterator inserts the pair into the map instead of overwriting the
      // current entry.
      insert(this, pElement);
    }

    public final Pair<K, V> at() {
      return(myIterator.at());
    }

    public final boolean atEnd() {
      return(myIterator.atEnd());
    }

    public final Iterator clone() {
      return(new Iterator(this));
    }

    final Entry entry() {
      return(myIterator.at());
    }

    @SuppressWarnings("unchecked")
    public final boolean equals(final Object pOther) {
      if (pOther instanceof HashMap.Iterator) {
        // Only the wrapped positions are compared, so iterators on the same slot are equal.
        return(myIterator.equals(((Iterator)pOther).myIterator));
      }
      return(super.equals(pOther));
    }

    public final BiItor<Pair<K, V>> next() {
      // Steps forward until a live entry or the end; the guard on myEntries.end() keeps a call
      // made at end from moving further.
      while (!myIterator.equals(myEntries.end())) {
        myIterator.next();
        if (myIterator.atEnd()) {
          break;
        }
        if (!myIterator.at().isErased()) {
          break;
        }
      }
      return(this);
    }

    /**
     * Moves one slot without skipping tombstones; ReverseIterator uses this and previousStep,
     * doing its own skipping.
     */
    final void nextStep() {
      myIterator.next();
    }

    public final BiItor<Pair<K, V>> previous() {
      // Mirrors next, with begin().previous() as the before-front sentinel.
      while (!myIterator.equals(myEntries.begin().previous())) {
        myIterator.previous();
        if (myIterator.atEnd()) {
          break;
        }
        if (!myIterator.at().isErased()) {
          break;
        }
      }
      return(this);
    }

    final void previousStep() {
      myIterator.previous();
    }
  }

  class ReverseIterator extends ReverseBiItor<Pair<K, V>> {
    public ReverseIterator(final Iterator pItor,
                           final Iterator pEndItor) {
      super(pItor, pEndItor);
    }

    protected ReverseIterator(final ReverseIterator pSource) {
      super(pSource);
    }

    public ReverseIterator clone() {
      return(new ReverseIterator(this));
    }

    public ReverseIterator next() {
      // Steps the wrapped Iterator one raw slot at a time until it meets myEndItor or a live
      // entry.
      while (!myItor.equals(myEndItor)) {
        ((Iterator)myItor).nextStep();
        if (myItor.equals(myEndItor)) {
          break;
        }
        if (!((Iterator)myItor).entry().isErased()) {
          break;
        }
      }
      return(this);
    }

    public ReverseIterator previous() {
      // Same as next but stepping the other way, stopping at myEndItor or a live entry.
      while (!myItor.equals(myEndItor)){
        ((Iterator)myItor).previousStep();
        if (myItor.equals(myEndItor)) {
          break;
        }
        if (!((Iterator)myItor).entry().isErased()) {
          break;
        }
      }
      return(this);
    }
  }
}
