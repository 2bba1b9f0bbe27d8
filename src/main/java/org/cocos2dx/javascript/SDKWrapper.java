/*
 * Eagerly created singleton holding the context passed to init; getContext returns null until init
 * runs, and a later init replaces the context.
 */
package org.cocos2dx.javascript;

import android.content.Context;

public class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();
    private Context mContext;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
