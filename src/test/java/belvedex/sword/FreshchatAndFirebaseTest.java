/*
 * Tests that Sword's Firebase events and Freshchat calls produce the expected log lines, scripts
 * and started screens. The tests set the unread count through the freshchat.unread system
 * property, and clearServer removes it after each test so it can't carry over to the next.
 */
package belvedex.sword;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class FreshchatAndFirebaseTest extends SwordCase {
    @After
    public void clearServer() {
        System.clearProperty("freshchat.unread");
    }

    @Test
    public void firebaseEventsKeepTheirParameters() {
        Sword.logSignUp("email");
        Sword.logLogin("google");
        Sword.logPurchase("t1", 1.5f, "USD", "0.1", "2", "weapons", "SALE");
        Sword.logEarnVirtualCurrency("gold", 10, "USD");
        Sword.logSpendVirtualCurrency("sword", "gold", 2.5f);
        Sword.logUnlockAchievement("first_blood");
        Sword.logRefund("t1", 1.5f, "USD", "0.1", "2", "weapons");
        // Keys appear sorted, and strings are quoted while numbers aren't, so 10 prints as 10.0
        // and 1.5 stays bare while tax and shipping stay text.
        assertEquals(List.of("sign_up sign_up_method=\"email\"",
                "login method=\"google\"",
                "ecommerce_purchase coupon=\"SALE\" currency=\"USD\" item_list=\"weapons\" shipping=\"2\" tax=\"0.1\" transaction_id=\"t1\" value=1.5",
                "earn_virtual_currency currency=\"USD\" value=10.0 virtual_currency_name=\"gold\"",
                "spend_virtual_currency item_name=\"sword\" value=2.5 virtual_currency_name=\"gold\"",
                "unlock_achievement achievement_id=\"first_blood\"",
                "purchase_refund currency=\"USD\" item_list=\"weapons\" shipping=\"2\" tax=\"0.1\" transaction_id=\"t1\" value=1.5"),
                logs("FirebaseAnalytics"));
    }

    @Test
    public void userAndUnreadCountReachFreshchat() {
        Sword.setFCUserId("user-7");
        Sword.setFCUserInfo("Kai", "kai@example.com", "98765", "Lee");
        // No restore id is given, and the phone number is expected with a +91 prefix.
        assertEquals(List.of("identify user-7 restoreId=null",
                "user firstName=Kai lastName=Lee email=kai@example.com phone=+91 98765"), logs("Freshchat"));
        System.setProperty("freshchat.unread", "3");
        Sword.getFCUnreadCount();
        // The count reaches the script as a bare number.
        assertEquals(List.of("window.Sword.onFCGetUnreadCount(3)"), scripts());
    }

    @Test
    public void screensStart() {
        Sword.showFAQs();
        // Each screen is expected to start as an activity with its own action.
        assertEquals("com.freshchat.consumer.sdk.FAQS", shadow.getNextStartedActivity().getAction());
        Sword.showConversations();
        assertEquals("com.freshchat.consumer.sdk.CONVERSATIONS", shadow.getNextStartedActivity().getAction());
    }
}
