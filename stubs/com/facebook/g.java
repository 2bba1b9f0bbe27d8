// Stand-in for the Facebook SDK's callback: the SDK isn't served here under these names.
package com.facebook;

public interface g<RESULT> {
    void a();

    void a(i error);

    void a(RESULT result);
}
