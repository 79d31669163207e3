package us.welrebex.volume.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DodaPub2Test {

    @Before
    public void setUp() {
        // The background tasks run at once; their results still land on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        System.setProperty("url_server", new File("stubs/crossx").toURI().toString());
    }

    private DodaPub2 launch() {
        return Robolectric.buildActivity(BoostActivity.class).setup().get().doda;
    }

    @Test
    public void remoteConfigurationTakesThisAppsLines() {
        DodaPub2 doda = launch();

        assertEquals("facebook-appnext-admob-appbrain/facebook-admob-appbrain", doda.int_net1 + "-" + doda.int_net2
                + "-" + doda.int_net3 + "-" + doda.int_net4 + "/" + doda.ban_net1 + "-" + doda.ban_net2 + "-" + doda.ban_net3);
        assertTrue(doda.splashinter && doda.splashicons && doda.exiticons);
        assertEquals("com.example.promo.app1 com.example.promo.app2 com.example.promo.app3",
                doda.app1_url + " " + doda.app2_url + " " + doda.app3_url);
    }
}
