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
  public final void onSuccess(Object result) {
    latch.countDown();
  }

  @Override
  public final void a(Exception error) {
    latch.countDown();
  }

  /**
   * Blocks until either {@link #onSuccess} or {@link #a(Exception)} is called.
   */
  public final void a() throws InterruptedException {
    latch.await();
  }

  private final CountDownLatch latch = new CountDownLatch(1);

}
