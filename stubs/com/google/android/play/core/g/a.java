// Stand-in for Play Core's failure listener: the library isn't served here.
package com.google.android.play.core.g;

/**
 * An interface to be implemented by an object that is to be notified when an operation fails.
 */
public interface a {

  void a(Exception error);

}
