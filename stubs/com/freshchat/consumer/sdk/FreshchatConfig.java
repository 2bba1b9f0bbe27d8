// Stand-in for the Freshchat SDK's configuration: the SDK isn't served here.
package com.freshchat.consumer.sdk;

/**
 * Unlike the Freshchat SDK's config, these settings are only stored, and nothing here reads them
 * back.
 */
public class FreshchatConfig {
    private final String appId, appKey;
    private String domain;
    private boolean cameraCaptureEnabled, gallerySelectionEnabled, responseExpectationEnabled;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public FreshchatConfig setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public FreshchatConfig setCameraCaptureEnabled(boolean enabled) {
        this.cameraCaptureEnabled = enabled;
        return this;
    }

    public FreshchatConfig setGallerySelectionEnabled(boolean enabled) {
        this.gallerySelectionEnabled = enabled;
        return this;
    }

    public FreshchatConfig setResponseExpectationEnabled(boolean enabled) {
        this.responseExpectationEnabled = enabled;
        return this;
    }
}
