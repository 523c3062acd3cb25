/*
 * One Robolectric test of a tap on a plant notification. The tap's intent targets
 * SplashScreenActivity and carries notification_my_plants and myPlantId. The splash screen starts
 * two activities: the first intent read back opens MyPlantNotificationActivity for that plant, and
 * the second opens HomeActivity with FLAG_ACTIVITY_CLEAR_TASK. The plant screen is then opened
 * from the captured intent to check that it shows the tomato.
 */
package com.brinebex.gardroid.mygarden.plant.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.activity.SplashScreenActivity;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.mygarden.Screens;
import com.brinebex.gardroid.mygarden.Planted;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tap on a plant's notification: the app starts as usual, then shows that plant with Home beneath it. */
@RunWith(RobolectricTestRunner.class)
public class MyPlantNotificationTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theNotifiedPlantOpensAboveHome() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        MyPlant tomato = Planted.plant("vegetables-tomato");
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra("notification_my_plants", true)
                .putExtra("myPlantId", tomato.getId());
        SplashScreenActivity splash = Screens.open(SplashScreenActivity.class, tap);

        // Waits until the splash screen has started something, then reads the plant screen's
        // intent first and Home's intent second.
        Intent shown = Waiter.until(() -> shadowOf(splash).getNextStartedActivity());
        Intent beneath = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), beneath.getComponent().getClassName());
        // The clear-task flag makes Home replace whatever the task held before it.
        assertTrue((beneath.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(MyPlantNotificationActivity.class.getName(), shown.getComponent().getClassName());
        // The plant id travels unchanged; a missing extra would read as the default 0.
        assertEquals(tomato.getId(), shown.getLongExtra("myPlantId", 0));

        MyPlantNotificationActivity detail = Screens.open(MyPlantNotificationActivity.class, shown);
        RecyclerView info = detail.findViewById(R.id.rcl_myplant_info);
        Waiter.until(() -> info.getChildCount() > 0);
        // The collapsing toolbar's title is the plant's name, which shows that the id was resolved
        // to the tomato.
        assertEquals("Tomato", ((CollapsingToolbarLayout) detail.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
    }
}
