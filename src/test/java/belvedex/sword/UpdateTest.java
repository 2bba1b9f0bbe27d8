/*
 * Tests Sword.checkUpdate against a store state set through the playstore system properties, which
 * clearStore removes after each test. The answer checkResult(0), (1) or (2) is expected for, in
 * turn, no newer version, a newer version that can't be installed immediately, and one whose
 * update screen starts with request code 10010.
 */
package belvedex.sword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class UpdateTest extends SwordCase {
    @After
    public void clearStore() {
        System.clearProperty("playstore.versionCode");
        System.clearProperty("playstore.immediateAllowed");
    }

    @Test
    public void noUpdateByDefault() {
        Sword.checkUpdate();
        assertEquals(List.of("window.Sword.checkResult(0)"), scripts());
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void updatePublishedWhileRunning() {
        Sword.checkUpdate();
        System.setProperty("playstore.versionCode", "2");
        // The version is expected to be read again on each check, so publishing mid-run turns 0
        // into 1.
        Sword.checkUpdate();
        assertEquals(List.of("window.Sword.checkResult(0)", "window.Sword.checkResult(1)"), scripts());
    }

    @Test
    public void allowedUpdateStartsAndResumes() {
        System.setProperty("playstore.versionCode", "2");
        System.setProperty("playstore.immediateAllowed", "true");
        // A new activity is started once both properties are set.
        start();
        Sword.checkUpdate();
        assertEquals(List.of("window.Sword.checkResult(2)"), scripts());
        assertEquals(10010, shadow.getNextStartedActivityForResult().requestCode);
        // Resuming is expected to start the update screen again.
        controller.pause().resume();
        assertEquals(10010, shadow.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void updateNotAllowed() {
        System.setProperty("playstore.versionCode", "2");
        start();
        Sword.checkUpdate();
        assertEquals(List.of("window.Sword.checkResult(1)"), scripts());
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
