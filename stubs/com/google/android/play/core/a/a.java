// Stand-in for Play Core's update info: the library isn't served here.
package com.google.android.play.core.a;

/**
 * The update availability, and whether an immediate update is allowed.
 */
public class a {

  private final int a;
  private final boolean b;

  a(int availability, boolean immediateAllowed) {
    this.a = availability;
    this.b = immediateAllowed;
  }

  /** 1: no update, 2: update available, 3: update in progress. */
  public int c() {
    return a;
  }

  /** Whether the update type (1: immediate) is allowed. */
  public boolean a(int updateType) {
    return updateType == 1 && b;
  }

}
