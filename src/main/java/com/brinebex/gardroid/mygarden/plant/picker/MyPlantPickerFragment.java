/*
 * Shows a picker of the user's plants that have no bed. The view hierarchy comes from
 * PlantPickerFragment, and a MyPlantPickerAdapter is attached to its RecyclerView. bindViewModel
 * observes MyPlantPickerViewModel and maps each Resource status onto the list, the spinner and the
 * empty view. A tap on an item goes from the adapter to onMyPlantClick and on to the
 * OnMyPlantPickerListener supplied by the host. MyPlantBedPickerFragment reuses this class's
 * views, adapter and result handlers with a different ViewModel.
 */
package com.brinebex.gardroid.mygarden.plant.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.brinebex.gardroid.adapter.MyPlantPickerAdapter;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment;

import java.util.Collections;
import java.util.List;

public class MyPlantPickerFragment extends PlantPickerFragment implements MyPlantPickerAdapter.OnMyPlantAdapterListener {

    /**
     * Protected so the per-bed subclass can set it in its own factory method.
     */
    protected OnMyPlantPickerListener listener;
    private MyPlantPickerViewModel viewModel;

    public static MyPlantPickerFragment newMyPlantPickerInstance(OnMyPlantPickerListener listener) {
        MyPlantPickerFragment pickerFragment = new MyPlantPickerFragment();
        pickerFragment.listener = listener;
        return pickerFragment;
    }

    private MyPlantPickerAdapter plantPickerAdapter;

    @Override
    public void bindViewModel() {
        // Observing with this as lifecycle owner stops delivery once the fragment is destroyed.
        // loadMyPlants is called after the observer is attached.
        viewModel = ViewModelProviders.of(this, factory).get(MyPlantPickerViewModel.class);
        viewModel.getMyPlantsWithoutBed()
                .observe(this, resource -> {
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
        viewModel.loadMyPlants();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is created after super inflates the layout, because rclPicker must already
        // exist when setAdapter is called.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        plantPickerAdapter = new MyPlantPickerAdapter(getContext(), this);
        rclPicker.setAdapter(plantPickerAdapter);
        return view;
    }

    /**
     * Hides both the list and the spinner and shows the empty view instead of an error message.
     */
    public void onLoadPlantsError() {
        rclPicker.setVisibility(View.GONE);
        lltEmpty.setVisibility(View.VISIBLE);
        prgBar.setVisibility(View.GONE);
    }

    public void onLoadPlantsSuccess(List<MyPlant> myPlants) {
        // The list is shown only while the fragment is attached and the list has at least one
        // plant. An empty list, for example zero plants, clears the adapter and shows the empty
        // view. The spinner is hidden in both cases.
        if (getActivity() != null && isAdded() && myPlants.size() > 0) {
            plantPickerAdapter.setMyPlants(myPlants);
            lltEmpty.setVisibility(View.GONE);
        } else {
            plantPickerAdapter.setMyPlants(Collections.emptyList());
            lltEmpty.setVisibility(View.VISIBLE);
        }
        prgBar.setVisibility(View.GONE);
    }

    @Override
    public void onMyPlantClick(MyPlant myPlant) {
        // Forwards the adapter's tap to the host, so a listener must be set before items can be
        // tapped.
        listener.onMyPlantClick(myPlant);
    }

    /**
     * Lets the host replace the listener given to the factory method.
     */
    public void setMyPlantPickerListener(OnMyPlantPickerListener listener) {
        this.listener = listener;
    }

    public interface OnMyPlantPickerListener {

        void onMyPlantClick(MyPlant myPlant);
    }
}
