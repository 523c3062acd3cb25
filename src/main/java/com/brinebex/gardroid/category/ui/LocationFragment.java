/*
 * Observes plants for the location at this page position, passing the position unchanged to the
 * ViewModel and handling results with ResourceObserver.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.alert.detail.ResourceObserver;

public class LocationFragment extends CategoryPagerFragment {
    public LocationFragment() {
        // required
    }
    @Override
    public void bindViewModel() {
        viewModel.getPlantsForLocation(fragmentPosition).observe(this, new ResourceObserver(this, 7));
    }
}
