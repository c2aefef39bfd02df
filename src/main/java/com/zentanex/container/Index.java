/*
 * Holds a fixed number of slots whose values can be read by slot number or by a string label.
 * Calling set records the label-to-slot link in a Map and stores an Entry in that slot. Both at
 * methods later unwrap that Entry.
 */
package com.zentanex.container;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.function.Predicates;

@ClassInfo(created = "09/04/27",
           createdBy = "Sam Keller",
           lastModified = "11/09/28",
           lastModifiedBy = "Sam Keller",
           revision = @Revision(major = 1,
                                minor = 0))
public class Index<T> {
  /**
   * The slot count is fixed here, so size() reports pSize rather than how many slots have been
   * filled.
   */
  public Index(final int pSize) {
    myLabelMap = new HashMap<String, Integer>(0,
                                              pSize,
                                              Predicates.stringEqualToString());
    myValues = new Object[pSize];
  }

  /**
   * A slot that was never set holds null, so reading it throws NullPointerException; call set for
   * that index first.
   */
  public final T at(final int pIndex) {
    return(((Entry)myValues[pIndex]).getValue());
  }

  /**
   * Looks up the slot number stored for the label, then unwraps that slot the same way at(int)
   * does.
   */
  public final T at(final String pLabel) {
    return(((Entry)myValues[myLabelMap.at(pLabel)]).getValue());
  }

  public final void set(final int pIndex,
                        final String pLabel,
                        final T pT) {
    myLabelMap.map(pLabel, pIndex);
    myValues[pIndex] = new Entry(pLabel, pT);
  }

  public final int size() {
    return(myValues.length);
  }

  private final Map<String, Integer> myLabelMap;
  private final Object[] myValues;

  class Entry {
    Entry(final String pLabel,
          final T pValue) {
      myLabel = pLabel;
      myValue = pValue;
    }

    final T getValue() {
      return(myValue);
    }

    private final String myLabel;
    private final T myValue;
  }
}
