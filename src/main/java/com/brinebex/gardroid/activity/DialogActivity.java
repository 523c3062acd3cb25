/*
 * Base for activities shown as a floating dialog. It sets a shared layout whose container
 * subclasses fill with a fragment, and it sets up shared-element transitions for that container
 * using the dialog corner radius. Tapping the background, touching outside the window or pressing
 * back all close it with RESULT_CANCELED.
 */
package com.brinebex.gardroid.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.view.FabDialogMorphSetup;

public abstract class DialogActivity extends AppCompatActivity{

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

        setFinishOnTouchOutside(true);
        FrameLayout layBackground = findViewById(R.id.fml_dialog_background);
        // Subclasses report a real choice through their own result codes; reaching this handler
        // always means the dialog was cancelled.
        layBackground.setOnClickListener((View view) -> {
            setResult(Activity.RESULT_CANCELED);
            finishAfterTransition();
        });

        ViewGroup dialogContainer = findViewById(R.id.container);
        // The dimension resource is converted to whole pixels before it is passed to the
        // transition setup.
        int radius = getResources().getDimensionPixelSize(R.dimen.dialog_corners);
        FabDialogMorphSetup.setupSharedElementTransitions(this, dialogContainer, radius);
    }

    @Override
    public void onBackPressed(){
        dismiss();
    }

    /**
     * Back presses come here, and the background click handler applies the same result and exit
     * transition.
     */
    private void dismiss(){
        setResult(Activity.RESULT_CANCELED);
        finishAfterTransition();
    }
}
