// Stand-in for the Freshchat SDK's callback status: the SDK isn't served here.
package com.freshchat.consumer.sdk;

public enum FreshchatCallbackStatus {
    STATUS_SUCCESS
}
