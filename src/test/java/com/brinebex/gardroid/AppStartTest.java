/*
 * Checks a cold start: the launcher splash screen starts HomeActivity, whose plant pager and
 * saying text then fill in from background loading.
 */
package com.brinebex.gardroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.brinebex.gardroid.activity.SplashScreenActivity;
import com.brinebex.gardroid.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher activity loads the stand-in's catalogue and hands over to Home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesHome() throws Exception {
        // Sets up Play services, the Play Store and Firebase so that the start-up code can run its
        // normal path.
        Device.prepare(RuntimeEnvironment.getApplication());
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Polls until the splash screen has started its next activity, since that happens only
        // after its own loading finishes.
        Intent next = Waiter.until(() -> shadowOf(splash.get()).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Home is built from the intent the splash screen sent, so any extras it passed are kept.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ViewPager2 plants = home.findViewById(R.id.pager);
        TextView saying = home.findViewById(R.id.txt_home_saying);
        Waiter.until(() -> plants.getAdapter() != null && plants.getAdapter().getItemCount() > 0
                && saying.getText().length() > 0);
        // The printed view tree shows in the test output what the home screen looked like at the
        // end.
        System.out.println(ViewTreeDump.dump(home.getWindow().getDecorView()));
        assertTrue(plants.isShown());
    }
}
