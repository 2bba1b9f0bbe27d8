// Stand-in for the Facebook SDK's callback manager: the SDK isn't served here under these names.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class e {
    /** Handles an activity result for the request code that it was registered under. */
    public interface b {
        void a(int resultCode, Intent data);
    }

    private final Map<Integer, b> c = new HashMap<>();

    public void a(int requestCode, b callback) {
        c.put(requestCode, callback);
    }

    /** Hands the result to the callback registered for its request code; false when there is none. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        b callback = c.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.a(resultCode, data);
        return true;
    }

    public static class a {
        public static e a() {
            return new e();
        }
    }
}
