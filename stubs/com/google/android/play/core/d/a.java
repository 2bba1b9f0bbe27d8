// Stand-in for Play Core's state listener: the library isn't served here.
package com.google.android.play.core.d;

/**
 * A listener that is notified of state changes.
 *
 * @param <StateT> the type of state
 */
public interface a<StateT> {

  void a(StateT state);

}
