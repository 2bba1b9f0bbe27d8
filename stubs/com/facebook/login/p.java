// Stand-in for the Facebook SDK's login result: the SDK isn't served here under these names.
package com.facebook.login;

import com.facebook.a_2;

public class p {
    private final a_2 token;

    public p(a_2 token) {
        this.token = token;
    }

    public a_2 a() {
        return token;
    }
}
