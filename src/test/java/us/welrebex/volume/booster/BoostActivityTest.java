/*
 * Drives BoostActivity through its page flow, back navigation, the boost run and the options menu,
 * each test starting from launch() with the time zone set to New York and url_server on an empty
 * temporary folder. Pages are checked through visiblePages, which reads all four layout views
 * rather than display_layout alone, so a step that leaves two pages visible fails. Ad attempts are
 * read back with tried("INTERSTITIAL") from the HOLA log, and ShadowLog.clear() before a step
 * makes such a check prove that this step, not an earlier one, started the chain.
 */
package us.welrebex.volume.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoostActivityTest extends AppTestBase {

    /**
     * Joins the names of the visible layouts with single spaces in title, instructions,
     * configuration, app order, so one visible page gives a single word and none gives an empty
     * string.
     */
    private static String visiblePages(BoostActivity activity) {
        String pages = "";
        if (activity.layout_title.getVisibility() == View.VISIBLE) pages += "title ";
        if (activity.layout_instructions.getVisibility() == View.VISIBLE) pages += "instructions ";
        if (activity.layout_configuration.getVisibility() == View.VISIBLE) pages += "configuration ";
        if (activity.layout_app.getVisibility() == View.VISIBLE) pages += "app ";
        return pages.trim();
    }

    @Test
    public void launchShowsOnlyTheTitlePageUntilTheFirstInterstitialAnswers() {
        BoostActivity activity = launch();

        assertEquals(BoostActivity.TITLE_ID, activity.display_layout);
        assertEquals("title", visiblePages(activity));
        // get(0) relies on the Initializing.. dialog being the first one shown in this launch; the
        // shown-dialogs list keeps it after it has closed, which is why isShowing() can be checked
        // as false.
        ProgressDialog initializing = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Initializing..", shadowOf(initializing).getMessage().toString());
        assertFalse(initializing.isShowing());
    }

    @Test
    public void buttonsWalkThePagesAndStartTheInterstitialChain() {
        BoostActivity activity = launch();

        activity.bt_start.performClick();
        assertEquals("instructions", visiblePages(activity));
        assertFalse(tried("INTERSTITIAL").isEmpty());
        activity.bt_ins.performClick();
        assertEquals("configuration", visiblePages(activity));
        // Clearing here means the next check sees only attempts started by bt_conf, not those left
        // over from bt_start.
        ShadowLog.clear();
        activity.bt_conf.performClick();
        assertEquals("app", visiblePages(activity));
        assertEquals(BoostActivity.APP_ID, activity.display_layout);
        assertFalse(tried("INTERSTITIAL").isEmpty());
    }

    @Test
    public void backStepsBackOnePageAndOpensTheExitDialogOnTheTitle() {
        BoostActivity activity = launch();
        // show_app with a null view jumps straight to the app page, so the back presses below can
        // walk down one page at a time.
        activity.show_app(null);

        activity.onBackPressed();
        assertEquals("configuration", visiblePages(activity));
        activity.onBackPressed();
        assertEquals("instructions", visiblePages(activity));
        ShadowLog.clear();
        activity.onBackPressed();
        assertEquals("title", visiblePages(activity));
        assertFalse(tried("INTERSTITIAL").isEmpty());

        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.onBackPressed();
        // The exit dialog is delayed: after 400 ms no new dialog has been shown, and by 450 ms in
        // all the latest dialog is up and holds the yes button.
        idle(Duration.ofMillis(400));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        idle(Duration.ofMillis(50));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.button_yes));
    }

    @Test
    public void boostRaisesEveryStreamAndAsksForARating() throws Exception {
        BoostActivity activity = launch();
        // Gives the player a 600 ms, zero-delay description for the congrats raw resource; without
        // it the shadow player has no media for that source and cannot play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/"
                + R.raw.congrats), new ShadowMediaPlayer.MediaInfo(600, 0));
        AudioManager audio = activity.getSystemService(AudioManager.class);
        int[] streams = {AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING, AudioManager.STREAM_ALARM,
                AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_DTMF, AudioManager.STREAM_SYSTEM,
                AudioManager.STREAM_VOICE_CALL};
        // All seven streams start at zero, so the later max-volume check can only pass if the
        // boost raised each one.
        for (int stream : streams) audio.setStreamVolume(stream, 0, 0);
        activity.show_app(null);

        activity.bt_app.performClick();
        // Back while the boost is working must leave the app page in place.
        activity.onBackPressed();
        assertEquals("app", visiblePages(activity));
        List<String> messages = new ArrayList<>();
        // Each pass sleeps 20 ms of real time, runs due looper tasks and records the dialog
        // message once, in first-seen order, until working turns false; a message that came and
        // went between two passes would be missing and fail the list check.
        while (activity.working) {
            Thread.sleep(20);
            idle(Duration.ZERO);
            String message = shadowOf(activity.boost_dialog).getMessage().toString();
            if (!messages.contains(message)) messages.add(message);
        }
        // One more idle lets any main-looper task queued as the work ended run before the checks.
        idle(Duration.ZERO);

        assertEquals(Arrays.asList("Starting Volume Booster..", BoostActivity.MESSAGE_0, BoostActivity.MESSAGE_1,
                BoostActivity.MESSAGE_2, BoostActivity.MESSAGE_3, BoostActivity.MESSAGE_4, BoostActivity.MESSAGE_5,
                BoostActivity.MESSAGE_6, BoostActivity.MESSAGE_7, BoostActivity.MESSAGE_8, BoostActivity.MESSAGE_9), messages);
        assertFalse(activity.boost_dialog.isShowing());
        for (int stream : streams) assertEquals(audio.getStreamMaxVolume(stream), audio.getStreamVolume(stream));
        assertTrue(activity.bt_app.isEnabled());
        assertTrue(activity.sound_played);

        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        ShadowLog.clear();
        // No closes the rating dialog and starts an interstitial chain; yes is then clicked on the
        // same dialog and must still start the market intent for this package.
        rating.findViewById(R.id.button_no).performClick();
        assertFalse(rating.isShowing());
        assertFalse(tried("INTERSTITIAL").isEmpty());
        rating.findViewById(R.id.button_yes).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=us.welrebex.volume.booster", market.getDataString());
    }

    @Test
    public void optionsMenuInflates() {
        BoostActivity activity = launch();

        // RoboMenu gives onCreateOptionsMenu a menu to inflate into without a real window; true
        // means the menu is to be shown.
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    }
}
