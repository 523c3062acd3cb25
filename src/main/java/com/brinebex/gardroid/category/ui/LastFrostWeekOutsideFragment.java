/*
 * Follows the same pattern as the inside variant but uses the outside last-frost result and load,
 * so position 5 requests week -7 and position 20 requests week 8.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.alert.detail.ResourceObserver;

public class LastFrostWeekOutsideFragment extends CategoryPagerFragment {
    public LastFrostWeekOutsideFragment() {

    }

    @Override
    public void bindViewModel() {
        viewModel.getLastFrostOutsideWeekPlants().observe(this, new ResourceObserver(this, 6));
        // week relative to the last frost
        viewModel.loadPlantsForWeekLastFrostOutside(fragmentPosition - 12);
    }
}
