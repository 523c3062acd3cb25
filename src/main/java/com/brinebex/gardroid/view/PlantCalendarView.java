/*
 * Inflates a calendar layout into this RelativeLayout and shows, for one Plant, which of twelve
 * month cells are visible in the sow, plant, bloom and harvest rows. setupView gathers each row's
 * month cells into a list ordered January to December. renderCalendar maps each 1-based month
 * number from the plant onto list index month minus one. The bloom row is hidden when the plant
 * has no bloom months, and the harvest row's visibility is only changed when bloom months exist.
 * After that the current month is highlighted and the start-date texts are filled or hidden, and
 * tapping a row label shows a short Snackbar naming that row's period.
 */
package com.brinebex.gardroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.Converter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlantCalendarView extends RelativeLayout implements View.OnClickListener {

    /**
     * Month header views indexed 0 for January to 11 for December, the same numbering as
     * Calendar.MONTH, so showCurrentMonth can index this list directly.
     */
    private List<View> monthViews;
    /**
     * Supplies every month list and start-date text read by setupView and showStartDates; it must
     * be assigned before setupView runs.
     */
    private Plant plant;

    private LinearLayout seedLayout;
    private LinearLayout plantLayout;
    private LinearLayout flowerLayout;
    private LinearLayout harvestLayout;
    private LinearLayout monthLayout;

    /**
     * Containers for the three start-date entries; showStartDates sets a container to GONE when
     * its plant value is null, which removes its space from the layout.
     */
    private LinearLayout lltStartIndoors;
    private LinearLayout lltStartOutdoors;
    private LinearLayout lltStartOutdoorsBeforeFrost;

    private TextView txtStartIndoors;
    private TextView txtStartOutdoors;
    private TextView txtStartOutdoorsTitle;
    private TextView txtStartOutdoorsBeforeFrost;

    /**
     * The plant is stored before setupView because setupView reads it at once to render every row.
     */
    public PlantCalendarView(Context context, Plant plant) {
        super(context);
        this.plant = plant;
        setupView(context);
    }

    public PlantCalendarView(Context context, AttributeSet attrs) {
        super(context,attrs);
        setupView(context);
    }

    public PlantCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        setupView(context);
    }

    /**
     * The values are 1-based month numbers while views is 0-based, so cell i is shown when values
     * contains i+1. For example, [3, 4] makes indices 2 and 3 (March and April) VISIBLE and the
     * other ten INVISIBLE. INVISIBLE keeps each cell's space, so the columns stay aligned across
     * rows. A null list hides all twelve cells, and duplicates or numbers outside 1 to 12 change
     * nothing, because membership is tested once per index.
     */
    private void renderCalendar(List<Integer> values, List<View> views) {
        for(int i = 0; i < views.size(); i++) {
            if (values!=null && values.contains(i+1))
                views.get(i).setVisibility(View.VISIBLE);
            else
                views.get(i).setVisibility(View.INVISIBLE);
        }
    }

    private void setupView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's children are added to this view and the returned
        // view is this view itself, so the later plain findViewById calls find the same children.
        View view = inflater.inflate(R.layout.calendar_view,this,true);
        seedLayout = (LinearLayout) view.findViewById(R.id.llt_vegetable_seed);
        plantLayout = (LinearLayout) view.findViewById(R.id.llt_vegetable_plant);
        flowerLayout = (LinearLayout) view.findViewById(R.id.llt_vegetable_flower);
        harvestLayout = (LinearLayout) view.findViewById(R.id.llt_vegetable_harvest);
        monthLayout = (LinearLayout) view.findViewById(R.id.llt_plant_months);

        // Only these four row containers get the listener, and onClick identifies the tapped row
        // by comparing against these same references.
        seedLayout.setOnClickListener(this);
        plantLayout.setOnClickListener(this);
        flowerLayout.setOnClickListener(this);
        harvestLayout.setOnClickListener(this);

        // The cells must be added January to December, because renderCalendar treats a cell's list
        // position as its month minus one.
        List<View> seeds = new ArrayList<>(12);
        seeds.add(view.findViewById(R.id.viw_vegetable_seed_jan));
        seeds.add(view.findViewById(R.id.viw_vegetable_seed_feb));
        seeds.add(view.findViewById(R.id.viw_vegetable_seed_mar));
        seeds.add(view.findViewById(R.id.viw_vegetable_seed_apr));
        seeds.add(view.findViewById(R.id.viw_vegetable_seed_may));
        seeds.add(view.findViewById(R.id.viw_vegetable_seed_jun));
        seeds.add(view.findViewById(R.id.viw_vegetable_seed_jul));
        seeds.add(view.findViewById(R.id.viw_vegetable_seed_aug));
        seeds.add(view.findViewById(R.id.viw_vegetable_seed_sep));
        seeds.add(view.findViewById(R.id.viw_vegetable_seed_oct));
        seeds.add(view.findViewById(R.id.viw_vegetable_seed_nov));
        seeds.add(view.findViewById(R.id.viw_vegetable_seed_dec));

        List<View> plants = new ArrayList<>(12);
        plants.add(view.findViewById(R.id.viw_vegetable_plant_jan));
        plants.add(view.findViewById(R.id.viw_vegetable_plant_feb));
        plants.add(view.findViewById(R.id.viw_vegetable_plant_mar));
        plants.add(view.findViewById(R.id.viw_vegetable_plant_apr));
        plants.add(view.findViewById(R.id.viw_vegetable_plant_may));
        plants.add(view.findViewById(R.id.viw_vegetable_plant_jun));
        plants.add(view.findViewById(R.id.viw_vegetable_plant_jul));
        plants.add(view.findViewById(R.id.viw_vegetable_plant_aug));
        plants.add(view.findViewById(R.id.viw_vegetable_plant_sep));
        plants.add(view.findViewById(R.id.viw_vegetable_plant_oct));
        plants.add(view.findViewById(R.id.viw_vegetable_plant_nov));
        plants.add(view.findViewById(R.id.viw_vegetable_plant_dec));

        List<View> flowers = new ArrayList<>(12);
        flowers.add(view.findViewById(R.id.viw_vegetable_flower_jan));
        flowers.add(view.findViewById(R.id.viw_vegetable_flower_feb));
        flowers.add(view.findViewById(R.id.viw_vegetable_flower_mar));
        flowers.add(view.findViewById(R.id.viw_vegetable_flower_apr));
        flowers.add(view.findViewById(R.id.viw_vegetable_flower_may));
        flowers.add(view.findViewById(R.id.viw_vegetable_flower_jun));
        flowers.add(view.findViewById(R.id.viw_vegetable_flower_jul));
        flowers.add(view.findViewById(R.id.viw_vegetable_flower_aug));
        flowers.add(view.findViewById(R.id.viw_vegetable_flower_sep));
        flowers.add(view.findViewById(R.id.viw_vegetable_flower_oct));
        flowers.add(view.findViewById(R.id.viw_vegetable_flower_nov));
        flowers.add(view.findViewById(R.id.viw_vegetable_flower_dec));

        List<View> harvests = new ArrayList<>(12);
        harvests.add(view.findViewById(R.id.viw_vegetable_harvest_jan));
        harvests.add(view.findViewById(R.id.viw_vegetable_harvest_feb));
        harvests.add(view.findViewById(R.id.viw_vegetable_harvest_mar));
        harvests.add(view.findViewById(R.id.viw_vegetable_harvest_apr));
        harvests.add(view.findViewById(R.id.viw_vegetable_harvest_may));
        harvests.add(view.findViewById(R.id.viw_vegetable_harvest_jun));
        harvests.add(view.findViewById(R.id.viw_vegetable_harvest_jul));
        harvests.add(view.findViewById(R.id.viw_vegetable_harvest_aug));
        harvests.add(view.findViewById(R.id.viw_vegetable_harvest_sep));
        harvests.add(view.findViewById(R.id.viw_vegetable_harvest_oct));
        harvests.add(view.findViewById(R.id.viw_vegetable_harvest_nov));
        harvests.add(view.findViewById(R.id.viw_vegetable_harvest_dec));

        // Same ordering rule; index 9 is the October header, whatever its id spelling, and the
        // indices must match Calendar.MONTH values 0 to 11.
        monthViews = new ArrayList<>(12);
        monthViews.add(view.findViewById(R.id.txt_calendar_jan));
        monthViews.add(view.findViewById(R.id.txt_calendar_feb));
        monthViews.add(view.findViewById(R.id.txt_calendar_mar));
        monthViews.add(view.findViewById(R.id.txt_calendar_apr));
        monthViews.add(view.findViewById(R.id.txt_calendar_may));
        monthViews.add(view.findViewById(R.id.txt_calendar_jun));
        monthViews.add(view.findViewById(R.id.txt_calendar_jul));
        monthViews.add(view.findViewById(R.id.txt_calendar_aug));
        monthViews.add(view.findViewById(R.id.txt_calendar_sep));
        monthViews.add(view.findViewById(R.id.txt_calendar_okt));
        monthViews.add(view.findViewById(R.id.txt_calendar_nov));
        monthViews.add(view.findViewById(R.id.txt_calendar_dec));

        lltStartIndoors = (LinearLayout) findViewById(R.id.llt_calendar_start_indoors);
        lltStartOutdoors = (LinearLayout) findViewById(R.id.llt_calendar_start_outdoors);
        lltStartOutdoorsBeforeFrost = (LinearLayout) findViewById(R.id.llt_calendar_start_outdoors_before_frost);

        txtStartIndoors = (TextView) findViewById(R.id.txt_calendar_start_indoors);
        txtStartOutdoors = (TextView) findViewById(R.id.txt_calendar_start_outdoors);
        txtStartOutdoorsTitle = (TextView) findViewById(R.id.txt_calendar_start_outdoors_title);
        txtStartOutdoorsBeforeFrost = (TextView) findViewById(R.id.txt_calendar_start_outdoors_before_frost);

        // The sow and plant rows are always rendered; a null month list simply leaves every cell
        // in that row invisible.
        renderCalendar(plant.getSowMonths(),seeds);
        renderCalendar(plant.getPlantMonths(),plants);

        // The bloom row is shown only when there is at least one bloom month; otherwise it becomes
        // GONE and its height collapses.
        if (plant.getBloomMonths() != null && plant.getBloomMonths().size() > 0) {
            renderCalendar(plant.getBloomMonths(), flowers);
            flowerLayout.setVisibility(View.VISIBLE);

            // When both bloom and harvest data exist, the month header area is resized to 60dp
            // converted to pixels and the harvest row is shown. Without bloom data the harvest row
            // keeps the visibility declared in the layout.
            if (plant.getHarvestMonths() != null && plant.getHarvestMonths().size() > 0) {
                ViewGroup.LayoutParams layoutParams = monthLayout.getLayoutParams();
                layoutParams.height = Converter.dpToPixels(context, 60);
                monthLayout.setLayoutParams(layoutParams);
                harvestLayout.setVisibility(View.VISIBLE);

            } else {
                harvestLayout.setVisibility(GONE);
            }

        } else {
            flowerLayout.setVisibility(GONE);
        }

        // Harvest cells are rendered regardless of whether the harvest row itself is visible.
        renderCalendar(plant.getHarvestMonths(),harvests);

        // Both calls rely on the month list and text fields looked up above, so they must stay
        // last.
        showCurrentMonth();
        showStartDates();
    }

    /**
     * Calendar.MONTH is 0-based, so in May it yields 4 and the fifth header is set to activated,
     * which lets its drawable state differ from the other months.
     */
    private void showCurrentMonth() {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH);
        monthViews.get(month).setActivated(true);
    }

    /**
     * Each of the three start values fills its text when non-null; otherwise the whole entry is
     * removed with GONE.
     */
    private void showStartDates() {
        if (plant.getStartOutdoors() != null) {
            txtStartOutdoors.setText(plant.getStartOutdoors());
        } else {
            lltStartOutdoors.setVisibility(GONE);
        }
        if (plant.getStartIndoors() != null) {
            txtStartIndoors.setText(plant.getStartIndoors());
        } else {
            lltStartIndoors.setVisibility(GONE);
        }
        if (plant.getStartOutdoorsBeforeFrost()!= null) {
            txtStartOutdoorsBeforeFrost.setText(plant.getStartOutdoorsBeforeFrost());
        } else {
            lltStartOutdoorsBeforeFrost.setVisibility(GONE);
        }

        // The outdoor label is aligned END when the before-frost entry is missing and START when
        // the indoor entry is missing. When both are missing, the START check runs second and
        // wins.
        if (plant.getStartOutdoorsBeforeFrost() == null) {
            txtStartOutdoors.setGravity(Gravity.END);
            txtStartOutdoorsTitle.setGravity(Gravity.END);
        }
        if (plant.getStartIndoors() == null) {
            txtStartOutdoors.setGravity(Gravity.START);
            txtStartOutdoorsTitle.setGravity(Gravity.START);
        }
    }

    @Override
    public void onClick(View view) {
        // The text stays empty if the clicked view matches none of the four rows.
        String info = "";
        // Rows are matched by reference against the fields assigned in setupView.
        if (view == seedLayout) {
            info = view.getContext().getString(R.string.seed_period);
        } else if (view == plantLayout) {
            info = view.getContext().getString(R.string.plant_period);
        } else if (view == flowerLayout) {
            info = view.getContext().getString(R.string.bloom_period);
        } else if (view == harvestLayout) {
            info = view.getContext().getString(R.string.harvest_period);
        }
        Snackbar.make(view, info, Snackbar.LENGTH_SHORT).show();
    }
}
