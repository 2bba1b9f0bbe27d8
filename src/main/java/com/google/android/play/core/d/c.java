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

  protected final com.google.android.play.core.c.a source;

  /** The listeners attached by the user. */
  protected final Set<a<StateT>> listeners = new HashSet<>();

  /** Stores the source, the intent filter and the context used for registering. */
  protected c(
    com.google.android.play.core.c.a source, IntentFilter intentFilter, Context context) {
    // The source, filter and context are kept so that b() can register the receiver again whenever
    // it is needed.
    this.source = source;
    this.intentFilter = intentFilter;
    this.context = com.google.android.play.core.e.a.a(context);
  }

  /**
   * Processes an intent when received by the internal {@link android.content.BroadcastReceiver}.
   */
  protected abstract void a(Context appContext, Intent intent);

  /** Notifies all attached listeners with the given state. */
  public final synchronized void a(StateT state) {
    // Iterates over a copy, so a listener that adds or removes listeners while being notified does
    // not break the loop.
    for (a<StateT> listener : new HashSet<>(listeners)) {
      listener.a(state);
    }
  }

  /**
   * Registers/unregisters the underlying broadcast listener.
   */
  public final synchronized void a(boolean shouldListen) {
    // The flag alone does not decide registration: while any listener is attached the receiver
    // stays registered even after false.
    this.shouldListen = shouldListen;
    b();
  }

  /**
   * Checks if an underlying broadcast listener is active.
   */
  public final synchronized boolean a() {
    // True exactly while b() holds a registered receiver.
    return receiver != null;
  }

  /**
   * Not synchronized itself, so callers must hold this object's lock. The null checks keep at most
   * one receiver registered at a time.
   */
  private void b() {
    if ((shouldListen || !listeners.isEmpty()) && receiver == null) {
      receiver = new b(this);
      context.registerReceiver(receiver, intentFilter);
    }
    if (!shouldListen && listeners.isEmpty() && receiver != null) {
      context.unregisterReceiver(receiver);
      receiver = null;
    }
  }

  /** Whether or not we should be listening for state changes. */
  private volatile boolean shouldListen = false;

  /** The registered receiver, or null while none is registered. */
  private b receiver = null;

  /** The intent filter used when registered. */
  private final IntentFilter intentFilter;

  /** The context the receiver is registered with. */
  private final Context context;

}
