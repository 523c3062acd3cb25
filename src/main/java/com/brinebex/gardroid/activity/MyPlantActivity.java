/*
 * Shows one of the user's plants full-screen by hosting the plant fragment, with content drawn
 * behind a transparent status bar. The intent extras, with "dualPane" set to false, become the
 * fragment's arguments. Without extras it shows an error toast and adds no fragment.
 */
package com.brinebex.gardroid.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.fragment.MyPlantFragment;

public class MyPlantActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.brinebex.gardroid.R.layout.activity_my_plant);
        // These flags let the layout extend under the status bar while keeping insets stable.
        // Together with the transparent colour below, content shows through the bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Fragment plantFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        plantFragment = supportFragmentManager.findFragmentByTag("MyPlantFragment");
        // A fragment restored under the tag is reused, so rotation does not create a second copy.
        if (plantFragment == null) {
            plantFragment = new MyPlantFragment();
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Setting the flag to false tells the fragment it is in single-pane mode, as opposed
            // to sitting beside another pane.
            bundle.putBoolean("dualPane", false);
            plantFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, plantFragment, "MyPlantFragment")
                    .commit();
        } else {
            // No transaction runs in this branch, so the container stays empty behind the toast.
            Toast.makeText(this, getString(R.string.error_plant_not_loaded), Toast.LENGTH_SHORT).show();
        }
    }
}
