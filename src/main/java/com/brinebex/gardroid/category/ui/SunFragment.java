/*
 * Observes the sun query: page position 1 requests full-sun plants, and every other position,
 * including 0, requests the other set.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.alert.detail.ResourceObserver;

public class SunFragment extends CategoryPagerFragment {
    public SunFragment() {
        // required
    }
    @Override
    public void bindViewModel() {
        boolean isFullSun = (fragmentPosition == 1);
        viewModel.getPlantsForSun(isFullSun).observe(this, new ResourceObserver(this, 11));
    }
}
