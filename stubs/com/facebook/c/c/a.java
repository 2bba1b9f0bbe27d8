// Stand-in for the Facebook SDK's share dialog: Facebook can't be reached here. It starts the
// Facebook share screen with the content; a result with RESULT_OK means it was shared.
package com.facebook.c.c;

import android.app.Activity;
import android.content.Intent;

import com.facebook.c.a_2;
import com.facebook.c.b.d;
import com.facebook.c.b.f;
import com.facebook.c.b.u;
import com.facebook.e;
import com.facebook.g;
import com.facebook.i;

public class a {
    static final int REQUEST_CODE = 0xFB01;

    public a(Activity activity) {
    }

    public void a(e callbackManager, final g<a_2.a> callback) {
        callbackManager.a(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.a(new a_2.a());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.a();
            } else {
                callback.a(new i("Share failed with result " + resultCode));
            }
        });
    }

    /** Whether this content type can be shown: link and photo content can. */
    public static boolean a(Class<? extends d> contentType) {
        return contentType == f.class || contentType == u.class;
    }

    public static void a(Activity activity, d content) {
        activity.startActivityForResult(new Intent("com.facebook.SHARE").putExtras(content.a), REQUEST_CODE);
    }
}
