// Stand-in for Play Core's state manager receiver: the library isn't served here.
package com.google.android.play.core.d;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each broadcast that it receives to its state manager.
 */
final class b extends BroadcastReceiver {

  private final c<?> a;

  b(c<?> manager) {
    this.a = manager;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    a.a(context, intent);
  }

}
