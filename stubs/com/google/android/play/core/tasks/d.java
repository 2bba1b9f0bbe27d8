// Stand-in for Play Core's task: the library isn't served here. It is always finished.
package com.google.android.play.core.tasks;

import com.google.android.play.core.g.b;

/**
 * A finished task holding its result.
 *
 * @param <ResultT> the type of the result
 */
public class d<ResultT> {

  private final ResultT a;

  public d(ResultT result) {
    this.a = result;
  }

  /** Hands the result to the success listener. */
  public d<ResultT> a(b<? super ResultT> listener) {
    listener.onSuccess(a);
    return this;
  }

}
