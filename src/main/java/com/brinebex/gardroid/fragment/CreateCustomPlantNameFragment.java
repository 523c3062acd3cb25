/*
 * Edits the name, botanical name and info lines of a custom plant, writing into both the
 * CustomPlant and the CustomPlantLocal returned by its getPlantLocal. Views are created in
 * onCreateView and filled from the plant in onActivityCreated, so the plant must be set by
 * newInstance or restored from the bundle by then. The page counts as valid once an existing name
 * is shown or savePlant accepts a non-blank name, and savePlant also updates the action bar title.
 */
package com.brinebex.gardroid.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.CustomPlantLocal;

import java.util.Arrays;

/**
 * A simple {@link Fragment} subclass.
 */
public class CreateCustomPlantNameFragment extends Fragment implements CreateFragment {
    private static final String CUSTOM_PLANT = "customPlant";
    private static final String VALID = "valid";

    private EditText nameText, botanicText, infoText;
    private TextInputLayout tilName;
    private CustomPlant customPlant;
    private CustomPlantLocal customPlantLocal;
    /**
     * False until fillViews finds an existing name or savePlant accepts one.
     */
    private boolean valid;

    public CreateCustomPlantNameFragment() {
    }

    public static CreateCustomPlantNameFragment newInstance(CustomPlant customPlant) {
        CreateCustomPlantNameFragment fragment = new CreateCustomPlantNameFragment();
        fragment.customPlant = customPlant;
        // The cast throws ClassCastException unless getPlantLocal returns a CustomPlantLocal.
        fragment.customPlantLocal = (CustomPlantLocal) customPlant.getPlantLocal();
        return fragment;
    }

    /*
     * CreateFragment overrides
     */
    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey(CUSTOM_PLANT)) {
            customPlant = savedInstanceState.getParcelable(CUSTOM_PLANT);
        }

        if (customPlant != null) {
            // Re-read from the plant so the local object matches the plant that was restored, not
            // the one given to newInstance.
            customPlantLocal = (CustomPlantLocal) customPlant.getPlantLocal();
            fillViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_custom_plant_name, container, false);

        tilName = view.findViewById(R.id.til_bed_name);
        nameText = view.findViewById(R.id.edt_custom_name);
        botanicText = view.findViewById(R.id.edt_custom_botanic);
        infoText = view.findViewById(R.id.edt_custom_info);

        return view;
    }

    /*
     * Fragment overrides
     */

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CUSTOM_PLANT, customPlant);
        outState.putBoolean(VALID, valid);
    }

    @Override
    public boolean savePlant() {
        valid = true;
        Editable name = nameText.getText();
        // Blank or whitespace-only text fails. A non-blank name is stored untrimmed, so "  Basil "
        // is saved with its spaces while the check uses the trimmed text.
        if (name == null || name.toString().trim().isEmpty()) {
            tilName.setError(getString(R.string.name_required));
            valid = false;
        } else {
            customPlant.setName(name.toString());
            customPlantLocal.setName(name.toString());

            if (getActivity() != null) {
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().setTitle(customPlantLocal.getName());
                }
            }
            tilName.setErrorEnabled(false);
        }

        // The botanical name is saved whether or not the name passed, trimmed and possibly as an
        // empty string.
        customPlant.setBotanic(botanicText.getText().toString().trim());

        String info = infoText.getText().toString().trim();

        // Each line becomes one entry, so typing "Water daily" and "Full sun" on two lines gives a
        // two-entry list; empty text sets the list to null rather than to an empty list.
        if (!info.isEmpty()) {
            customPlantLocal.setInfo(Arrays.asList(info.split("\n")));
        } else {
            customPlantLocal.setInfo(null);
        }

        return valid;
    }

    /**
     * Reverses savePlant's split by joining the info list with newlines. It writes into the views
     * from onCreateView, so it must run after that method.
     */
    private void fillViews() {
        if (customPlantLocal != null && customPlantLocal.getName() != null) {
            nameText.setText(customPlantLocal.getName());

            // an existing name makes this page valid
            valid = true;

            if (customPlantLocal.getInfo() != null) {
                String infoJoined = TextUtils.join("\n", customPlantLocal.getInfo());
                infoText.setText(infoJoined);
            }
        }

        // Set even when there is no local name, so it also runs for a plant that has no name yet.
        botanicText.setText(customPlant.getBotanic());
    }
}
