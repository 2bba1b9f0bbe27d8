/*
 * Runs Sword calls from a file against a live AppActivity and prints what each did: its return
 * value, the log lines streamed to standard output, and every activity it started. find picks the
 * method for each call, and convert turns each JSON argument into that parameter's type.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import belvedex.sword.Sword;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start's runner: mvn -q test -Dtest=Launch -Dcalls=FILE. Starts AppActivity, then calls the
 * Sword method that each line of FILE names (a JSON array: the name, then its arguments) as the
 * engine's reflection does.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Each non-blank line is one call, for example ["logEarnVirtualCurrency","gold",10,"USD"].
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            JSONArray call = new JSONArray(line);
            // The method is matched by name and argument count alone; among overloads with the
            // same count, the first one getMethods lists is used.
            Method method = find(call.getString(0), call.length() - 1);
            Object[] args = new Object[call.length() - 1];
            for (int i = 0; i < args.length; i++) {
                // Each argument is turned into text first, so a JSON 10 becomes "10" and then
                // Integer 10 for an int parameter.
                args[i] = convert(String.valueOf(call.get(i + 1)), method.getParameterTypes()[i]);
            }
            // A null target means only static methods can be called; void ones print null.
            Object result = method.invoke(null, args);
            // Idling runs the work posted to the main looper before the results are printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(method.getName() + " -> " + result);
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("started " + intent.toUri(0));
            }
        }
    }

    private static Method find(String name, int count) throws NoSuchMethodException {
        for (Method method : Sword.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == count) {
                return method;
            }
        }
        throw new NoSuchMethodException(name + " with " + count + " arguments");
    }

    private static Object convert(String text, Class<?> type) {
        if (type == int.class) {
            return Integer.valueOf(text);
        } else if (type == long.class) {
            return Long.valueOf(text);
        } else if (type == float.class) {
            return Float.valueOf(text);
        } else if (type == boolean.class) {
            return Boolean.valueOf(text);
        }
        // Any other parameter type gets the text unchanged.
        return text;
    }
}
