/*
 * Hosts a bed-editing dialog fragment in the dialog-styled activity and turns each of its listener
 * callbacks into an activity result with a distinct code. onCreate reads the bed, tile and
 * bed-list flag from the launch extras. It reuses a fragment already registered under the
 * "BedDialogFragment" tag, re-attaching this activity as its listener, or else builds a new one,
 * and then places it in the container. Each callback packs the bed, plus the tile where given,
 * under the same "bed" and "Tile" keys used for input, sets its code and finishes.
 */
package com.brinebex.gardroid.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.fragment.BedDialogFragment;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Tile;

public class BedDialogActivity extends DialogActivity implements BedDialogFragment.OnBedDialogListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras these defaults reach newInstance: a null bed, a null tile and a false
        // bed-list flag.
        boolean isBedList = false;
        Bundle bundle = getIntent().getExtras();
        Bed bed = null;
        Tile tile = null;
        if (bundle != null) {
            bed = bundle.getParcelable("bed");
            tile = bundle.getParcelable("Tile");
            isBedList = bundle.getBoolean("BED_LIST");
        }
        final BedDialogFragment bedDialog;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // A fragment under this tag is one the fragment manager restored after recreation. Reusing
        // it keeps its state, but its listener must be set again to point at this new activity
        // instance.
        final BedDialogFragment retainedBedFragment = (BedDialogFragment) supportFragmentManager.findFragmentByTag("BedDialogFragment");
        if (retainedBedFragment == null) {
            // Create the BedDialogFragment instance and
            // send the Bed object as argument.
            bedDialog = BedDialogFragment.newInstance(bed, tile, isBedList, this);
        } else {
            bedDialog = retainedBedFragment;
            bedDialog.setListener(this);
        }
        // The fragment is committed under the same tag used in the lookup, so the next recreation
        // finds it again.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, bedDialog, "BedDialogFragment")
                .commit();
    }

    @Override
    public void onSaveBed(Bed bed, Tile tile) {
        Intent savedBed = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bed", bed);
        bundle.putParcelable("Tile", tile);
        savedBed.putExtras(bundle);
        // The caller tells the actions apart by code: 100 save, 200 pick spot, 300 pick tiles, 500
        // fill bed, 600 clear area. Only save uses plain finish(), so no exit transition plays for
        // it.
        setResult(100, savedBed);
        finish();
    }

    @Override
    public void onCancel() {
        // No result is set here, so the caller receives the activity default, RESULT_CANCELED.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onFillBed(Bed bed) {
        Intent pickTilesIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bed", bed);
        pickTilesIntent.putExtras(bundle);
        // Only the bed is returned for code 500; no tile is included.
        setResult(500, pickTilesIntent);
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onPickSpot(Bed bed, Tile tile) {
        Intent pickSpotIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bed", bed);
        bundle.putParcelable("Tile", tile);
        pickSpotIntent.putExtras(bundle);
        setResult(200, pickSpotIntent);
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onPickTiles(Bed bed) {
        Intent pickTilesIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bed", bed);
        pickTilesIntent.putExtras(bundle);
        setResult(300, pickTilesIntent);
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onClearArea(Bed bed) {
        Intent clearAreaIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bed", bed);
        clearAreaIntent.putExtras(bundle);
        setResult(600, clearAreaIntent);
        ActivityCompat.finishAfterTransition(this);
    }
}
