// Stand-in for Play Core's update manager factory: the library isn't served here.
package com.google.android.play.core.a;

import android.content.Context;

public class c {

  public static b a(Context context) {
    return new b(context);
  }

}
