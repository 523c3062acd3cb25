/*
 * Observes the shared hardiness result first, then starts the load with the page position as the
 * hardiness value, so the result arrives through that observer.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.alert.detail.ResourceObserver;

public class HardinessFragment extends CategoryPagerFragment {
    public HardinessFragment() {

    }

    @Override
    public void bindViewModel() {
        viewModel.getHardinessPlants().observe(this, new ResourceObserver(this, 3));
        viewModel.loadPlantsForHardiness(fragmentPosition);
    }
}
