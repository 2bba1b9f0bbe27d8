package com.google.android.play.core.c;

/**
 * A strategy which does nothing.
 */
final class x extends s {

  /**
   * Ignores both throwables; nothing is attached, logged or rethrown.
   */
  @Override
  public final void a(Throwable expected, Throwable suppressed) {}

}
