/*
 * Observes plants for the soil type at this page position through the ViewModel and a
 * ResourceObserver.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.alert.detail.ResourceObserver;

public class SoilFragment extends CategoryPagerFragment {
    public SoilFragment() {
        // required
    }
    @Override
    public void bindViewModel() {
        viewModel.getPlantsForSoilType(fragmentPosition).observe(this, new ResourceObserver(this, 10));
    }
}
