// Stand-in for the Facebook SDK's photo content: the SDK isn't served here under these names.
package com.facebook.c.b;

import java.util.ArrayList;
import java.util.List;

public class u extends d {
    public static class a {
        private final List<t> photos = new ArrayList<>();

        public a a(t photo) {
            photos.add(photo);
            return this;
        }

        public u a() {
            u content = new u();
            content.a.putInt("photos", photos.size());
            return content;
        }
    }
}
