// Stand-in for the Facebook SDK's Graph request: Facebook's Graph server can't be reached, so a
// "me" request answers with the profile kept in the access token.
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class p {
    public interface c {
        void a(JSONObject object, s response);
    }

    private final a_2 token;
    private final c callback;
    private Bundle parameters = new Bundle();

    private p(a_2 token, c callback) {
        this.token = token;
        this.callback = callback;
    }

    public static p a(a_2 token, c callback) {
        return new p(token, callback);
    }

    public void a(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers with the profile cut to the requested fields, or with null when there is no token. */
    public void j() {
        JSONObject me = null;
        if (token != null) {
            try {
                me = new JSONObject(token.profile, parameters.getString("fields", "").split(","));
            } catch (JSONException e) {
                throw new i(e.getMessage());
            }
        }
        callback.a(me, new s());
    }
}
