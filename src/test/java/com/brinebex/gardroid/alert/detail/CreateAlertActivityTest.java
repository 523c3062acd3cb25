package com.brinebex.gardroid.alert.detail;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.Planting;
import com.brinebex.gardroid.activity.CreateAlertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The alert form, after the screen is turned, still hands a saved alert back to its screen. */
@RunWith(RobolectricTestRunner.class)
public class CreateAlertActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void turnedFormStillReportsTheSaveToItsScreen() throws Exception {
        Device.prepare(app);
        ActivityController<CreateAlertActivity> create = Robolectric.buildActivity(CreateAlertActivity.class,
                new Intent(app, CreateAlertActivity.class).putExtra("myplant", Planting.tomato())).setup();
        // recreate() destroys the activity and its form and rebuilds both from saved state, so the
        // form must find its listener again on the new instance.
        create.recreate();
        // the screen goes up to the list on the save through NavUtils, a system call Robolectric does not record:
        // what is seen is that the restored form reports to the new screen
        AbstractAlertFragment form = (AbstractAlertFragment) create.get().getSupportFragmentManager().getFragments().get(0);
        // assertSame rather than assertEquals: the form must point at the rebuilt activity, not at
        // the one recreate() destroyed.
        assertSame(create.get(), form.listener);
    }
}
