/*
 * Gives the game device facilities through the running Cocos activity: clipboard text, version
 * code, the debuggable flag, the serial, the package name, and camera or gallery requests.
 * takePhoto and pickImage only start the system screens. The image arrives later, when the
 * activity forwards its result to onActivityResult, which writes the image into the cache folder
 * and hands the file's path to Sword. Every method except getVersionCode reads
 * Cocos2dxHelper.getActivity(), so these need that activity to exist.
 */
package com.sdk.device;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.cocos2dx.lib.Cocos2dxHelper;

import belvedex.sword.Sword;

public class DeviceHelper {

    /**
     * The activity forwards every result here, including ones with request codes 10010 and 0xFB01,
     * so these two codes must stay distinct from the others.
     */
    private static final int REQUEST_TAKE_PHOTO = 10020;
    private static final int REQUEST_PICK_IMAGE = 10021;

    public static String getClipboardText() {
        Activity activity = Cocos2dxHelper.getActivity();
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // No clip, or a clip with no items, gives an empty string rather than null.
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; coerceToText also turns a URI or intent item into text.
        return clip.getItemAt(0).coerceToText(activity).toString();
    }

    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isDebug() {
        return (Cocos2dxHelper.getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getDeviceId() throws NoSuchFieldException, IllegalAccessException {
        // SERIAL is looked up by name at run time; get(null) works because the field is static,
        // and a missing field surfaces as the declared exceptions.
        return (String) Build.class.getField("SERIAL").get(null);
    }

    public static String getPackageName() {
        return Cocos2dxHelper.getActivity().getPackageName();
    }

    public static void takePhoto() {
        Cocos2dxHelper.getActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }

    public static void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Cocos2dxHelper.getActivity().startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    // The photo is saved as a PNG file, and a picked image copied, into the cache folder; the game
    // gets the file's path. A cancelled result answers nothing.
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Activity activity = Cocos2dxHelper.getActivity();
        try {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                // Without an output URI, the camera returns a small bitmap in the data extra.
                Bitmap photo = data.getParcelableExtra("data");
                File file = File.createTempFile("photo", ".png", activity.getCacheDir());
                // The stream is closed before Sword is told, so the file is complete when its path
                // is handed over.
                try (OutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                Sword.onTakePhoto(file.getPath());
            } else if (requestCode == REQUEST_PICK_IMAGE) {
                // A null suffix makes createTempFile use .tmp.
                File file = File.createTempFile("album", null, activity.getCacheDir());
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8192-byte chunks until read returns zero or -1.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                Sword.onPickAlbum(file.getPath());
            }
        } catch (IOException e) {
            // A failed write or copy is only printed, and the game then gets no answer.
            e.printStackTrace();
        }
    }
}
