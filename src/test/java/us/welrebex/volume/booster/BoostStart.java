/*
 * Launches the app the way a launcher would: it reads the package's launch intent, builds
 * whichever activity that intent names, lets about five seconds of background work settle, then
 * prints the HOLA log and the shown page and saves a screenshot to target/screenshot.png. It does
 * not extend AppTestBase, so url_server, the time zone and the AsyncTask executor stay as the
 * environment sets them.
 */
package us.welrebex.volume.booster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: plays the host's part, as Android would launch the app. Run it with
 * mvn -B test -Dtest=BoostStart (the README gives the whole command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoostStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The congrats sound, as the media framework would find it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.congrats),
                new ShadowMediaPlayer.MediaInfo(600, 0));

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class comes from the launch intent's component, so the run follows whatever
        // activity the manifest marks as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // Lets the background work (configuration, images) land on the main looper.
        for (int i = 0; i < 50; i++) {
            // Fifty rounds of 100 ms real sleep plus 100 ms of looper time give background threads
            // and the results they post about five seconds each.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HOLA")) {
            System.out.println("HOLA: " + item.msg);
        }
        // The cast assumes the launcher is BoostActivity; any other activity would throw
        // ClassCastException here.
        System.out.println("Showing page: " + ((BoostActivity) activity).display_layout);

        View decor = activity.getWindow().getDecorView();
        // The decor view has its laid-out size after setup(), and NATIVE graphics mode makes
        // draw() paint real pixels into the bitmap; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File screenshot = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screenshot.getAbsolutePath());
    }
}
