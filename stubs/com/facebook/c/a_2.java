// Stand-in for the Facebook SDK's share results: the SDK isn't served here under these names.
package com.facebook.c;

public class a_2 {
    /** The result of a share. */
    public static class a {
    }
}
