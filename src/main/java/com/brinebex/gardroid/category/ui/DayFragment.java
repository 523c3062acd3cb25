/*
 * Shows plants for a harvest-day band: the page position goes to getPlantBetweenHarvestDays, and
 * its LiveData is observed through ResourceObserver.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.alert.detail.ResourceObserver;

public class DayFragment extends CategoryPagerFragment {
    public DayFragment() {
        // required
    }
    @Override
    public void bindViewModel() {
        viewModel.getPlantBetweenHarvestDays(fragmentPosition).observe(this, new ResourceObserver(this, 2));
    }
}
