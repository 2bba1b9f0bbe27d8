/*
 * Tests an anonymous subclass of c built on a test.STATE filter, whose hook records each broadcast
 * action it is handed. The first test expects a(true) to make a() true and deliver only the
 * matching broadcast. It then expects a(false) to leave a() true while a listener is attached, and
 * false once none are. The second test expects a(String) to reach every attached listener.
 */
package com.google.android.play.core.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> received = new ArrayList<>();
    private final c<String> manager = new c<String>(null, new IntentFilter("test.STATE"), context) {
        @Override
        protected void a(Context appContext, Intent intent) {
            received.add(intent.getAction());
        }
    };

    @Test
    public void listensWhileAskedOrWhileListenersAreAttached() {
        assertFalse(manager.a());
        manager.a(true);
        assertTrue(manager.a());
        context.sendBroadcast(new Intent("test.STATE"));
        context.sendBroadcast(new Intent("test.OTHER"));
        // Broadcasts are delivered on the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("test.STATE"), received);

        manager.listeners.add(received::add);
        manager.a(false);
        assertTrue(manager.a());
        manager.listeners.clear();
        manager.a(false);
        assertFalse(manager.a());
    }

    @Test
    public void notifiesEachListener() {
        List<String> other = new ArrayList<>();
        manager.listeners.add(received::add);
        manager.listeners.add(other::add);
        manager.a("done");
        assertEquals(List.of("done"), received);
        assertEquals(List.of("done"), other);
    }
}
