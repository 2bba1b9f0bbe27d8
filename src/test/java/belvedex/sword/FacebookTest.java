/*
 * Robolectric tests for Sword's Facebook calls, checked through the AppEventsLogger log lines, the
 * scripts handed to the engine, and the login or share screens the activity starts. login() plays
 * the sign-in by answering the login screen with a token and a Graph profile. a_2.a() returns the
 * token kept in that class's static field, which lets the tests see whether a sign-in is current.
 */
package belvedex.sword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class FacebookTest extends SwordCase {
    @Test
    public void appEventsReachTheLogger() {
        Sword.fbLogPurchase(5, "USD");
        Sword.fbNewLogger("tutorial_done");
        Sword.fbNewJsonLoggrt("level_up", "{\"lvl\":5,\"hero\":\"kai\"}");
        // Malformed JSON is expected to log nothing, so the ten calls give nine lines.
        Sword.fbNewJsonLoggrt("level_up", "{lvl");
        Sword.fbNewIntLoggrt("score", 7);
        Sword.fbLogAchieveLevelEvent("3");
        Sword.fbLogUnlockAchievementEvent("first blood");
        Sword.fbLogSpendCreditsEvent("sword", "gold", "weapon", 20);
        Sword.fbLogActivatedAppEvent("sword");
        Sword.fbLogSubscribeEvent("order1", "USD", 9);
        // The logger prints parameter keys in sorted order, quotes strings but not numbers, and
        // shows the summed value as a double: 5 becomes 5.0, and lvl 5 from the JSON shows quoted
        // because it was stored as text.
        assertEquals(List.of("fb_mobile_purchase _valueToSum=5.0 fb_currency=\"USD\"",
                "tutorial_done",
                "level_up hero=\"kai\" lvl=\"5\"",
                "score _valueToSum=7.0",
                "fb_mobile_level_achieved fb_level=\"3\"",
                "fb_mobile_achievement_unlocked fb_description=\"first blood\"",
                "fb_mobile_spent_credits _valueToSum=20.0 fb_content=\"sword\" fb_content_id=\"gold\" fb_content_type=\"weapon\"",
                "fb_mobile_activate_app",
                "Subscribe _valueToSum=9.0 fb_currency=\"USD\" fb_order_id=\"order1\""), logs("AppEventsLogger"));
    }

    @Test
    public void loginAnswersWithTheTokenAndLogoutClearsIt() {
        login("{}");
        // The apostrophe in the token must reach the script escaped with a backslash.
        assertEquals(List.of("window.Sword.onFacebookLogin('to\\'ken')"), scripts());
        Sword.facebookLogin();
        // Starting a new sign-in is expected to clear the current token.
        assertNull(a_2.a());
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled sign-in adds no script.
        assertEquals(1, scripts().size());

        login("{}");
        assertNotNull(a_2.a());
        Sword.facebookLogout();
        assertNull(a_2.a());
    }

    @Test
    public void userInfoIsCutFromTheProfile() {
        Sword.facebookLogout();
        Sword.requestFacebookUserInfo();
        login("{\"id\":\"7\",\"name\":\"Kai\"}");
        Sword.requestFacebookUserInfo();
        login("{\"id\":\"7\",\"name\":\"Kai\",\"email\":\"k@example.com\",\"picture\":{\"data\":{\"url\":\"p.png\"}}}");
        Sword.requestFacebookUserInfo();
        login("{\"id\":\"7\"}");
        Sword.requestFacebookUserInfo();
        List<String> scripts = scripts();
        // Four requests give five scripts, three sign-in answers and two user infos; the request
        // made while signed out and the one for a profile without a name answer nothing.
        assertEquals(5, scripts.size());
        assertEquals("window.Sword.onFacebookUserInfo('{\"id\":\"7\",\"name\":\"Kai\"}')", scripts.get(1));
        // The email is dropped and picture.data.url becomes icon; keys come out sorted.
        assertEquals("window.Sword.onFacebookUserInfo('{\"icon\":\"p.png\",\"id\":\"7\",\"name\":\"Kai\"}')", scripts.get(3));
    }

    @Test
    public void shareStartsTheShareScreenAndAnswers() throws Exception {
        Sword.shareToFacebook("{\"shareType\":0,\"shareUrl\":\"https://example.com/s\",\"imgPath\":\"\"}");
        IntentForResult link = shadow.getNextStartedActivityForResult();
        // Type 0 shares the link, which the link content puts in the link extra.
        assertEquals("https://example.com/s", link.intent.getStringExtra("link"));
        shadow.receiveResult(link.intent, Activity.RESULT_OK, null);
        assertEquals(List.of("window.Sword.onFacebookShare()"), scripts());

        File image = File.createTempFile("share", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Sword.shareToFacebook("{\"shareType\":2,\"shareUrl\":\"\",\"imgPath\":\"" + image + "\"}");
        // Type 2 loads the image file and shares it as one photo.
        assertEquals(1, shadow.getNextStartedActivityForResult().intent.getIntExtra("photos", 0));

        Sword.shareToFacebook("{\"shareType\":2,\"shareUrl\":\"\"}");
        Sword.shareToFacebook("{\"shareType\":2,\"shareUrl\":\"\",\"imgPath\":\"" + image + ".gone\"}");
        // With no imgPath, or a path to no file, no share screen is started.
        assertNull(shadow.getNextStartedActivityForResult());
    }

    // Plays the Facebook app: signs in as a user with this profile.
    private void login(String profile) {
        Sword.facebookLogin();
        IntentForResult screen = shadow.getNextStartedActivityForResult();
        assertTrue(screen.intent.getStringArrayListExtra("permissions").contains("public_profile"));
        shadow.receiveResult(screen.intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "to'ken").putExtra("profile", profile));
    }
}
