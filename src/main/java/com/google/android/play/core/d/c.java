package com.google.android.play.core.d;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * A state manager with a {@link android.content.BroadcastReceiver} created with the given {@link IntentFilter}.
 *
 * @param <StateT> the type of state that the manager keeps track of.
 */
public abstract class c<StateT> {

  protected final com.google.android.play.core.c.a a_4;

  /** The listeners attached by the user. */
  protected final Set<a<StateT>> b_3 = new HashSet<>();

  /** Stores the source, the intent filter and the context used for registering. */
  protected c(
    com.google.android.play.core.c.a source, IntentFilter intentFilter, Context context) {
    // The source, filter and context are kept so that b() can register the receiver again whenever
    // it is needed.
    this.a_4 = source;
    this.c_3 = intentFilter;
    this.d = com.google.android.play.core.e.a.a(context);
  }

  /**
   * Processes an intent when received by the internal {@link android.content.BroadcastReceiver}.
   */
  protected abstract void a(Context appContext, Intent intent);

  /** Notifies all attached listeners with the given state. */
  public final synchronized void a(StateT state) {
    // Iterates over a copy, so a listener that adds or removes listeners while being notified does
    // not break the loop.
    for (a<StateT> listener : new HashSet<>(b_3)) {
      listener.a(state);
    }
  }

  /**
   * Registers/unregisters the underlying broadcast listener.
   */
  public final synchronized void a(boolean shouldListen) {
    // The flag alone does not decide registration: while any listener is attached the receiver
    // stays registered even after false.
    this.f = shouldListen;
    b();
  }

  /**
   * Checks if an underlying broadcast listener is active.
   */
  public final synchronized boolean a() {
    // True exactly while b() holds a registered receiver.
    return e != null;
  }

  /**
   * Not synchronized itself, so callers must hold this object's lock. The null checks keep at most
   * one receiver registered at a time.
   */
  private void b() {
    if ((f || !b_3.isEmpty()) && e == null) {
      e = new b(this);
      d.registerReceiver(e, c_3);
    }
    if (!f && b_3.isEmpty() && e != null) {
      d.unregisterReceiver(e);
      e = null;
    }
  }

  /** Whether or not we should be listening for state changes. */
  private volatile boolean f = false;

  /** The registered receiver, or null while none is registered. */
  private b e = null;

  /** The intent filter used when registered. */
  private final IntentFilter c_3;

  /** The context the receiver is registered with. */
  private final Context d;

}
