// Stand-in for the Facebook SDK's share content: the SDK isn't served here under these names.
package com.facebook.c.b;

import android.os.Bundle;

public abstract class d {
    /** What the share screen is handed. */
    public final Bundle a = new Bundle();
}
