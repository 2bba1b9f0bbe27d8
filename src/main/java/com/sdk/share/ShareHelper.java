/*
 * Starts other apps to share text. shareTextToPackage first checks that the target package is
 * installed by asking the package manager for it, then sends plain text with ACTION_SEND limited
 * to that package. shareTextToPhone opens an SMS to the given number with the text as its body.
 */
package com.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.cocos2dx.lib.Cocos2dxHelper;

public class ShareHelper {

    // False, starting nothing, when the package isn't installed.
    public static boolean shareTextToPackage(String text, String packageName) {
        Activity activity = Cocos2dxHelper.getActivity();
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName);
        activity.startActivity(intent.putExtra(Intent.EXTRA_TEXT, text));
        return true;
    }

    public static void shareTextToPhone(String text, String phone) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        Cocos2dxHelper.getActivity().startActivity(intent.putExtra("sms_body", text));
    }
}
