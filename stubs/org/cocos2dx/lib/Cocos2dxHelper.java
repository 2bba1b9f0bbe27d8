// Stand-in for the Cocos2d-x engine's helper: the engine is a host, not rebuilt here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Cocos2dxHelper {
    private static Activity sActivity;

    static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    // There is no GL thread here: the task runs at once.
    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

    public static void copyTextToClipboard(final String text) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) sActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            }
        });
    }
}
