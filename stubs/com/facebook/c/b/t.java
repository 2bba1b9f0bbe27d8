// Stand-in for the Facebook SDK's photo: the SDK isn't served here under these names.
package com.facebook.c.b;

import android.graphics.Bitmap;

public class t {
    final Bitmap bitmap;

    private t(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static class a {
        private Bitmap bitmap;

        public a a(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public t c() {
            return new t(bitmap);
        }
    }
}
