/*
 * Edits the growing details of a custom plant: spacing and size measures, germination and bloom
 * days, pH, a temperature range, four dropdown choices, NPK text and eight switches. onCreateView
 * binds the views and dropdown adapters. onActivityCreated then restores the plant from saved
 * state and copies its values into the views with fillViews. Dropdown picks write straight into
 * the shared customPlant through the static on*Selected entry points. savePlant parses every text
 * field back into the same object and records the outcome in isValid. Lengths are stored in
 * centimetres and temperatures in Celsius, and the views convert to inches or Fahrenheit according
 * to PrefsUtil.
 */
package com.brinebex.gardroid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.CustomPlantLocal;
import com.brinebex.gardroid.utils.Converter;
import com.brinebex.gardroid.utils.PrefsUtil;

import javax.inject.Inject;

public class CreateCustomPlantSpacingFragment
        extends Fragment
        implements CreateFragment {

    /**
     * Bundle keys for the parcelled plant and the last validation result.
     */
    private static final String CUSTOM_PLANT = "customPlant";
    private static final String VALID = "valid";
    /**
     * Stored in the plant to mark an empty numeric field. Parse results are also compared against
     * it to detect text that could not be read as a number.
     */
    private static final int INVALID_NUMBER = -1;

    private EditText daysText;
    private EditText depthText;
    private EditText distanceText;
    private EditText rowText;
    private MaterialSwitch swcSunny;
    private MaterialSwitch swcWellDrained;
    private EditText germinationText;
    private EditText bloomingText;
    private EditText heightText;
    private EditText containerDepthText;
    private EditText pHText;
    private EditText npkText;
    private EditText lowTempText;
    private EditText highTempText;
    private AutoCompleteTextView actHardiness;
    private AutoCompleteTextView actWaterNeed;
    private AutoCompleteTextView actSoilType;
    private AutoCompleteTextView actSoilFertility;
    private MaterialSwitch swcIndoors;
    private MaterialSwitch swcOutdoors;
    private MaterialSwitch swcContainer;
    private MaterialSwitch swcAnnual;
    private MaterialSwitch swcSelfFertile;
    private MaterialSwitch swcShelter;

    private TextInputLayout tilBloomDays;
    private TextInputLayout tilDepth;
    private TextInputLayout tilPH;
    private TextInputLayout tilDistance;
    private TextInputLayout tilRow;
    private TextInputLayout tilHeight;
    private TextInputLayout tilContainerDepth;
    private TextInputLayout tilGermination;
    private TextInputLayout tilDays;
    private TextInputLayout tilLowTemp;
    private TextInputLayout tilHighTemp;

    /**
     * Cast view of the local part of customPlant; fillViews runs only when this is set.
     */
    private CustomPlantLocal customPlantLocal;
    private CustomPlant customPlant;

    /**
     * Result of the latest savePlant, kept across recreation through onSaveInstanceState.
     */
    private boolean isValid;

    /**
     * Unit preferences, filled by the injection call in the constructor; both fillViews and
     * savePlant read it.
     */
    @Inject
    PrefsUtil prefsUtil;

    public CreateCustomPlantSpacingFragment() {
        // Injection runs in the constructor, so prefsUtil is set before any lifecycle callback
        // reads it.
        Injector.component().inject(this);
    }

    /**
     * The plant goes into fields rather than fragment arguments, so after recreation it comes back
     * only through the CUSTOM_PLANT entry of the saved state. customPlant must be non-null here
     * because getPlantLocal is called on it.
     */
    public static CreateCustomPlantSpacingFragment newInstance(CustomPlant customPlant) {
        CreateCustomPlantSpacingFragment fragment = new CreateCustomPlantSpacingFragment();
        fragment.customPlant = customPlant;
        fragment.customPlantLocal = (CustomPlantLocal) customPlant.getPlantLocal();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On recreation the parcelled plant replaces whatever the fields held. getBoolean yields
        // false when the VALID key is absent.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(CUSTOM_PLANT)) {
                customPlant = savedInstanceState.getParcelable(CUSTOM_PLANT);
                customPlantLocal = (CustomPlantLocal) customPlant.getPlantLocal();
            }

            isValid = savedInstanceState.getBoolean(VALID);
        }

        // Runs after onCreateView, so every view that fillViews touches is already bound. With no
        // plant set, the views keep their layout defaults.
        if (customPlantLocal != null) {
            fillViews();
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_custom_plant_spacing, container, false);
        depthText = view.findViewById(R.id.edt_custom_depth);
        distanceText = view.findViewById(R.id.edt_custom_distance);
        rowText = view.findViewById(R.id.edt_custom_row);
        heightText = view.findViewById(R.id.edt_custom_height);
        containerDepthText = view.findViewById(R.id.edt_custom_container_depth);
        germinationText = view.findViewById(R.id.edt_custom_germination);
        bloomingText = view.findViewById(R.id.edt_custom_blooming);
        daysText = view.findViewById(R.id.edt_custom_days);
        pHText = view.findViewById(R.id.edt_custom_ph);
        lowTempText = view.findViewById(R.id.edt_custom_lowtemperature);
        highTempText = view.findViewById(R.id.edt_custom_hightemperature);
        npkText = view.findViewById(R.id.edt_custom_npk);
        tilDepth = view.findViewById(R.id.til_depth);
        tilDistance = view.findViewById(R.id.til_distance);
        tilRow = view.findViewById(R.id.til_row);
        tilHeight = view.findViewById(R.id.til_height);
        tilContainerDepth = view.findViewById(R.id.til_container_depth);
        tilGermination = view.findViewById(R.id.til_germination);
        tilBloomDays = view.findViewById(R.id.til_blooming);
        tilDays = view.findViewById(R.id.til_days);
        tilPH = view.findViewById(R.id.til_ph);
        tilLowTemp = view.findViewById(R.id.til_lowtemperature);
        tilHighTemp = view.findViewById(R.id.til_hightemperature);
        actHardiness = view.findViewById(R.id.act_custom_hardiness);
        actWaterNeed = view.findViewById(R.id.act_custom_water);
        actSoilType = view.findViewById(R.id.act_custom_soil_type);
        actSoilFertility = view.findViewById(R.id.act_custom_soil_fertility);
        // Each dropdown gets its own listener carrying this fragment and a distinct index from 0
        // to 3, in the order hardiness, water need, soil type, fertility.
        setupAutoCompleteText(actHardiness, R.array.hardiness, new CustomPlantSpacingItemClickListener(this, 0));
        setupAutoCompleteText(actWaterNeed, R.array.water_need, new CustomPlantSpacingItemClickListener(this, 1));
        setupAutoCompleteText(actSoilType, R.array.soil_type, new CustomPlantSpacingItemClickListener(this, 2));
        setupAutoCompleteText(actSoilFertility, R.array.soil_fertility, new CustomPlantSpacingItemClickListener(this, 3));
        swcSunny = view.findViewById(R.id.swc_custom_sunny);
        swcWellDrained = view.findViewById(R.id.swc_custom_drainage);
        swcIndoors = view.findViewById(R.id.swc_custom_indoors);
        swcOutdoors = view.findViewById(R.id.swc_custom_outdoors);
        swcContainer = view.findViewById(R.id.swc_custom_container);
        swcAnnual = view.findViewById(R.id.swc_custom_annual);
        swcSelfFertile = view.findViewById(R.id.swc_custom_selffertile);
        swcShelter = view.findViewById(R.id.swc_custom_shelter);

        return view;
    }


    /**
     * Uses getActivity() as the context, so this must run while the fragment is attached, as it is
     * during onCreateView.
     */
    private void setupAutoCompleteText(AutoCompleteTextView autoCompleteTextView, int arrayResourceId, AdapterView.OnItemClickListener listener) {
        ArrayAdapter<CharSequence> hardinessAdapter = ArrayAdapter.createFromResource(getActivity(),
                arrayResourceId, R.layout.list_item_auto_complete);
        autoCompleteTextView.setAdapter(hardinessAdapter);
        autoCompleteTextView.setOnItemClickListener(listener);
    }

    /**
     * Static entry point that forwards to the private instance handler; the other three
     * on*Selected methods follow the same pattern.
     */
    public static void onSoilFertilitySelected(CreateCustomPlantSpacingFragment createCustomPlantSpacingFragment, AdapterView parent, View v, int id, long visibleId) {
        createCustomPlantSpacingFragment.fertilizeSelected(parent, v, id, visibleId);
    }

    private void fertilizeSelected(AdapterView parent, View v, int id, long visibleId) {
        // Stored one-based: fillViews reads it back as position getFertilize() - 1, and 0 or less
        // means nothing is chosen. Picking the third item (position 2) stores 3.
        customPlant.setFertilize(id + 1);
    }

    public static void onSoilTypeSelected(CreateCustomPlantSpacingFragment createCustomPlantSpacingFragment, AdapterView parent, View v, int id, long visibleId) {
        createCustomPlantSpacingFragment.soilTypeSelected(parent, v, id, visibleId);
    }

    private void soilTypeSelected(AdapterView parent, View v, int id, long visibleId) {
        // Unlike the other three choices, soil type is stored zero-based. That is why fillViews
        // accepts 0 and uses the value directly as the adapter position.
        customPlant.setSoilType(id);
    }

    public static void onWaterNeedSelected(CreateCustomPlantSpacingFragment createCustomPlantSpacingFragment, AdapterView parent, View v, int id, long visibleId) {
        createCustomPlantSpacingFragment.waterNeedSelected(parent, v, id, visibleId);
    }

    private void waterNeedSelected(AdapterView parent, View v, int id, long visibleId) {
        // One-based like hardiness and fertility; fillViews reads it back through getWater and
        // subtracts one.
        customPlant.setWaterInt(id + 1);
    }

    public static void onHardinessSelected(CreateCustomPlantSpacingFragment createCustomPlantSpacingFragment, AdapterView parent, View v, int id, long visibleId) {
        createCustomPlantSpacingFragment.hardinessSelected(parent, v, id, visibleId);
    }

    private void hardinessSelected(AdapterView parent, View v, int id, long visibleId) {
        // One-based: position 0 stores 1, so 0 can stand for no choice.
        customPlant.setHardiness(id + 1);
    }

    /**
     * Copies customPlant into the views and leaves a text field empty when its value is at or
     * below its marker: -1 for measures and counts, -1000 for temperatures. Lengths are shown as
     * stored when isMetrics is true; otherwise they are converted from centimetres to inches.
     */
    private void fillViews() {
        depthText.setText(customPlant.getDepth() > -1 ? String.valueOf(prefsUtil.isMetrics() ? customPlant.getDepth() : Converter.centimeterToInches(customPlant.getDepth())) : "");
        distanceText.setText(customPlant.getDistance() > -1 ? String.valueOf(prefsUtil.isMetrics() ? customPlant.getDistance() : Converter.centimeterToInches(customPlant.getDistance())) : "");
        rowText.setText(customPlant.getRow() > -1 ? String.valueOf(prefsUtil.isMetrics() ? customPlant.getRow() : Converter.centimeterToInches(customPlant.getRow())) : "");
        heightText.setText(customPlant.getHeight() > -1 ? String.valueOf(prefsUtil.isMetrics() ? customPlant.getHeight() : Converter.centimeterToInches(customPlant.getHeight())) : "");
        containerDepthText.setText(customPlant.getContainerDepth() > -1 ? String.valueOf(prefsUtil.isMetrics() ? customPlant.getContainerDepth() : Converter.centimeterToInches(customPlant.getContainerDepth())) : "");
        germinationText.setText(customPlant.getGermination() > -1 ? String.valueOf(customPlant.getGermination()) : "");
        bloomingText.setText(customPlant.getBloomDay() > -1 ? String.valueOf(customPlant.getBloomDay()) : "");
        daysText.setText(customPlant.getDay() > -1 ? String.valueOf(customPlant.getDay()) : "");
        pHText.setText(customPlant.getpH() > -1 ? String.valueOf(customPlant.getpH()) : "");
        // Rounds the stored Celsius value first and, when isCelsius is false, converts that
        // rounded value to Fahrenheit. The shown number is therefore derived from a whole Celsius
        // degree.
        lowTempText.setText(customPlant.getLowTemperature() > -1000 ? String.valueOf(prefsUtil.isCelsius() ?
                Math.round(customPlant.getLowTemperature())
                : Converter.celsiusToFahrenheit(Math.round(customPlant.getLowTemperature()))) : "");
        highTempText.setText(customPlant.getHighTemperature() > -1000 ? String.valueOf(prefsUtil.isCelsius() ?
                Math.round(customPlant.getHighTemperature())
                : Converter.celsiusToFahrenheit(Math.round(customPlant.getHighTemperature()))) : "");
        npkText.setText(customPlant.getNpk());

        // A stored hardiness of 3 selects adapter item 2; a value of 0 or less leaves the dropdown
        // untouched.
        if (customPlant.getHardiness() > 0) {
            setAutoCompleteTextSelection(actHardiness, customPlant.getHardiness() - 1);
        }

        if (customPlant.getWater() > 0) {
            setAutoCompleteTextSelection(actWaterNeed, customPlant.getWater() - 1);
        }

        if (customPlant.getSoilType() >= 0) {
            setAutoCompleteTextSelection(actSoilType, customPlant.getSoilType());
        }

        if (customPlant.getFertilize() > 0) {
            setAutoCompleteTextSelection(actSoilFertility, customPlant.getFertilize() - 1);
        }

        swcSunny.setChecked(customPlant.isSunny());
        swcWellDrained.setChecked(customPlant.needsDrainage());
        swcIndoors.setChecked(customPlant.isIndoors());
        swcOutdoors.setChecked(customPlant.isOutdoors());
        swcContainer.setChecked(customPlant.isContainer());
        swcAnnual.setChecked(customPlant.isAnnual());
        swcSelfFertile.setChecked(customPlant.isSelfFertile());
        swcShelter.setChecked(customPlant.isSheltered());
    }

    private void setAutoCompleteTextSelection(AutoCompleteTextView autoCompleteTextView, int position) {
        // Passing false to setText fills in the label of the item without running the dropdown
        // filter. position must be a valid index into the adapter built from the array resource.
        autoCompleteTextView.setText(autoCompleteTextView.getAdapter().getItem(position).toString(), false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The parcelled plant includes whatever savePlant and the dropdown handlers have already
        // written into it.
        outState.putParcelable(CUSTOM_PLANT, customPlant);
        outState.putBoolean(VALID, isValid);
    }

    @Override
    public boolean savePlant() {
        // Starts valid and is cleared by any field that fails to parse. Every field is still
        // processed, so all bad fields show their error at once and the good ones are written to
        // the plant.
        isValid = true;

        //depth
        if (!depthText.getText().toString().isEmpty()) {
            // A result equal to INVALID_NUMBER counts as unreadable input. In that case the plant
            // keeps its previous depth and only the error is shown.
            double depth = Converter.parseDouble(depthText.getText().toString());

            if (depth != INVALID_NUMBER) {
                if (!prefsUtil.isMetrics()) {
                    // Non-metric input is in inches and is converted, so the plant holds
                    // centimetres, the unit fillViews assumes.
                    depth = Converter.inchesToCm(depth);
                }

                customPlant.setDepth(depth);
                tilDepth.setErrorEnabled(false);
            } else {
                tilDepth.setError(getString(R.string.error_number));
                isValid = false;
            }
        } else {
            // Clearing the field stores the marker, which fillViews shows as an empty field.
            customPlant.setDepth(INVALID_NUMBER);
        }

        //distance
        if (!distanceText.getText().toString().isEmpty()) {
            // Distance, row, height and container depth repeat the depth steps. Each one parses,
            // converts inches to centimetres if needed, then either stores the value and clears
            // the error or flags the field.
            double distance = Converter.parseDouble(distanceText.getText().toString());

            if (distance != INVALID_NUMBER) {
                if (!prefsUtil.isMetrics()) {
                    distance = Converter.inchesToCm(distance);
                }

                customPlant.setDistance(distance);
                tilDistance.setErrorEnabled(false);
            } else {
                tilDistance.setError(getString(R.string.error_number));
                isValid = false;
            }
        } else {
            customPlant.setDistance(INVALID_NUMBER);
        }

        //row
        if (!rowText.getText().toString().isEmpty()) {
            double row = Converter.parseDouble(rowText.getText().toString());
            if (row != INVALID_NUMBER) {
                if (!prefsUtil.isMetrics()) {
                    row = Converter.inchesToCm(row);
                }

                customPlant.setRow(row);
                tilRow.setErrorEnabled(false);
            } else {
                tilRow.setError(getString(R.string.error_number));
                isValid = false;
            }
        } else {
            customPlant.setRow(INVALID_NUMBER);
        }

        //height
        if (!heightText.getText().toString().isEmpty()) {
            double height = Converter.parseDouble(heightText.getText().toString());
            if (height != INVALID_NUMBER) {
                if (!prefsUtil.isMetrics()) {
                    height = Converter.inchesToCm(height);
                }

                customPlant.setHeight(height);
                tilHeight.setErrorEnabled(false);
            } else {
                tilHeight.setError(getString(R.string.error_number));
                isValid = false;
            }
        } else {
            customPlant.setHeight(INVALID_NUMBER);
        }

        //containerDepth
        if (!containerDepthText.getText().toString().isEmpty()) {
            double containerDepth = Converter.parseDouble(containerDepthText.getText().toString());
            if (containerDepth != INVALID_NUMBER) {
                if (!prefsUtil.isMetrics()) {
                    containerDepth = Converter.inchesToCm(containerDepth);
                }

                customPlant.setContainerDepth(containerDepth);
                tilContainerDepth.setErrorEnabled(false);
            } else {
                tilContainerDepth.setError(getString(R.string.error_number));
                isValid = false;
            }
        } else {
            customPlant.setContainerDepth(INVALID_NUMBER);
        }

        //germination
        if (!germinationText.getText().toString().isEmpty()) {
            // Germination, bloom and day counts are whole numbers with no unit conversion.
            int germination = Converter.parseInteger(germinationText.getText().toString());

            if (germination != INVALID_NUMBER) {
                customPlant.setGermination(germination);
                tilGermination.setErrorEnabled(false);
            } else {
                tilGermination.setError(getString(R.string.error_number));
                isValid = false;
            }
        } else {
            customPlant.setGermination(INVALID_NUMBER);
        }

        //blooming
        if (!bloomingText.getText().toString().isEmpty()) {
            int bloomDays = Converter.parseInteger(bloomingText.getText().toString());

            if (bloomDays != INVALID_NUMBER) {
                customPlant.setBloomDay(bloomDays);
                tilBloomDays.setErrorEnabled(false);
            } else {
                tilBloomDays.setError(getString(R.string.error_number));
                isValid = false;
            }
        } else {
            customPlant.setBloomDay(INVALID_NUMBER);
        }

        //days
        if (!daysText.getText().toString().isEmpty()) {
            int days = Converter.parseInteger(daysText.getText().toString());

            if (days != INVALID_NUMBER) {
                customPlant.setDay(days);
                tilDays.setErrorEnabled(false);
            } else {
                tilDays.setError(getString(R.string.error_number));
                isValid = false;
            }
        } else {
            customPlant.setDay(INVALID_NUMBER);
        }

        //pH
        if (!pHText.getText().toString().isEmpty()) {
            // pH is stored as entered, with no conversion.
            double pH = Converter.parseDouble(pHText.getText().toString());

            if (pH != INVALID_NUMBER) {
                customPlant.setpH(pH);
                tilPH.setErrorEnabled(false);
            } else {
                tilPH.setError(getString(R.string.error_number));
                isValid = false;
            }
        } else {
            customPlant.setpH(INVALID_NUMBER);
        }

        //lowTemp
        if (!lowTempText.getText().toString().isEmpty()) {
            double lowTemp = Converter.parseDouble(lowTempText.getText().toString());
            // -1 is a real temperature, but the `!=` test alone cannot tell it from the failure
            // marker. isMinusOne re-reads the raw text so a typed -1 is accepted.
            if (lowTemp != INVALID_NUMBER || isMinusOne(lowTempText.getText().toString())) {
                if (!prefsUtil.isCelsius()) {
                    // Fahrenheit input is converted, so the plant holds Celsius, as fillViews
                    // assumes.
                    lowTemp = Converter.fahrenheitToCelsius(lowTemp);
                }

                customPlant.setLowTemperature(lowTemp);
                tilLowTemp.setErrorEnabled(false);
            } else {
                tilLowTemp.setError(getString(R.string.error_number));
                isValid = false;
            }
        } else {
            // Temperatures use -1000 as their empty marker because -1 and other negatives are
            // valid readings; fillViews shows empty only at or below -1000.
            customPlant.setLowTemperature(-1000);
        }

        //highTemp
        if (!highTempText.getText().toString().isEmpty()) {
            double highTemp = Converter.parseDouble(highTempText.getText().toString());
            // Same -1 handling as the low temperature.
            if (highTemp != INVALID_NUMBER || isMinusOne(highTempText.getText().toString())) {
                if (!prefsUtil.isCelsius()) {
                    highTemp = Converter.fahrenheitToCelsius(highTemp);
                }

                customPlant.setHighTemperature(highTemp);
                tilHighTemp.setErrorEnabled(false);
            } else {
                tilHighTemp.setError(getString(R.string.error_number));
                isValid = false;
            }
        } else {
            customPlant.setHighTemperature(-1000);
        }


        // NPK text and the switches are copied without checks, even when an earlier field failed.
        customPlant.setNpk(npkText.getText().toString());
        customPlant.setSunny(swcSunny.isChecked());
        customPlant.setDrainage(swcWellDrained.isChecked());
        customPlant.setIndoors(swcIndoors.isChecked());
        customPlant.setOutdoors(swcOutdoors.isChecked());
        customPlant.setContainer(swcContainer.isChecked());
        customPlant.setAnnual(swcAnnual.isChecked());
        customPlant.setSelfFertile(swcSelfFertile.isChecked());
        customPlant.setShelter(swcShelter.isChecked());

        return isValid;
    }

    @Override
    public boolean isValid() {
        return isValid;
    }

    /**
     * Tells whether text is literally -1 after trimming and treating a comma as the decimal point.
     * "-1" and " -1,0 " give true and "-2" gives false. Unparsable text such as "abc" hits the
     * catch and gives false.
     */
    private static boolean isMinusOne(String text) {
        try {
            return Double.parseDouble(text.trim().replace(',', '.')) == INVALID_NUMBER;
        } catch (NumberFormatException e) {
            return false;
        }
    }


}
