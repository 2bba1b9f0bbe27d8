// Stand-in for Play Core's strategy base class: the library isn't served here.
package com.google.android.play.core.c;

/**
 * A strategy for handling a throwable thrown while another one is handled.
 */
abstract class s {

  public abstract void a(Throwable expected, Throwable suppressed);

}
