/*
 * Robolectric tests that drive Sword's device and share calls against a live AppActivity, then
 * check what was started or which script the game was handed. Camera and gallery answers are
 * played with receiveResult, which reaches DeviceHelper through the activity's onActivityResult.
 * answered() then pulls the file path out of the single script.
 */
package belvedex.sword;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

public class DeviceAndShareTest extends SwordCase {
    @Test
    public void clipboardRoundTrips() {
        // The test clipboard starts with no clip, which reads as an empty string.
        assertEquals("", Sword.getTextFromClipboard());
        Sword.copyTextToClipboard("sword 7");
        assertEquals("sword 7", Sword.getTextFromClipboard());
    }

    @Test
    public void appAndDeviceFacts() {
        assertEquals(1, Sword.getVersionCode());
        assertEquals("belvedex.sword", Sword.getPackageName());
        // DeviceHelper reads SERIAL reflectively, so replacing the static field here changes what
        // getDeviceID returns.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "SER123");
        assertEquals("SER123", Sword.getDeviceID());
        // The flag is flipped on the activity's own ApplicationInfo, and isDebug is expected to
        // follow it both ways.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(Sword.isDebug());
        activity.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertFalse(Sword.isDebug());
    }

    @Test
    public void setOrientationTakesOnlyPortraitAndLandscape() {
        Sword.setOrientation("PORTRAIT");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        Sword.setOrientation("LANDSCAPE");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        // An unknown name is expected to leave the earlier landscape request in place.
        Sword.setOrientation("UPSIDE");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void takePhotoAnswersWithTheSavedPhoto() throws Exception {
        Sword.takePhoto();
        IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A cancelled camera result must produce no script.
        shadow.receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertTrue(scripts().isEmpty());

        // Bytes 1 to 3 of any PNG file spell PNG, so reading them shows the photo was written as
        // PNG whatever the bitmap's size.
        Bitmap photo = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        byte[] png = Files.readAllBytes(answered("onTakePhoto").toPath());
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
    }

    @Test
    public void pickImageAnswersWithACopy() throws Exception {
        Sword.pickImage();
        IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picked = File.createTempFile("picked", ".jpg");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        // The picked file's URI is read through the content resolver, and the copy must hold
        // exactly its three bytes.
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(answered("onPickAlbum").toPath()));
    }

    @Test
    public void shareTextToAnInstalledPackageOnly() {
        // With the package not yet installed, the call returns false and starts nothing.
        assertFalse(Sword.shareTextToPackageRang("hello", "org.example.chat"));
        assertNull(shadow.getNextStartedActivity());

        PackageInfo chat = new PackageInfo();
        chat.packageName = "org.example.chat";
        // Registering the package with the shadow package manager makes the install check pass.
        shadowOf(activity.getPackageManager()).installPackage(chat);
        assertTrue(Sword.shareTextToPackageRang("hello", "org.example.chat"));
        Intent sent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.example.chat", sent.getPackage());
        assertEquals("hello", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareToPhoneSendsAnSms() {
        Sword.shareToPhoneTextRang("hello", "12345");
        Intent sms = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The number is appended to smsto: just as it was given.
        assertEquals("smsto:12345", sms.getDataString());
        assertEquals("hello", sms.getStringExtra("sms_body"));
    }

    // The file whose path the one script handed to window.Sword.<name>.
    private static File answered(String name) {
        List<String> scripts = scripts();
        // Exactly one script is expected, so an extra answer, or none, fails here.
        assertEquals(1, scripts.size());
        String prefix = "window.Sword." + name + "('";
        assertTrue(scripts.get(0), scripts.get(0).startsWith(prefix));
        // Drops the prefix and the two closing characters, quote and parenthesis;
        // window.Sword.onPickAlbum('/cache/album1.tmp') leaves /cache/album1.tmp.
        return new File(scripts.get(0).substring(prefix.length(), scripts.get(0).length() - 2));
    }
}
