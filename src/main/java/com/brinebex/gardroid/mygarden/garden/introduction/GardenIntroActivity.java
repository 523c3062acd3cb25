/*
 * Shows the garden tutorial. Its done button records the tutorial as seen in preferences and
 * closes the screen; leaving any other way records nothing. Injection runs before setContentView,
 * so prefsUtil is set before the click listener is attached.
 */
package com.brinebex.gardroid.mygarden.garden.introduction;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.utils.PrefsUtil;

import javax.inject.Inject;

/**
 * Tutorial of the garden manager, shown until the user has seen it once.
 */
public class GardenIntroActivity extends AppCompatActivity {

    @Inject
    PrefsUtil prefsUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.component().inject(this);
        setContentView(R.layout.activity_garden_intro);

        findViewById(R.id.btn_garden_intro_done).setOnClickListener(this::onDoneClick);
    }

    private void onDoneClick(View view) {
        prefsUtil.applyGardenTutorialSeen(true);
        finish();
    }
}
