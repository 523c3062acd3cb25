/*
 * Observes the shared inside-last-frost result and loads it for a week offset by 12 from the page,
 * so position 0 asks for week -12 and position 12 asks for week 0.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.alert.detail.ResourceObserver;

public class LastFrostWeekInsideFragment extends CategoryPagerFragment {
    public LastFrostWeekInsideFragment() {

    }

    @Override
    public void bindViewModel() {
        viewModel.getLastFrostInsideWeekPlants().observe(this, new ResourceObserver(this, 5));
        // week relative to the last frost
        viewModel.loadPlantsForWeekLastFrostInside(fragmentPosition - 12);
    }
}
