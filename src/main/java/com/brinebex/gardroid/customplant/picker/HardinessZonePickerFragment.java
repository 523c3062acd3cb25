/*
 * Lets the user pick hardiness zones for a custom plant in a dialog list with no title bar, and
 * writes each pick straight into that plant's zone list. onCreateView finds the views, then builds
 * a PickerAdapter from a string-array resource and the plant's current zones. The adapter reports
 * each click back through onOptionClick as a 1-based value, which is added to or removed from the
 * list. The plant is held in a field and carried across recreation in the saved-instance Bundle.
 */
package com.brinebex.gardroid.customplant.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.CustomPlant;

import java.util.List;

public class HardinessZonePickerFragment extends DialogFragment implements PickerAdapter.OnPickerAdapterListener {

    private static final String CUSTOM_PLANT = "customPlant";

    private RecyclerView rclPicker;
    private PickerAdapter pickerAdapter;
    private Toolbar toolbar;
    private CircularProgressIndicator progressBar;

    private CustomPlant customPlant;

    public HardinessZonePickerFragment() {
    }

    public static HardinessZonePickerFragment newInstance(CustomPlant customPlant) {
        HardinessZonePickerFragment hardinessZoneFragment = new HardinessZonePickerFragment();

        // The plant goes into a field rather than the arguments Bundle, so after recreation it is
        // present only if onSaveInstanceState stored it.
        hardinessZoneFragment.customPlant = customPlant;
        return hardinessZoneFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState != null && savedInstanceState.containsKey(CUSTOM_PLANT))
            customPlant = savedInstanceState.getParcelable(CUSTOM_PLANT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature is requested here, before DialogFragment gives the window its content view,
        // which is the point where a title can still be removed.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_picker, container, false);

        rclPicker = (RecyclerView) view.findViewById(R.id.rcl_plants);
        rclPicker.setLayoutManager(new LinearLayoutManager(getActivity()));
        rclPicker.setHasFixedSize(true);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.select_hardiness_zones));

        progressBar = (CircularProgressIndicator) view.findViewById(R.id.prg_picker);

        // This must run after the views above are found, because it uses rclPicker, toolbar and
        // progressBar; it also needs customPlant to be set.
        loadHardinessZones();
        return view;
    }

    @Override
    public void onOptionClick(int position, boolean selected) {
        List<Integer> months = customPlant.getHardinessZones();

        // The value is 1-based. Removing with Integer.valueOf drops the element equal to the
        // value, not the element at that index.
        if(selected)
            months.add(position);
        else
            months.remove(Integer.valueOf(position));

        toolbar.setTitle(getString(R.string.selected, pickerAdapter.getSelectedItemsCount()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CUSTOM_PLANT, customPlant);
    }

    private void loadHardinessZones() {
        String[] months = getResources().getStringArray(R.array.us_hardiness_zones_pager);

        pickerAdapter = new PickerAdapter(months, customPlant.getHardinessZones(), this);
        rclPicker.setAdapter(pickerAdapter);

        int selectedItemCount = pickerAdapter.getSelectedItemsCount();

        // With nothing preselected, the title stays as the prompt set in onCreateView; for
        // example, zones [3, 5] activate rows 2 and 4 and show a count of 2.
        if(selectedItemCount > 0)
            toolbar.setTitle(getString(R.string.selected, selectedItemCount));

        progressBar.setVisibility(View.GONE);
    }
}
