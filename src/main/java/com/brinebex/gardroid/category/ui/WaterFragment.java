/*
 * Observes plants for the water-need level at this page position through the ViewModel and a
 * ResourceObserver.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.alert.detail.ResourceObserver;

public class WaterFragment extends CategoryPagerFragment {
    public WaterFragment() {
        // required
    }
    @Override
    public void bindViewModel() {
        viewModel.getPlantsForWaterNeed(fragmentPosition).observe(this, new ResourceObserver(this, 12));
    }
}
