/*
 * Exercises DodaPub2 through a launched BoostActivity: EU detection, the cookies notice, the exit
 * and rate dialogs, the crossx remote configuration, the banner and interstitial network chains,
 * the house promo views, the count-down button and the screen helpers. Configuration comes from
 * url_server, which is an empty temporary folder by default; useCrossx() points it at the prepared
 * crossx folder and serveCrossx writes a crossx.txt into the temporary one. The Google and
 * Facebook ad views never fill, so each chain walks through its slots in turn, and tried()
 * recovers that walk from the HOLA log.
 */
package us.welrebex.volume.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DodaPub2Test extends AppTestBase {

    /**
     * Counts shown dialogs titled Cookies; the list holds every dialog shown during the test,
     * across launches, so repeated launches add up in one count.
     */
    private static int cookiesShown() {
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if ("Cookies".equals(String.valueOf(shadowOf(dialog).getTitle()))) shown++;
        }
        return shown;
    }

    /** The network fields in crossx.txt's own form. */
    private static String networkOrder(DodaPub2 doda) {
        // Joins the four interstitial and three banner network fields as i1-i2-i3-i4/b1-b2-b3, the
        // shape of a network line in crossx.txt, for example
        // admob-appnext-facebook-appbrain/admob-appbrain-facebook.
        return doda.int_net1 + "-" + doda.int_net2 + "-" + doda.int_net3 + "-" + doda.int_net4 + "/"
                + doda.ban_net1 + "-" + doda.ban_net2 + "-" + doda.ban_net3;
    }

    private static String marketPage(BoostActivity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next activity started, not the same one again.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void isEUDecidesBySimThenNetworkThenTimeZone() {
        BoostActivity activity = launch();
        ShadowTelephonyManager phone = shadowOf(activity.getSystemService(TelephonyManager.class));
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        phone.setNetworkCountryIso("us");

        // With the network country set to us, a de SIM alone makes isEU true.
        phone.setSimCountryIso("de");
        assertTrue(activity.doda.isEU(activity));
        phone.setSimCountryIso("us");
        phone.setNetworkCountryIso("fr");
        assertTrue(activity.doda.isEU(activity));
        // The network country is not consulted on a CDMA phone.
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        assertFalse(activity.doda.isEU(activity));
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        phone.setNetworkCountryIso("us");
        assertFalse(activity.doda.isEU(activity));
        // With SIM and network both us, the time zone decides: Europe/Berlin counts as EU, and so
        // does UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        assertTrue(activity.doda.isEU(activity));
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertTrue(activity.doda.isEU(activity));
    }

    @Test
    public void cookiesShowOnceInTheEUAndNotOutside() {
        launch();
        assertEquals(0, cookiesShown());

        // Only the time zone changes from the first launch, and that alone makes this launch show
        // the notice.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        BoostActivity activity = launch();
        assertEquals(1, cookiesShown());
        AlertDialog cookies = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = (TextView) shadowOf(cookies).getView();
        assertEquals(activity.getString(R.string.cookies_msg), message.getText().toString());
        // Neutral acknowledges the notice; after it isFirstRun in localPreferences is false, and
        // the third launch shows no second notice, so the count stays at 1.
        cookies.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(Duration.ZERO);
        assertFalse(activity.getSharedPreferences("localPreferences", 0).getBoolean("isFirstRun", true));

        launch();
        assertEquals(1, cookiesShown());
    }

    @Test
    public void exitDialogIsPlainWithoutExitIconsAndNoClosesIt() {
        BoostActivity activity = launch();

        // Without promo data the exit dialog has no img_icon1 view; the no button answers to
        // ACTION_DOWN, not to a click.
        activity.doda.showExitDialog(0);
        idle(Duration.ZERO);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertNull(exit.findViewById(R.id.img_icon1));
        touch(exit.findViewById(R.id.button_no), MotionEvent.ACTION_DOWN);
        assertFalse(exit.isShowing());
    }

    @Test
    public void exitDialogShowsThePromoIconsOnceTheHouseInterstitialIsClosed() {
        useCrossx();
        BoostActivity activity = launch();
        DodaPub2 doda = activity.doda;
        int dialogs = ShadowDialog.getShownDialogs().size();

        doda.showExitDialog(0);
        idle(Duration.ZERO);
        // While the house interstitial from launch is still up, showExitDialog shows no new
        // dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // ACTION_UP on the close view removes the house interstitial, so the next showExitDialog
        // goes ahead, now with promo icons.
        touch(doda.app1_interstitial_close, MotionEvent.ACTION_UP);
        doda.showExitDialog(0);
        idle(Duration.ZERO);
        Dialog exit = ShadowDialog.getLatestDialog();
        ImageView icon2 = exit.findViewById(R.id.img_icon2);
        // The exit icon uses the very drawable already loaded into the splash icon, not a second
        // copy.
        assertSame(doda.app2_icon.getDrawable(), icon2.getDrawable());
        // Touching the second icon opens the second promo app's market page and closes the exit
        // dialog.
        touch(icon2, MotionEvent.ACTION_DOWN);
        assertEquals("market://details?id=com.example.promo.app2", marketPage(activity));
        assertFalse(exit.isShowing());
    }

    @Test
    public void remoteConfigurationTakesThisAppsLines() {
        useCrossx();
        DodaPub2 doda = launch().doda;

        // Expected values are the ones the crossx configuration gives this app, in the
        // i1-i2-i3-i4/b1-b2-b3 form of networkOrder.
        assertEquals("facebook-appnext-admob-appbrain/facebook-admob-appbrain", networkOrder(doda));
        assertTrue(doda.splashinter && doda.splashicons && doda.exiticons);
        assertEquals("com.example.promo.app1 com.example.promo.app2 com.example.promo.app3",
                doda.app1_url + " " + doda.app2_url + " " + doda.app3_url);
    }

    @Test
    public void remoteConfigurationTakesTheFirstLinesWithoutThisAppsKey() throws Exception {
        // Six lines: a network order, app keys joined by &, a second network order, the promo
        // marker, three flags joined by -, and three promo packages joined by -. With no key for
        // this app, the first network line and the flags and packages after the marker are taken,
        // not the facebook-only line.
        serveCrossx("admob-appnext-facebook-appbrain/admob-appbrain-facebook\ncrossx&other&app\n"
                + "facebook-facebook-facebook-facebook/facebook-facebook-facebook\nCROSSXPROMO_PROMO\n"
                + "splashinter_false-splashicons_false-exiticons_true\na.one-a.two-a.three\n");
        DodaPub2 doda = launch().doda;

        assertEquals("admob-appnext-facebook-appbrain/admob-appbrain-facebook", networkOrder(doda));
        assertTrue(!doda.splashinter && !doda.splashicons && doda.exiticons);
        assertEquals("a.one a.two a.three", doda.app1_url + " " + doda.app2_url + " " + doda.app3_url);
    }

    @Test
    public void aBrokenLineLeavesTheBuiltInOrder() throws Exception {
        // A line not in network form is ignored, so both chains keep the built-in order; banner
        // names are logged in capitals, interstitial names in mixed case.
        serveCrossx("broken\nCROSSXPROMO_PROMO\n");
        DodaPub2 doda = launch().doda;

        assertEquals(Arrays.asList("ADMOB", "FB", "APPBRAIN"), tried("BANNER"));
        doda.ads_interstitial();
        idle(Duration.ZERO);
        assertEquals(Arrays.asList("Admob", "FB", "Appnext", "Appbrain"), tried("INTERSTITIAL"));
    }

    @Test
    public void bannerChainHandsOnToTheNextSlotAndStartsAgainFromTheFirst() {
        useCrossx();
        BoostActivity activity = launch();
        RelativeLayout root = activity.findViewById(R.id.rl_root);

        // Each banner network fails in turn, so all three configured slots are tried in order and
        // no Google or Facebook AdView stays in rl_root.
        assertEquals(Arrays.asList("FB", "ADMOB", "APPBRAIN"), tried("BANNER"));
        for (int i = 0; i < root.getChildCount(); i++) {
            assertFalse(root.getChildAt(i) instanceof com.google.android.gms.ads.AdView
                    || root.getChildAt(i) instanceof com.facebook.ads.AdView);
        }
        ShadowLog.clear();
        // A new ads_banner call starts again from the first slot and logs the same three names.
        activity.doda.ads_banner();
        idle(Duration.ZERO);
        assertEquals(Arrays.asList("FB", "ADMOB", "APPBRAIN"), tried("BANNER"));
    }

    @Test
    public void interstitialChainFollowsTheConfiguredOrderAndStartsAgainAfterTheLastSlot() {
        useCrossx();
        DodaPub2 doda = launch().doda;

        doda.ads_interstitial();
        idle(Duration.ZERO);
        // The configured order facebook-appnext-admob-appbrain is logged as FB, Appnext, Admob,
        // Appbrain.
        assertEquals(Arrays.asList("FB", "Appnext", "Admob", "Appbrain"), tried("INTERSTITIAL"));

        ShadowLog.clear();
        // Fields changed after loading apply to the next run: slots 1, 2 and 4 now name appnext
        // around admob in slot 3, and int_cont ends back at 1 once the last slot has failed.
        doda.int_net1 = "appnext";
        doda.int_net4 = "appnext";
        doda.ads_interstitial();
        idle(Duration.ZERO);
        assertEquals(Arrays.asList("Appnext", "Appnext", "Admob", "Appnext"), tried("INTERSTITIAL"));
        assertEquals(1, doda.int_cont);
    }

    @Test
    public void interstitialChainKeepsItsSlotWhileTheBannerChainStarts() {
        DodaPub2 doda = launch().doda;
        ShadowLog.clear();

        // Starting the banner chain while the interstitial chain is pending does not reset the
        // interstitial slot, so the interstitial walk still logs its full built-in order.
        doda.ads_interstitial();
        doda.ads_banner();
        idle(Duration.ZERO);
        assertEquals(Arrays.asList("Admob", "FB", "Appnext", "Appbrain"), tried("INTERSTITIAL"));
    }

    @Test
    public void interstitialChainIsSkippedOutsideTheForeground() {
        BoostActivity activity = launch();
        // An empty process list means the app is not seen in the foreground, so ads_interstitial
        // logs no attempt.
        shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
        ShadowLog.clear();

        activity.doda.ads_interstitial();
        idle(Duration.ZERO);
        assertTrue(tried("INTERSTITIAL").isEmpty());
    }

    @Test
    public void houseInterstitialCoversThePageUntilClosedOrTapped() {
        useCrossx();
        BoostActivity activity = launch();
        DodaPub2 doda = activity.doda;
        RelativeLayout root = activity.findViewById(R.id.rl_root);

        // At launch the house interstitial hangs on rl_root with its close view as the last,
        // topmost child, so close is drawn above it.
        assertSame(root, doda.app1_interstitial.getParent());
        assertSame(doda.app1_interstitial_close, root.getChildAt(root.getChildCount() - 1));
        assertEquals("Close", doda.app1_interstitial_close.getText().toString().trim());
        touch(doda.app1_interstitial_close, MotionEvent.ACTION_UP);
        assertNull(doda.app1_interstitial.getParent());
        assertNull(doda.app1_interstitial_close.getParent());

        // Redrawn, the interstitial answers ACTION_DOWN by opening the first promo app, removing
        // itself and clearing splashinter_showing.
        doda.draw_interstitial();
        touch(doda.app1_interstitial, MotionEvent.ACTION_DOWN);
        assertEquals("market://details?id=com.example.promo.app1", marketPage(activity));
        assertNull(doda.app1_interstitial.getParent());
        assertFalse(doda.splashinter_showing);
    }

    @Test
    public void splashIconsOpenTheirMarketPagesAndGoOnStart() {
        useCrossx();
        BoostActivity activity = launch();
        DodaPub2 doda = activity.doda;
        RelativeLayout root = activity.findViewById(R.id.rl_root);

        for (ImageView icon : Arrays.asList(doda.app1_icon, doda.app2_icon, doda.app3_icon)) {
            assertSame(root, icon.getParent());
        }
        // Splash icons answer ACTION_DOWN; the third opens the third promo app.
        touch(doda.app3_icon, MotionEvent.ACTION_DOWN);
        assertEquals("market://details?id=com.example.promo.app3", marketPage(activity));

        // Pressing start removes all three splash icons from rl_root.
        activity.bt_start.performClick();
        for (ImageView icon : Arrays.asList(doda.app1_icon, doda.app2_icon, doda.app3_icon)) {
            assertNull(icon.getParent());
        }
    }

    @Test
    public void ratePromptComesAfterTheDelayAndYesOpensTheMarket() {
        BoostActivity activity = launch();
        int dialogs = ShadowDialog.getShownDialogs().size();

        // rateApp marks the app rated at once, but the prompt waits the full 3000 ms: nothing at
        // 2900 ms, shown at 3000 ms.
        activity.doda.rateApp(3000);
        assertTrue(activity.doda.isRated());
        idle(Duration.ofMillis(2900));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        idle(Duration.ofMillis(100));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you like it? Please rate with 5 stars!", shadowOf(prompt).getMessage().toString());
        // Positive opens this app's market page and stores rate as false in MisPreferencias.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertEquals("market://details?id=us.welrebex.volume.booster", marketPage(activity));
        assertFalse(activity.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE).getBoolean("rate", true));
    }

    @Test
    public void ratePromptComesOncePerInstanceAndFinishCancelsIt() {
        DodaPub2 doda = launch().doda;
        int dialogs = ShadowDialog.getShownDialogs().size();

        // A second rateApp on the same instance adds nothing: two calls with 1000 ms delay give
        // one dialog after 2000 ms.
        doda.rateApp(1000);
        doda.rateApp(1000);
        idle(Duration.ofMillis(2000));
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        doda = launch().doda;
        dialogs = ShadowDialog.getShownDialogs().size();
        doda.rateApp(1000);
        // finish() before the delay runs out keeps the pending prompt from ever showing.
        doda.finish();
        idle(Duration.ofMillis(2000));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void countDownButtonCountsThenSaysStartInTheGivenColour() {
        BoostActivity activity = launch();
        Button button = activity.bt_start;

        // Counting from 3 in one-second steps: after 1 s the disabled button reads (2); by 3 s it
        // is enabled, reads START and uses #FF0000, which equals Color.RED.
        activity.doda.countDownButton(button, 3, "#FF0000");
        idle(Duration.ofMillis(1000));
        assertFalse(button.isEnabled());
        assertEquals("(2)", button.getText().toString());
        idle(Duration.ofMillis(2000));
        assertTrue(button.isEnabled());
        assertEquals("START", button.getText().toString());
        assertEquals(Color.RED, button.getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp-hdpi")
    public void screenHelpersScaleByDensityAndReadTheDisplay() {
        DodaPub2 doda = launch().doda;

        // hdpi is density 1.5: 40 dp gives 60 px, and 3 dp gives 4.5, which comes out as 5, so
        // halves round up; the 400x600 dp screen reads as 600x900 px.
        assertEquals(60, doda.dpsToPixels(40));
        assertEquals(5, doda.dpsToPixels(3));
        assertEquals(600, doda.getScreenWidth());
        assertEquals(900, doda.getScreenHeight());
    }
}
