package us.welrebex.volume.booster;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoostActivityTest {

    @Test
    public void launchShowsOnlyTheTitlePage() {
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();

        assertEquals(BoostActivity.TITLE_ID, activity.display_layout);
        assertEquals(View.VISIBLE, activity.layout_title.getVisibility());
        assertEquals(View.GONE, activity.layout_instructions.getVisibility());
        assertEquals(View.GONE, activity.layout_configuration.getVisibility());
        assertEquals(View.GONE, activity.layout_app.getVisibility());
    }
}
