// Stand-in for the Facebook SDK's runtime exception: the SDK isn't served here under these names.
package com.facebook;

public class i extends RuntimeException {
    public i(String message) {
        super(message);
    }
}
