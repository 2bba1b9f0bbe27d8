// Stand-in for the Facebook SDK's access token: the SDK isn't served here under these names. It
// keeps the user's Graph "me" profile, which the sign-in answered with.
package com.facebook;

import org.json.JSONObject;

public class a_2 {
    private static a_2 current;
    private final String token;
    final JSONObject profile;

    public a_2(String token, JSONObject profile) {
        this.token = token;
        this.profile = profile;
    }

    public static a_2 a() {
        return current;
    }

    public static void a(a_2 token) {
        current = token;
    }

    public String m() {
        return token;
    }
}
