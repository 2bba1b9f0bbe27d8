// Stand-in for Play Core's context helper: the library isn't served here.
package com.google.android.play.core.e;

import android.content.Context;

public final class a {

  /** Gives the application context of the given context. */
  public static Context a(Context context) {
    return context.getApplicationContext();
  }

}
