/*
 * Cocos game activity that ties the SDK helpers to its lifecycle: the engine sets up first, then
 * the activity hands itself to SDKWrapper and initializes SdkBridge, and every resume asks
 * SdkBridge to check for a finished update.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.sdk.bridge.SdkBridge;
import com.sdk.device.DeviceHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.getInstance().init(this);
        SdkBridge.initialize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both helpers see every result, so their request codes must not collide.
        SdkBridge.onActivityResult(requestCode, resultCode, data);
        DeviceHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkBridge.checkForCompletedUpdate();
    }
}
