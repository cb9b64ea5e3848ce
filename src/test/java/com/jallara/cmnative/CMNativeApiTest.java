/*
 * Drives the bridge object CMNativeApi.ins directly and checks the results through Page helpers:
 * the JavaScript sent back to the page, the log lines under given tags, and WebView reloads seen
 * through Robolectric shadows.
 */
package com.jallara.cmnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quicksdk.Extend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page's calls into the game SDK, through the channel to the QuickSDK stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class CMNativeApiTest {
    /**
     * Role members without braces, spliced in after other members. They reappear in the logs as
     * serverID=z1, gameRoleID=r1, gameUserLevel=7 and so on.
     */
    private static final String ROLE = "\"role_id\":\"r1\",\"role_name\":\"Hero\",\"role_level\":\"7\","
            + "\"zone_id\":\"z1\",\"zone_name\":\"Zone\"";
    private MainActivity activity;
    private CMNativeApi api;

    @Before
    public void setUp() {
        activity = Page.open();
        api = CMNativeApi.ins;
    }

    @Test
    public void initGoesThroughTheSdkOnceThenIsAnsweredAtOnce() {
        // Page.js returns the last script run on the page; here that is the init callback with
        // code 0.
        api.init("{}");
        assertEquals("CMJSCB_init('{\"code\":0}')", Page.js(activity));
        api.init("{}");
        // The second init no longer reaches the SDK, yet the page is still answered, so there are
        // two CMJSCB_init lines against one SDK init.
        assertEquals(1, Page.logs("QuickSDK", "init ").size());
        assertEquals(2, Page.logs("CoderM", "CoderM NativeCallJS Func:[CMJSCB_init] args:[{\"code\":0}]").size());
    }

    @Test
    public void loginGivesThePageTheChannelUser() throws Exception {
        api.init("{}");
        api.login("{}");
        JSONObject user = Page.callback(activity, "CMJSCB_login");
        String channelUid = Page.logs("QuickSDK", "login ").get(0).substring("login ".length());
        assertEquals(0, user.getInt("code"));
        // The page's uid is the channel type, an @, then the channel uid taken from the login log
        // line; type 9 with uid abc would give 9@abc.
        assertEquals(Extend.getInstance().getChannelType() + "@" + channelUid, user.getString("uid"));
        assertEquals(user.getString("uid"), user.getString("username"));
        assertFalse(user.getString("token").isEmpty());
    }

    @Test
    public void logoutAndChangeAccountReloadThePageAndLogInAgain() throws Exception {
        api.init("{}");
        api.login("{}");
        String first = Page.callback(activity, "CMJSCB_login").getString("uid");
        api.logout("{}");
        // Logout reloads the page once and logs in again, so a new login callback with a different
        // uid follows.
        assertEquals(1, shadowOf(Page.webView(activity)).getReloadInvocations());
        String second = Page.callback(activity, "CMJSCB_login").getString("uid");
        assertNotEquals(first, second);
        // Changing account does the same, giving a second reload and another new uid.
        api.changeAccount("{}");
        assertEquals(2, shadowOf(Page.webView(activity)).getReloadInvocations());
        assertNotEquals(second, Page.callback(activity, "CMJSCB_login").getString("uid"));
    }

    @Test
    public void submitEventReportsTheRoleForItsTypesOnly() {
        api.submitEvent("{\"type\":2," + ROLE + "}");
        api.submitEvent("{\"type\":10," + ROLE + "}");
        api.submitEvent("{\"type\":99," + ROLE + "}");
        // Only one of the three events reaches setGameRoleInfo, and it carries create=true; types
        // 10 and 99 log none.
        String role = Page.logs("QuickSDK", "setGameRoleInfo ").get(0);
        for (String value : new String[]{"serverID=z1", "serverName=Zone", "gameRoleID=r1",
                "gameRoleName=Hero", "gameUserLevel=7", "create=true"}) {
            assertTrue(role, role.contains(value));
        }
        assertEquals(1, Page.logs("QuickSDK", "setGameRoleInfo ").size());
    }

    @Test
    public void payHandsTheOrderToBillingWhichAnswersUnpaid() {
        api.init("{}");
        String pay = "\"order\":\"O1\",\"item_id\":\"g1\",\"item_name\":\"Gems\",\"ext\":\"x\"," + ROLE;
        // The amount arrives as text; the order log shows it as 6.0 for both amount and price,
        // with count 1.
        api.pay("{\"amount\":\"6\"," + pay + "}");
        String order = Page.logs("QuickSDK", "pay ").get(0);
        for (String value : new String[]{"cpOrderID=O1", "goodsID=g1", "count=1", "amount=6.0",
                "price=6.0", "serverID=z1", "gameRoleID=r1", "gameUserLevel=7"}) {
            assertTrue(order, order.contains(value));
        }
        // Billing answers unpaid once, and no pay state reaches the activity.
        assertEquals(1, Page.logs("zsgame", "message:unpaid").size());
        assertTrue(Page.logs("MainActivity onPayState ", "").isEmpty());

        // Text that is not a number throws before any order is sent, so the pay log still has one
        // line.
        assertThrows(NumberFormatException.class, () -> api.pay("{\"amount\":\"six\"," + pay + "}"));
        assertEquals(1, Page.logs("QuickSDK", "pay ").size());
    }
}
