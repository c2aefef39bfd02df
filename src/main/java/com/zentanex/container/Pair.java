/*
 * Holds two values of independent types, both given at construction and read back through first
 * and second.
 */
package com.zentanex.container;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;

@ClassInfo(created = "09/01/06",
           createdBy = "Sam Keller",
           lastModified = "11/09/26",
           lastModifiedBy = "Sam Keller",
           revision = @Revision(major = 1,
                                minor = 0))
public class Pair<F, S> {
  public Pair(final F pFirst,
              final S pSecond) {
    myFirst = pFirst;
    mySecond = pSecond;
  }

  public F first() {
    return(myFirst);
  }

  public S second() {
    return(mySecond);
  }

  /**
   * These fields are protected and not final, so subclasses can replace either value after
   * construction.
   */
  protected F myFirst;
  protected S mySecond;
}
