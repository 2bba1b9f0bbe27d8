/*
 * Base for the Sword tests. Before each test it builds AppActivity and runs it through create,
 * start and resume with setup(), keeping the controller, the activity and its shadow for
 * subclasses. logs() idles the main looper first, so work posted there has logged before the
 * messages for a tag are read.
 */
package belvedex.sword;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Starts AppActivity as Android does, and reads what the stand-ins logged. */
@RunWith(RobolectricTestRunner.class)
public abstract class SwordCase {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;
    protected ShadowActivity shadow;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        shadow = shadowOf(activity);
    }

    protected static List<String> logs(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts handed to the JavaScript engine. */
    protected static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }
}
