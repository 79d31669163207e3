package us.welrebex.volume.booster;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** What the tests share: the host's part of a launch, outside the EU and with no promo server. */
public abstract class AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TimeZone timeZone;

    @Before
    public void setUpHost() {
        timeZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // The background tasks run at once; their results still land on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        System.setProperty("url_server", folder.getRoot().toURI().toString());
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(timeZone);
    }

    /** Points url_server at the crossx stand-in. */
    void useCrossx() {
        System.setProperty("url_server", new File("stubs/crossx").toURI().toString());
    }

    /** Serves a crossx.txt with the given text. */
    void serveCrossx(String text) throws Exception {
        Files.writeString(new File(folder.getRoot(), "crossx.txt").toPath(), text);
    }

    BoostActivity launch() {
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        idle(Duration.ZERO);
        return activity;
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** The networks the app logged trying, in order, for "BANNER" or "INTERSTITIAL". */
    static List<String> tried(String kind) {
        List<String> networks = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HOLA")) {
            String[] words = item.msg.split(" ");
            if (words.length == 2 && words[0].equals(kind)) networks.add(words[1]);
        }
        return networks;
    }
}
