/*
 * Shows a dialog that lists month names from a string array and lets the user tick months for one
 * of four schedules of a custom plant: sowing, planting, blooming or harvest. newInstance stores
 * the plant and the schedule type, and onSaveInstanceState and onCreate carry both across
 * recreation. onCreateView builds the list and calls loadMonths, which picks the plant's month
 * list for the type, hands it to a PickerAdapter and hides the progress indicator. The adapter
 * reports each tick through onOptionClick, which adds or removes that month index in the plant's
 * list and updates the toolbar title.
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

import java.util.ArrayList;
import java.util.List;

public class MonthPickerFragment extends DialogFragment implements PickerAdapter.OnPickerAdapterListener {

    /**
     * Schedule type codes passed to newInstance; in both loadMonths and onOptionClick each code
     * selects the matching month list of the plant.
     */
    public static final int SOW_MONTHS_TYPE = 0;
    public static final int PLANT_MONTHS_TYPE = 1;
    public static final int BLOOM_MONTHS_TYPE = 2;
    public static final int HARVEST_MONTHS_TYPE = 3;

    private static final String CUSTOM_PLANT = "customPlant";
    private static final String MONTHS_TYPE = "monthsType";

    private RecyclerView rclPicker;
    private PickerAdapter pickerAdapter;
    private Toolbar toolbar;
    private CircularProgressIndicator progressBar;

    private int monthsType;
    private CustomPlant customPlant;

    public MonthPickerFragment() {
    }

    /**
     * Both fields are set directly rather than through fragment arguments, so after recreation
     * they come back only from the bundle written in onSaveInstanceState.
     */
    public static MonthPickerFragment newInstance(CustomPlant customPlant, int montsType) {
        MonthPickerFragment monthPickerFragment = new MonthPickerFragment();

        monthPickerFragment.customPlant = customPlant;
        monthPickerFragment.monthsType = montsType;
        return monthPickerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The containsKey check keeps the current plant when the bundle lacks the key, instead of
        // replacing it with the null that getParcelable would return.
        if(savedInstanceState != null && savedInstanceState.containsKey(CUSTOM_PLANT))
            customPlant = savedInstanceState.getParcelable(CUSTOM_PLANT);

        // getInt falls back to the current type when the key is absent.
        if(savedInstanceState != null)
            monthsType = savedInstanceState.getInt(MONTHS_TYPE, monthsType);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the dialog's own title bar because the toolbar shows the title; requestFeature has
        // to run before the dialog gets its content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_picker, container, false);

        rclPicker = (RecyclerView) view.findViewById(R.id.rcl_plants);
        rclPicker.setLayoutManager(new LinearLayoutManager(getActivity()));
        rclPicker.setHasFixedSize(true);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.select_months));

        progressBar = (CircularProgressIndicator) view.findViewById(R.id.prg_picker);

        // loadMonths runs last because it uses the recycler, toolbar and progress indicator looked
        // up above.
        loadMonths();
        return view;
    }

    @Override
    public void onOptionClick(int position, boolean selected) {
        List<Integer> months = null;

        switch (monthsType) {
            case SOW_MONTHS_TYPE:
                months = customPlant.getSowMonths();
                break;
            case PLANT_MONTHS_TYPE:
                months = customPlant.getPlantMonths();
                break;
            case BLOOM_MONTHS_TYPE:
                months = customPlant.getBloomMonths();
                break;
            case HARVEST_MONTHS_TYPE:
                months = customPlant.getHarvestMonths();
                break;
        }

        if(months == null)
            months = new ArrayList<>();

        // The row position is stored, so months are indices into the months array, e.g. ticking
        // the third row adds 2. Integer.valueOf makes remove drop that value rather than the
        // element at index position, so unticking row 2 removes the entry 2 wherever it sits.
        if(selected)
            months.add(position);
        else
            months.remove(Integer.valueOf(position));

        // The count comes from the adapter, so the title follows the adapter's selection state.
        toolbar.setTitle(getString(R.string.selected, pickerAdapter.getSelectedItemsCount()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved together with the type so onCreate can restore both after recreation.
        outState.putParcelable(CUSTOM_PLANT, customPlant);
        outState.putInt(MONTHS_TYPE, monthsType);
    }

    private void loadMonths() {
        String[] months = getResources().getStringArray(R.array.months);

        switch (monthsType) {
            case SOW_MONTHS_TYPE:
                pickerAdapter = new PickerAdapter(months, customPlant.getSowMonths(), this);
                break;
            case PLANT_MONTHS_TYPE:
                pickerAdapter = new PickerAdapter(months, customPlant.getPlantMonths(), this);
                break;
            case BLOOM_MONTHS_TYPE:
                pickerAdapter = new PickerAdapter(months, customPlant.getBloomMonths(), this);
                break;
            case HARVEST_MONTHS_TYPE:
                pickerAdapter = new PickerAdapter(months, customPlant.getHarvestMonths(), this);
                break;
        }

        rclPicker.setAdapter(pickerAdapter);

        int selectedItemCount = pickerAdapter.getSelectedItemsCount();

        // With nothing selected, the generic select-months title set in onCreateView stays in
        // place.
        if(selectedItemCount > 0)
            toolbar.setTitle(getString(R.string.selected, selectedItemCount));

        progressBar.setVisibility(View.GONE);
    }
}
