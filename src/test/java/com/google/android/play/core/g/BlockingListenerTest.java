/*
 * Checks that a thread calling r's a() is still running after 200 ms, and ends within 5 seconds
 * once the listener gets either onSuccess or a failure through a(Exception). Each ending uses a
 * fresh listener.
 */
package com.google.android.play.core.g;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

public class BlockingListenerTest {
    @Test
    public void blocksUntilSuccessOrFailure() throws InterruptedException {
        List<Consumer<r>> endings = List.of(listener -> listener.onSuccess("done"), listener -> listener.a(new Exception()));
        for (Consumer<r> ending : endings) {
            r listener = new r(null);
            Thread waiter = new Thread(() -> {
                try {
                    listener.a();
                } catch (InterruptedException e) {
                    // InterruptedException can't leave the lambda, so it is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            });
            waiter.start();
            waiter.join(200);
            assertTrue(waiter.isAlive());
            ending.accept(listener);
            waiter.join(5000);
            assertFalse(waiter.isAlive());
        }
    }
}
