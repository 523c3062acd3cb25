/*
 * Observes the repository LiveData of plants for the hardiness zone at this page position through
 * a ResourceObserver.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.alert.detail.ResourceObserver;

public class HardinessZoneFragment extends CategoryPagerFragment {
    public HardinessZoneFragment() {
        // required
    }
    @Override
    public void bindViewModel() {
        viewModel.getPlantsForHardinessZone(fragmentPosition).observe(this, new ResourceObserver(this, 4));
    }
}
