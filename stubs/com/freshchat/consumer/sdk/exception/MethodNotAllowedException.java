// Stand-in for the Freshchat SDK's exception: the SDK isn't served here.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
}
