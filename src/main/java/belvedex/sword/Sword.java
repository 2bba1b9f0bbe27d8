/*
 * Connects the Cocos2d-x JavaScript layer to native SDK and device helpers through static methods.
 * Calls from script are forwarded to SdkBridge, DeviceHelper, ShareHelper or Cocos2dxHelper, and
 * some return plain values straight back. The "on…" and checkResult methods go the other way: each
 * builds a call to a handler on window.Sword and schedules it on the GL thread, where the
 * JavaScript engine runs. String payloads pass through escapeJs before being placed between single
 * quotes.
 */
package belvedex.sword;

import android.content.pm.ActivityInfo;

import com.sdk.bridge.SdkBridge;
import com.sdk.device.DeviceHelper;
import com.sdk.share.ShareHelper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Holds no state, so every method is static and can be called in any order.
 */
public class Sword {
	public static void getFCUnreadCount() {
        SdkBridge.getFreshchatUnreadCount();
    }

    /**
     * The count is joined into the script without quotes, so the handler gets a JavaScript number.
     * For example, 3 yields window.Sword.onFCGetUnreadCount(3).
     */
    public static void onFCGetUnreadCount(final int count) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Runs inside the GL-thread Runnable because script evaluation has to happen on
                // the engine's thread, not on the thread that delivered the SDK result.
                Cocos2dxJavascriptJavaBridge.evalString("window.Sword.onFCGetUnreadCount(" + count + ")");
            }
        });
    }

    public static void showFAQs() {
        SdkBridge.showFreshchatFaqs();
    }

    public static void showConversations() {
        SdkBridge.showFreshchatConversations();
    }

    public static void setFCUserId(String id) {
        SdkBridge.identifyFreshchatUser(id);
    }

    /**
     * The arguments are passed on in a different order: meta goes second, before email and phone.
     * Keep that order if either signature changes.
     */
    public static void setFCUserInfo(String name, String email, String phone, String meta) {
        SdkBridge.updateFreshchatUser(name, meta, email, phone);
    }

    public static void fbLogPurchase(int total,String currency) {
        SdkBridge.logPurchase(total, currency);
    }

    public static void fbNewLogger(String event) {
        SdkBridge.logEvent(event);
    }

    public static void fbNewJsonLoggrt(String event,String json) {
        SdkBridge.logCustomEvent(event,json);
    }

    /**
     * Although the name suggests logging, this sets a user property keyed by the event string to
     * the given int.
     */
    public static void fbNewIntLoggrt(String event, int value) {
        SdkBridge.setUserProperty(event,value);
    }

    public static void fbLogAchieveLevelEvent(String level) {
        SdkBridge.logLevelAchieved(level);
    }

    public static void fbLogUnlockAchievementEvent(String achieve) {
        SdkBridge.logAchievement(achieve);
    }

    public static void fbLogSpendCreditsEvent(String name,String currency,String type, int value) {
        SdkBridge.logSpentCredits(name, currency, type, value);
    }

    public static void fbLogActivatedAppEvent(String appName) {
        SdkBridge.logActivateApp(appName);
    }

    public static void logSignUp(String method) {
        SdkBridge.logSignUp(method);
    }

    public static void logLogin(String method) {
        SdkBridge.logLogin(method);
    }

    /**
     * Takes a float amount, while fbLogPurchase takes an int total, so the two purchase paths do
     * not accept the same values.
     */
    public static void logPurchase(String id,float amount,String currency,String type,String packageName,String color,String size) {
        SdkBridge.logEcommercePurchase(id, amount, currency, type, packageName, color, size);
    }

    public static void fbLogSubscribeEvent(String id,String currency,int value) {
        SdkBridge.logSubscribe(id, currency, value);
    }

    public static void logEarnVirtualCurrency(String item,float price,String currency) {
        SdkBridge.logEarnVirtualCurrency(item, price, currency);
    }

    public static void logSpendVirtualCurrency(String item,String currency,float price) {
        SdkBridge.logSpendVirtualCurrency(item, currency, price);
    }

    public static void logUnlockAchievement(String item) {
        SdkBridge.logUnlockAchievement(item);
    }

    public static void logRefund(String id,float amount,String currency,String type,String color,String size) {
        SdkBridge.logRefund(id, amount, currency, type, color, size);
    }

    public static void facebookLogin() {
        SdkBridge.loginFacebook();
    }

    public static void facebookLogout() {
        SdkBridge.logoutFacebook();
    }

    public static void shareToFacebook(String json) {
        SdkBridge.shareToFacebook(json);
    }

    /**
     * The result string is escaped, so a value such as O'Neil reaches script as 'O\'Neil' rather
     * than ending the literal early.
     */
    public static void onFacebookLogin(final String result) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.Sword.onFacebookLogin('" + escapeJs(result) + "')");
            }
        });
    }

    public static void onFacebookUserInfo(final String result) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.Sword.onFacebookUserInfo('" + escapeJs(result) + "')");
            }
        });
    }

    public static void requestFacebookUserInfo() {
        SdkBridge.fetchFacebookProfile();
    }

    /**
     * Passes no payload and only tells script that the share callback fired.
     */
    public static void onFacebookShare() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.Sword.onFacebookShare()");
            }
        });
    }

    public static void onPickAlbum(final String result) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.Sword.onPickAlbum('" + escapeJs(result) + "')");
            }
        });
    }

    public static void onTakePhoto(final String result) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.Sword.onTakePhoto('" + escapeJs(result) + "')");
            }
        });
    }

    /**
     * Returns the helper's value directly on the calling thread with no GL-thread hop.
     */
    public static String getTextFromClipboard() {
        return DeviceHelper.getClipboardText();
    }

    public static void copyTextToClipboard(final String text) {
        Cocos2dxHelper.copyTextToClipboard(text);
    }

    /**
     * Reads the version code through SDKWrapper's context, so SDKWrapper must be set up before
     * this is called.
     */
    public static long getVersionCode() {
        return DeviceHelper.getVersionCode(SDKWrapper.getInstance().getContext());
    }

    public static boolean isDebug() {
        return DeviceHelper.isDebug();
    }

    public static void setOrientation(final String orientation) {
        // Orientation changes are Activity calls, so they are posted to the UI thread. The
        // landscape branch casts the SDKWrapper context to AppActivity, so that context must be an
        // AppActivity.
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only "PORTRAIT" and "LANDSCAPE" have an effect; any other value is ignored, and
                // orientation must not be null.
                if (orientation.equals("PORTRAIT"))
                    Cocos2dxHelper.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                else if (orientation.equals("LANDSCAPE")) {
                    ((AppActivity)SDKWrapper.getInstance().getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            }
        });
    }

    /**
     * Starts from an empty string so that a caller still gets a non-null value when the lookup
     * fails.
     */
    public static String getDeviceID() {
        String result = "";
        try {
            // Only the two reflection exceptions are caught and printed; any other exception from
            // DeviceHelper propagates to the caller.
            result = DeviceHelper.getDeviceId();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getPackageName() {
        return DeviceHelper.getPackageName();
    }

    public static void takePhoto() {
        DeviceHelper.takePhoto();
    }

    public static void pickImage() {
        DeviceHelper.pickImage();
    }

    public static void checkUpdate() {
        SdkBridge.checkForUpdate();
    }

    /**
     * The int result is sent as a bare number, like the unread count.
     */
    public static void checkResult(final int result) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.Sword.checkResult(" + result + ")");
            }
        });
    }

    /**
     * Returns ShareHelper's boolean unchanged so the script can tell whether the share was handed
     * off.
     */
    public static boolean shareTextToPackageRang(String text,String packageName) {
        return ShareHelper.shareTextToPackage(text, packageName);
    }

    public static void shareToPhoneTextRang(String text,String phone) {
        ShareHelper.shareTextToPhone(text, phone);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // String.valueOf turns null into the text "null" instead of throwing. Backslashes are
        // doubled first; otherwise the backslashes added by the later replacements would be
        // doubled too. A newline character becomes the two characters backslash and n. U+2028 and
        // U+2029 are escaped because JavaScript engines before ES2019 treat them as line
        // terminators that would break the literal.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
