// Stand-in for the Facebook SDK's login manager: Facebook's sign-in can't be reached here. It
// starts the Facebook login screen; a result with RESULT_OK carries the extras "access_token" and
// "profile" (the user's Graph "me" JSON).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.a_2;
import com.facebook.e;
import com.facebook.g;
import com.facebook.i;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class n {
    static final int REQUEST_CODE = 0xFB00;
    private static final n instance = new n();

    public static n a() {
        return instance;
    }

    public void a(e callbackManager, final g<p> callback) {
        callbackManager.a(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    a_2 token = new a_2(data.getStringExtra("access_token"),
                            new JSONObject(String.valueOf(data.getStringExtra("profile"))));
                    a_2.a(token);
                    callback.a(new p(token));
                } catch (JSONException ex) {
                    callback.a(new i(ex.getMessage()));
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.a();
            } else {
                callback.a(new i("Login failed with result " + resultCode));
            }
        });
    }

    public void a(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void b() {
        a_2.a(null);
    }
}
