// Stand-in for the Freshchat SDK: it isn't served here and its support server can't be reached.
// The server's unread count comes from the system property freshchat.unread (0 when unset).
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

/**
 * init only keeps the config, and setUser and identifyUser only store and log, ignoring restoreId;
 * the Freshchat SDK applies the config and sends the user to its server.
 */
public class Freshchat {
    private static final String TAG = "Freshchat";
    private static Freshchat instance;
    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private String externalId;

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) throws MethodNotAllowedException {
        this.user = user;
        Log.i(TAG, "user " + user);
    }

    public void identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
        this.externalId = externalId;
        Log.i(TAG, "identify " + externalId + " restoreId=" + restoreId);
    }

    public void getUnreadCountAsync(UnreadCountCallback callback) {
        callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, Integer.getInteger("freshchat.unread", 0));
    }

    public static void showConversations(Context context) {
        context.startActivity(new Intent("com.freshchat.consumer.sdk.CONVERSATIONS"));
    }

    public static void showFAQs(Context context) {
        context.startActivity(new Intent("com.freshchat.consumer.sdk.FAQS"));
    }
}
