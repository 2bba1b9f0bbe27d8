/*
 * Connects the Cocos2d-x game layer to Firebase Analytics, Facebook, Play Core in-app updates and
 * Freshchat, and returns asynchronous results to the game through static Sword callbacks.
 * initialize must run first. It fills the static fields that many other methods dereference,
 * registers login and share callbacks on the shared callbackManager, and sets up Freshchat. Each
 * analytics method builds one Bundle of string or double parameters and logs one event. The update
 * methods query appUpdateManager and pass the result on to handleUpdateResult or completeUpdate.
 */
package com.sdk.bridge;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.a.g_2;
import com.facebook.c.a_2;
import com.facebook.c.b.f;
import com.facebook.c.b.t;
import com.facebook.c.b.u;
import com.facebook.e;
import com.facebook.g;
import com.facebook.i;
import com.facebook.login.n;
import com.facebook.login.p;
import com.facebook.s;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.android.play.core.a.b;
import com.google.android.play.core.a.c;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.Iterator;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import belvedex.sword.Sword;

public class SdkBridge {

    /**
     * Set only in initialize; the Firebase log methods throw NullPointerException if they are
     * called before it.
     */
    private static FirebaseAnalytics firebaseAnalytics;
    /**
     * Built from the Application in initialize and used by the purchase, fb_-prefixed, Subscribe
     * and custom event methods.
     */
    private static g_2 appEventsLogger;
    private static b appUpdateManager;

    /**
     * Shared by the login registration and the share registration in initialize; onActivityResult
     * feeds it every activity result.
     */
    private static e callbackManager;
    private static com.facebook.c.c.a shareDialog;

    /**
     * The Cocos2dxHelper activity must already exist, since every field is built from it; calling
     * this again replaces all five fields.
     */
    public static void initialize() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxHelper.getActivity());
        appEventsLogger = g_2.a(Cocos2dxHelper.getActivity().getApplication());

        appUpdateManager = c.a(Cocos2dxHelper.getActivity());

        g_2.a(Cocos2dxHelper.getActivity().getApplication());

        callbackManager = e.a.a();
        // Only success reaches the game: the cancel and error overloads are empty, so a cancelled
        // or failed login produces no callback at all.
        n.a().a(callbackManager, new g<p>() {
            @Override
            public void a() {

            }
            @Override
            public void a(i exception) {

            }
            @Override
            public void a(p result) {
                Sword.onFacebookLogin(result.a().m());
            }
        });

        shareDialog = new com.facebook.c.c.a(Cocos2dxHelper.getActivity());
        // As with login, only a successful share is reported, through Sword.onFacebookShare;
        // cancel and error are dropped.
        shareDialog.a(callbackManager, new g<a_2.a>() {
            @Override
            public void a() {

            }
            @Override
            public void a(i exception) {

            }
            @Override
            public void a(a_2.a result) {
                Sword.onFacebookShare();
            }
        });
        // Freshchat is set up last, so the Freshchat methods below also depend on initialize
        // having run.
        initFreshchat();
    }

    /**
     * Forwards request code, result code and data unchanged to callbackManager, the object both
     * initialize callbacks were registered with.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.a(requestCode, resultCode, data);
    }

    public static void logPurchase(int total, String currency) {
        // total is a whole number, so BigDecimal.valueOf(499) gives 499 with scale 0;
        // Currency.getInstance throws IllegalArgumentException for a code that is not an uppercase
        // ISO 4217 code, such as "usd", and NullPointerException for null.
        appEventsLogger.a(BigDecimal.valueOf(total), Currency.getInstance(currency));
    }

    public static void logUnlockAchievement(String achievementId) {
        Bundle params = new Bundle();

        params.putString(FirebaseAnalytics.Param.ACHIEVEMENT_ID, achievementId);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, params);
    }

    public static void logSignUp(String method) {
        Bundle params = new Bundle();
        params.putString("sign_up_method", method);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params);
    }

    public static void logLogin(String method) {
        Bundle params = new Bundle();
        params.putString("method", method);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, params);
    }

    public static void logEvent(String eventName) {
        appEventsLogger.a(eventName);
    }

    /**
     * Every value is read with getString, which turns numbers and booleans into text, so
     * {"level":3} is logged as level="3". Malformed JSON is only printed, and no event is logged.
     */
    public static void logCustomEvent(String eventName, String json)  {
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> it = obj.keys();
            Bundle params = new Bundle();
            while (it.hasNext()) {
                String key = it.next();
                params.putString(key, obj.getString(key));
            }
            appEventsLogger.a(eventName, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logAchievement(String description) {
        Bundle params = new Bundle();
        params.putString("fb_description", description);
        appEventsLogger.a("fb_mobile_achievement_unlocked", params);
    }

    public static void logLevelAchieved(String level) {
        Bundle params = new Bundle();
        params.putString("fb_level", level);
        appEventsLogger.a("fb_mobile_level_achieved", params);
    }
    /**
     * value goes to the logger as a separate numeric argument beside the Bundle rather than as a
     * Bundle entry.
     */
    public static void logSpentCredits(String item,String contentId,String contentType,int value) {
        Bundle params = new Bundle();
        params.putString("fb_content", item);
        params.putString("fb_content_id", contentId);
        params.putString("fb_content_type", contentType);
        appEventsLogger.a("fb_mobile_spent_credits", value, params);
    }

    public static void logSubscribe(String orderId, String currency, int price) {
        Bundle params = new Bundle();
        params.putString("fb_order_id", orderId);
        params.putString("fb_currency", currency);
        // orderId and currency go into the Bundle, while price is passed as the separate numeric
        // argument, as in logSpentCredits.
        appEventsLogger.a("Subscribe", price, params);
    }
    public static void logActivateApp(String applicationId) {
        appEventsLogger.a("fb_mobile_activate_app");
    }

    public static void setUserProperty(String name, int value) {
        // Gets the logger from the Application on each call instead of reusing appEventsLogger.
        g_2.a(Cocos2dxHelper.getActivity().getApplication()).a(name, value);
    }

    public static void checkForUpdate() {
        // The lambda receives the update info once the query delivers it; the game learns the
        // outcome only through Sword.checkResult in handleUpdateResult.
        appUpdateManager.a().a(appUpdateInfo -> handleUpdateResult(appUpdateInfo));
    }

    public static void checkForCompletedUpdate() {
        // Pairs with completeUpdate, which reports nothing to the game, so the caller gets no
        // feedback from this path.
        appUpdateManager.a().a(appUpdateInfo -> completeUpdate(appUpdateInfo));
    }

    /**
     * value is stored as a double and the event name is a literal string rather than a
     * FirebaseAnalytics.Event constant.
     */
    public static void logEarnVirtualCurrency(String cuurencyName, double value,String currency  ) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, cuurencyName);
        params.putDouble(FirebaseAnalytics.Param.VALUE, value);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency);

        firebaseAnalytics.logEvent("earn_virtual_currency", params);
    }

    public static void logSpendVirtualCurrency(String itemName, String cuurencyName, double value ) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, cuurencyName);
        params.putDouble(FirebaseAnalytics.Param.VALUE, value);

        firebaseAnalytics.logEvent("spend_virtual_currency", params);
    }

    /**
     * tax and shipping are stored as strings, not numbers, and itemCategory goes under the literal
     * key "item_list".
     */
    public static void logRefund(String transactionId, double value, String currency,
                                 String tax, String shipping, String itemCategory) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        params.putDouble(FirebaseAnalytics.Param.VALUE, value);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        params.putString(FirebaseAnalytics.Param.TAX, tax);
        params.putString(FirebaseAnalytics.Param.SHIPPING,  shipping);
        params.putString("item_list", itemCategory);
        firebaseAnalytics.logEvent("purchase_refund", params);
    }

    public static void loginFacebook() {
        n manager = n.a();

        // Log out first if a session is already active
        if(com.facebook.a_2.a() != null) {
            manager.b();
        }

        // Asks for only these two permissions. The outcome arrives at the callback registered in
        // initialize, so initialize must already have run.
        manager.a(
                Cocos2dxHelper.getActivity(),
                Arrays.asList("public_profile", "email")
        );
    }

    public static void logoutFacebook() {
        n.a().b();
    }

    /**
     * Builds the request from the value returned by com.facebook.a_2.a(), the same value
     * loginFacebook checks for null, and asks for only the id, name and picture fields.
     */
    public static void fetchFacebookProfile() {
        Bundle params = new Bundle();
        params.putString("fields", "id,name,picture");
        com.facebook.p request = com.facebook.p.a(com.facebook.a_2.a(),
                new com.facebook.p.c() {
                    @Override
                    public void a(JSONObject obj, s response) {
                        // A null object gives the game no callback, so it cannot tell a failed
                        // fetch from one still pending.
                        if (obj == null) return;
                        try {
                            JSONObject _obj = new JSONObject();

                            // The icon is optional and is added only when picture.data exists. A
                            // data object without "url" still throws JSONException, and then the
                            // game gets nothing.
                            JSONObject picData = obj.optJSONObject("picture");
                            if(picData != null) {
                                JSONObject data = picData.optJSONObject("data");
                                if(data != null) {
                                    _obj.put("icon", data.getString("url"));
                                }
                            }

                            // id and name are required; if either is missing the exception is
                            // printed and no user info is sent. A full result looks like
                            // {"icon":"...","id":"...","name":"..."}.
                            _obj.put("id", obj.getString("id"));
                            _obj.put("name", obj.getString("name"));

                            Sword.onFacebookUserInfo(_obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        request.a(params);
        request.j();
    }

    /**
     * The JSON must contain shareType, shareUrl and imgPath even when a type uses only one of
     * them, because each is read with a throwing getter. Any JSON error returns silently.
     */
    public static void shareToFacebook(String json) {
        try {
            JSONObject _obj = new JSONObject(json);
            int shareType = _obj.getInt("shareType");
            String shareUrl = _obj.getString("shareUrl");
            String imgPath = _obj.getString("imgPath");

            com.facebook.c.b.d content;
            // shareType 0 shares shareUrl as a link and 2 shares the image at imgPath; every other
            // value returns without sharing. Each branch also returns early when
            // com.facebook.c.c.a.a rejects that content class.
            if(shareType == 0) {
                if(!com.facebook.c.c.a.a(f.class)) {
                    return;
                }
                content = new f.a()
                        .a(Uri.parse(shareUrl))
                        .a();
            } else {
                if(shareType != 2 || !com.facebook.c.c.a.a(u.class)) {
                    return;
                }
                // A missing image file is logged under the "FacebookHelper" tag and the share is
                // abandoned, with no callback to the game.
                if (!new File(imgPath).exists()) {
                    Log.e("FacebookHelper", "Share IMG file no exists");
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                t photo = new t.a()
                        .a(bitmap)
                        .c();
                content = new u.a()
                        .a(photo)
                        .a();
            }
            com.facebook.c.c.a.a(Cocos2dxHelper.getActivity(), content);
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * The phone number is always stored with the fixed "+91" country prefix, whatever the input.
     * The user object is read, changed, then written back, and a rejected setUser is only printed.
     */
    public static void updateFreshchatUser(String firstName, String lastName, String email, String PhoneNumber) {
        FreshchatUser mFreshchatUser = Freshchat.getInstance(SDKWrapper.getInstance().getContext()).getUser();

        mFreshchatUser.setFirstName(firstName);
        mFreshchatUser.setLastName(lastName);
        mFreshchatUser.setEmail(email);
        mFreshchatUser.setPhone("+91", PhoneNumber);
        try {
            Freshchat.getInstance(SDKWrapper.getInstance().getContext()).setUser(mFreshchatUser);
        } catch (MethodNotAllowedException e) {
            e.printStackTrace();
        }
    }

    public static void identifyFreshchatUser(String userId) {
        try {
            // Passes null as the second argument, so only userId is supplied.
            Freshchat.getInstance(SDKWrapper.getInstance().getContext()).identifyUser(userId, null);
        } catch (MethodNotAllowedException e) {
            e.printStackTrace();
        }
    }

    public static void getFreshchatUnreadCount() {
        // Sends the count to the game without checking freshchatCallbackStatus, so it is reported
        // even when the status is not a success.
        Freshchat.getInstance(SDKWrapper.getInstance().getContext()).getUnreadCountAsync(new UnreadCountCallback() {
            @Override
            public void onResult(FreshchatCallbackStatus freshchatCallbackStatus, int i) {
                Sword.onFCGetUnreadCount(i);
            }
        });
    }

    public static void showFreshchatConversations() {
        // Called on the caller's thread, unlike showFreshchatFaqs, which posts to the UI thread.
        Freshchat.showConversations(SDKWrapper.getInstance().getContext());
    }

    public static void showFreshchatFaqs() {
        // The FAQ screen is opened from a Runnable on the activity's UI thread, not on the calling
        // thread.
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Freshchat.showFAQs(SDKWrapper.getInstance().getContext());
            }
        });
    }

    /**
     * Same parameters as logRefund plus coupon, logged under the literal event name
     * "ecommerce_purchase".
     */
    public static void logEcommercePurchase(String transaction_id, double value, String currency, String tax,
                                            String shipping, String item_category, String coupon) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transaction_id);
        params.putDouble(FirebaseAnalytics.Param.VALUE, value);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        params.putString(FirebaseAnalytics.Param.TAX, tax);
        params.putString(FirebaseAnalytics.Param.SHIPPING, shipping);
        params.putString("item_list", item_category);
        params.putString(FirebaseAnalytics.Param.COUPON, coupon);
        firebaseAnalytics.logEvent("ecommerce_purchase", params);
    }


    // Reports to the game: 2 = update flow started, 1 = update type not allowed, 0 = no update
    private static void handleUpdateResult(com.google.android.play.core.a.a appUpdateInfo ) {

        // checkResult(2) is sent before the call on appUpdateManager, so the game is still told 2
        // if that call throws SendIntentException, which is only printed.
        if(appUpdateInfo.c() == 2) {
            if (appUpdateInfo.a(1)) {
                Sword.checkResult(2);
                try {
                    // Update type 1 and request code 10010 are the same values completeUpdate
                    // uses.
                    appUpdateManager.a(appUpdateInfo, 1, Cocos2dxHelper.getActivity(), 10010);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                Sword.checkResult(1);
            }
        } else {
            Sword.checkResult(0);
        }
    }

    /**
     * Uses the SDKWrapper context instead of the activity. The domain and the camera, gallery and
     * response-expectation flags are set on the config before init receives it.
     */
    private static void initFreshchat() {
        FreshchatConfig config = new FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY");
        config.setDomain("msdk.in.freshchat.com");
        config.setCameraCaptureEnabled(true);
        config.setGallerySelectionEnabled(true);
        config.setResponseExpectationEnabled(true);
        Freshchat.getInstance(SDKWrapper.getInstance().getContext()).init(config);
    }

    // Resumes an update flow that is already in progress
    private static void completeUpdate(com.google.android.play.core.a.a appUpdateInfo) {
        // Acts only when c() returns 3, and ignores every other value without telling the game.
        if(appUpdateInfo.c() == 3) {
            try {
                appUpdateManager.a(appUpdateInfo, 1, Cocos2dxHelper.getActivity(), 10010);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

}
