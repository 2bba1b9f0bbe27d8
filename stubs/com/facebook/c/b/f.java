// Stand-in for the Facebook SDK's link content: the SDK isn't served here under these names.
package com.facebook.c.b;

import android.net.Uri;

public class f extends d {
    public static class a {
        private Uri link;

        public a a(Uri link) {
            this.link = link;
            return this;
        }

        public f a() {
            f content = new f();
            content.a.putString("link", String.valueOf(link));
            return content;
        }
    }
}
