/*
 * Builds the detail view for one plant. It produces an ordered list of icon tiles from the plant's
 * data, using the user's unit setting, and starts planting it after a confirmation dialog. The
 * constructor injects the shared services before anything else runs, and every other method relies
 * on those fields. The planting path runs from showDialog through the OK button to
 * confirmSkipDialog, then skipDialogConfirmed, which stores the skip choice and calls plant.
 * Subclasses extend getGridViewItems by calling it first and then appending to plantGridList.
 */
package com.brinebex.gardroid.utils.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.ConfigurationCompat;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.adapter.ClickActionListener;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.PlantGrid;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.Converter;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public abstract class PlantHelper {
    /**
     * These four fields are filled by the injection call in the constructor and are null until it
     * has run.
     */
    @Inject
    AlertService alertService;
    @Inject
    PrefsUtil prefsUtil;
    @Inject
    LocalService service;
    @Inject
    Gardener gardener;

    protected final Context context;
    private final Plant plant;
    /**
     * Replaced with a new list on each getGridViewItems call. The method returns this same object,
     * and subclasses append to it after the base call.
     */
    List<PlantGrid> plantGridList;

    public PlantHelper(Context context, Plant plant) {
        this.context = context;
        this.plant = plant;

        // Injection happens inside the base constructor, so the injected fields are ready for
        // every method. A subclass's own fields are still unassigned at this point.
        Injector.component().inject(this);
    }

    /**
     * Shows a dialog built on the harvest_dialog layout, which contains a skip checkbox. OK
     * records the checkbox state and plants; Cancel is handled by a ClickActionListener.
     */
    public void showDialog() {
        View view = View.inflate(context, R.layout.harvest_dialog, null);
        CheckBox checkBox = view.findViewById(R.id.skip);

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setView(view)
                .setMessage(R.string.day_message)
                .setTitle(R.string.harvest_title)
                .setPositiveButton(R.string.ok, (dialogInterface, which) -> confirmSkipDialog(this, checkBox, dialogInterface, which))
                .setNegativeButton(R.string.cancel, new ClickActionListener(7));

        dialog.create().show();
    }

    /**
     * Static click handler that only closes the dialog and ignores which button was pressed.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The skip preference is saved before planting, so it is stored even if planting or opening
     * the activity fails afterwards.
     */
    private void skipDialogConfirmed(CheckBox checkBox, DialogInterface dialog, int which) {
        prefsUtil.applySkipDialog(checkBox.isChecked());

        plant();
    }

    /**
     * Static bridge used by the OK button lambda; it forwards to the private handler on the given
     * helper.
     */
    public static void confirmSkipDialog(PlantHelper helper, CheckBox checkBox, DialogInterface dialog, int which) {
        helper.skipDialogConfirmed(checkBox, dialog, which);
    }

    /**
     * Asks the gardener to create a MyPlant from this plant, then opens MyPlantActivity with the
     * new id under the extra key myPlantId, using the helper's context to start it.
     */
    public void plant() {
        MyPlant myPlant = gardener.plant(plant);
        Intent intent = new Intent(context, MyPlantActivity.class);
        intent.putExtra("myPlantId", myPlant.getId());
        context.startActivity(intent);
    }

    /**
     * Builds the tiles for the plant's detail grid in a fixed display order. Each tile holds a
     * value text, an icon and a caption. Optional data is left out instead of being shown empty,
     * so the length of the list varies from plant to plant.
     */
    public List<PlantGrid> getGridViewItems() {
        plantGridList = new ArrayList<>();

        // Converter.convertMetrics formats a length according to prefsUtil. A result of "/" counts
        // as no value and the tile is dropped. Distance, row, container depth and height go
        // through the same check.
        String depth = Converter.convertMetrics(plant.getDepth(), prefsUtil);
        if (!depth.equals("/")) {
            plantGridList.add(new PlantGrid(depth, R.drawable.seed_depth, context.getString(R.string.seed_depth)));
        }
        String distance = Converter.convertMetrics(plant.getDistance(), prefsUtil);
        if (!distance.equals("/")) {
            plantGridList.add(new PlantGrid(distance, R.drawable.seedling_distance, context.getString(R.string.distance_plants)));
        }
        String row = Converter.convertMetrics(plant.getRow(), prefsUtil);
        if (!row.equals("/")) {
            plantGridList.add(new PlantGrid(row, R.drawable.seedling_row, context.getString(R.string.row_distance)));
        }
        // Exactly one light tile is always added: full sun when isSunny is true, shadow otherwise.
        if (plant.isSunny()) {
            plantGridList.add(new PlantGrid(context.getString(R.string.full_sun), R.drawable.seedling_sun,
                    context.getString(R.string.loves_full_sun)));
        } else {
            plantGridList.add(new PlantGrid(context.getString(R.string.shadow), R.drawable.seedling_shadow,
                    context.getString(R.string.loves_shadow)));
        }
        String waterNeeds, waterInfo;
        switch (plant.getWaterNeed()) {
            case DRY:
                waterNeeds = context.getString(R.string.water_dry);
                waterInfo = context.getString(R.string.water_dry_details);
                break;
            case LESS:
                waterNeeds = context.getString(R.string.water_less);
                waterInfo = context.getString(R.string.water_less_details);
                break;
            case MOIST:
                waterNeeds = context.getString(R.string.water_moist);
                waterInfo = context.getString(R.string.water_moist_details);
                break;
            case GENEROUS:
                waterNeeds = context.getString(R.string.water_generous);
                waterInfo = context.getString(R.string.water_generous_details);
                break;
            case WET:
                waterNeeds = context.getString(R.string.water_wet);
                waterInfo = context.getString(R.string.water_wet_details);
                break;
            // Any other water need falls back to the moist texts, so a water tile is always
            // present.
            default:
                waterNeeds = context.getString(R.string.water_moist);
                waterInfo = context.getString(R.string.water_moist_details);
                break;
        }
        plantGridList.add(new PlantGrid(waterNeeds, R.drawable.seedling_water, waterInfo));

        // Only soil types 0 to 3 produce a tile; any other number adds nothing.
        switch (plant.getSoilType()) {
            case 0:
                plantGridList.add(new PlantGrid(context.getString(R.string.soil_type_any), R.drawable.seedling_soil_type,
                        context.getString(R.string.soil_type_any_info)));
                break;
            case 1:
                plantGridList.add(new PlantGrid(context.getString(R.string.soil_type_loose), R.drawable.seedling_soil_type,
                        context.getString(R.string.soil_type_loose_info)));
                break;
            case 2:
                plantGridList.add(new PlantGrid(context.getString(R.string.soil_type_loamy), R.drawable.seedling_soil_type,
                        context.getString(R.string.soil_type_loamy_info)));
                break;
            case 3:
                plantGridList.add(new PlantGrid(context.getString(R.string.soil_type_clay), R.drawable.seedling_soil_type,
                        context.getString(R.string.soil_type_clay_info)));
                break;
        }
        // Fertilize levels 1 to 3 map to poor, average and rich; 0 or any other value adds no
        // tile.
        switch (plant.getFertilize()) {
            case 1:
                plantGridList.add(new PlantGrid(context.getString(R.string.fertilize_poor), R.drawable.seedling_fertilize,
                        context.getString(R.string.fertilize_poor_info)));
                break;
            case 2:
                plantGridList.add(new PlantGrid(context.getString(R.string.fertilize_average), R.drawable.seedling_fertilize,
                        context.getString(R.string.fertilize_average_info)));
                break;
            case 3:
                plantGridList.add(new PlantGrid(context.getString(R.string.fertilize_rich), R.drawable.seedling_fertilize,
                        context.getString(R.string.fertilize_rich_info)));
                break;
        }
        // The NPK text is shown as stored, and only when it is neither null nor empty.
        if (plant.getNpk() != null && !plant.getNpk().isEmpty()) {
            plantGridList.add(new PlantGrid(plant.getNpk(), R.drawable.seedling_npk, context.getString(R.string.npk_fertilizer)));
        }
        // A pH of -1 or lower means none is given. Any value of 0 or more is shown followed by "
        // pH".
        if (plant.getpH() > -1) {
            plantGridList.add(new PlantGrid(plant.getpH() + " pH", R.drawable.seedling_ph, context.getString(R.string.soil_acidity)));
        }
        // Only the first and last zones are checked against -1, but the label uses the list's
        // minimum and maximum. For zones [5, 8, 6] the tile reads "5 - 8".
        if (plant.getHardinessZones() != null && plant.getHardinessZones().size() > 0 &&
                plant.getHardinessZones().get(0) > -1 && plant.getHardinessZones().get(plant.getHardinessZones().size() - 1) > -1) {
            plantGridList.add(new PlantGrid(Collections.min(plant.getHardinessZones()) + " - " +
                    Collections.max(plant.getHardinessZones()), R.drawable.seedling_hardiness_zone, context.getString(R.string.hardiness_zones)));
        }
        // Germination and bloom days use a plural resource, so the word for days agrees with the
        // count. A count of 0 or less hides the tile.
        if (plant.getGermination() > 0) {
            plantGridList.add(new PlantGrid(context.getResources().getQuantityString(R.plurals.days, plant.getGermination(), plant.getGermination()),
                    R.drawable.seedling_germination, context.getString(R.string.germination_days)));
        }
        if (plant.getBloomDay() > 0) {
            plantGridList.add(new PlantGrid(context.getResources().getQuantityString(R.plurals.days, plant.getBloomDay(), plant.getBloomDay()),
                    R.drawable.ic_flower_grid, context.getString(R.string.bloom_day)));
        }
        // Days to harvest is joined to the plain days string instead of a plural resource, and
        // appears only for a positive count.
        if (plant.getDay() > 0) {
            plantGridList.add(new PlantGrid(plant.getDay() + " " + context.getString(R.string.days),
                    R.drawable.seedling_calendar, context.getString(R.string.amount_days_harvest)));
        }

        String containerDepth = Converter.convertMetrics(plant.getContainerDepth(), prefsUtil);
        if (!containerDepth.equals("/")) {
            plantGridList.add(new PlantGrid(containerDepth, R.drawable.seedling_container_height, context.getString(R.string.container_depth)));
        }
        String height = Converter.convertMetrics(plant.getHeight(), prefsUtil);
        if (!height.equals("/")) {
            plantGridList.add(new PlantGrid(height, R.drawable.seedling_height, context.getString(R.string.plant_height)));
        }

        // The indoors, outdoors and container flags are independent, so anywhere from zero to
        // three of these tiles may appear.
        if (plant.isIndoors()) {
            plantGridList.add(new PlantGrid(context.getString(R.string.indoors), R.drawable.greenhouse, context.getString(R.string.suitable_indoors)));
        }
        if (plant.isOutdoors()) {
            plantGridList.add(new PlantGrid(context.getString(R.string.outdoors), R.drawable.outdoor, context.getString(R.string.suitable_outdoors)));
        }
        if (plant.isContainer()) {
            plantGridList.add(new PlantGrid(context.getString(R.string.container), R.drawable.seedling_container, context.getString(R.string.suitable_container)));
        }

        // Hardiness values 1, 2 and 3 give hardy, half-hardy and tender; other values add nothing.
        switch (plant.getHardiness()) {
            case 1:
                plantGridList.add(new PlantGrid(context.getString(R.string.hardy), R.drawable.seedling_hardy, context.getString(R.string.hardy_info)));
                break;
            case 2:
                plantGridList.add(new PlantGrid(context.getString(R.string.half_hardy), R.drawable.seedling_half_hardy, context.getString(R.string.half_hardy_info)));
                break;
            case 3:
                plantGridList.add(new PlantGrid(context.getString(R.string.tender), R.drawable.seedling_tender, context.getString(R.string.tender_info)));
                break;
        }

        // Spacing tiles need both a positive distance and a positive row spacing. The counts come
        // from PlantSpacingCalculator, in feet or meters depending on the metric setting.
        if ((plant.getDistance() > 0) && (plant.getRow() > 0)) {
            boolean isMetrics = prefsUtil.isMetrics();
            double perArea = isMetrics ? PlantSpacingCalculator.plantsPerMeter(plant)
                    : PlantSpacingCalculator.plantsPerFoot(plant);

            // The plural form is chosen from the floor of the per-length count, while the shown
            // number keeps one decimal in the device's first locale. For 3.33 plants the quantity
            // is 3 and the text is "3.3", or "3,3" in locales that use a decimal comma.
            plantGridList.add(new PlantGrid(context.getResources().getQuantityString(R.plurals.plants_per_meter,
                    (int) Math.floor(perArea), String.format(ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0),
                            "%.1f", perArea)),
                    R.drawable.seedling_per_meter, context.getString(isMetrics ? R.string.plants_meter : R.string.plants_foot)));

            int squareArea = isMetrics ? PlantSpacingCalculator.plantsPerSquareMeter(plant)
                    : PlantSpacingCalculator.plantsPerSquareFoot(plant);
            // A square count of 0 means the plants are too far apart for one per square unit, so
            // the tile is omitted.
            if (squareArea > 0) {
                plantGridList.add(new PlantGrid(context.getResources().getQuantityString(R.plurals.plants, squareArea, squareArea), R.drawable.seedling_square,
                        context.getString(isMetrics ? R.string.plants_square_meter : R.string.plants_square_foot)));
            }
        }
        return plantGridList;
    }
}
