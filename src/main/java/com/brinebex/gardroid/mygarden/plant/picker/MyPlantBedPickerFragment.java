/*
 * Narrows the plant picker to the plants of one bed. The Bed handed to the factory method goes to
 * MyPlantForBedPickerViewModel, and that ViewModel's loading, success and error states drive the
 * list, progress and empty views inherited from MyPlantPickerFragment. The Bed is written to the
 * saved-instance Bundle under the key "bed" and read back from it when the fragment is recreated.
 */
package com.brinebex.gardroid.mygarden.plant.picker;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.brinebex.gardroid.model.pojo.Bed;

public class MyPlantBedPickerFragment extends MyPlantPickerFragment {

    private Bed bed;

    /**
     * Fills the fields directly instead of through an arguments Bundle. After recreation, bed
     * comes back only through onSaveInstanceState and the listener only through
     * setMyPlantPickerListener.
     */
    public static MyPlantBedPickerFragment newMyPlantPickerInstance(Bed bed, OnMyPlantPickerListener listener) {
        MyPlantBedPickerFragment fragment = new MyPlantBedPickerFragment();
        fragment.bed = bed;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void bindViewModel() {
        // Replaces the parent's binding without calling super, so only the per-bed ViewModel feeds
        // this picker.
        MyPlantForBedPickerViewModel vm = ViewModelProviders.of(this, factory).get(MyPlantForBedPickerViewModel.class);
        // init(bed) subscribes before the observer is attached. A null resource is skipped, and
        // LOADING shows the spinner while hiding the empty view.
        vm.init(bed).getMyPlantsForBed().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        onLoadPlantsSuccess(resource.data);
                        break;
                    case ERROR:
                        onLoadPlantsError();
                        break;
                    case LOADING:
                        prgBar.setVisibility(View.VISIBLE);
                        lltEmpty.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored before the super call, so bed is already set for whatever the superclass
            // callback runs.
            bed = (Bed) savedInstanceState.getParcelable("bed");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("bed", bed);
    }
}
