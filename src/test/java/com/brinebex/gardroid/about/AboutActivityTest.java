/*
 * Opens About from the home screen's navigation drawer and checks its row titles and order, then
 * that the first two rows send an email intent and open the app's store page.
 */
package com.brinebex.gardroid.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.home.HomeActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** About lists its contact and store rows; a row opens its page. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "h800dp")
    public void aboutFromTheDrawerShowsItsRowsAndOpensThem() throws Exception {
        Device.prepare(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Calls the drawer's item handler directly, which has the same effect as tapping the item
        // without opening the drawer.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.nav_about));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), open.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
        RecyclerView rows = about.findViewById(R.id.rcl_about);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.txt_about_title)).getText().toString());
        }
        // The expected titles come from string resources, so the check holds in any locale the
        // tests run in.
        assertEquals(List.of(app.getString(R.string.send_email), app.getString(R.string.rate_app),
                app.getString(R.string.go_premium), app.getString(R.string.facebook), app.getString(R.string.google_plus)), titles);

        rows.getChildAt(0).performClick();
        // The email row starts a chooser, and the email intent itself travels inside it as
        // EXTRA_INTENT.
        Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:info@example.com", email.getDataString());
        rows.getChildAt(1).performClick();
        // The rate row opens the store page directly with ACTION_VIEW, without a chooser.
        Intent rate = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.brinebex.gardroid", rate.getDataString());
    }
}
