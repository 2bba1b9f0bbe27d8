package com.google.android.play.core.g;

import java.util.concurrent.CountDownLatch;

/**
 * A success and failure listener which blocks callers on the calling thread until either {@link #onSuccess} or
 * {@link #a(Exception)} is called.
 */
final class r implements a, b {

  private r() {}

  r(byte[] marker) {}

  @Override
  public final void onSuccess(Object someResult) {
    a.countDown();
  }

  @Override
  public final void a(Exception error) {
    a.countDown();
  }

  /**
   * Blocks until either {@link #onSuccess} or {@link #a(Exception)} is called.
   */
  public final void a() throws InterruptedException {
    a.await();
  }

  private final CountDownLatch a = new CountDownLatch(1);

}
