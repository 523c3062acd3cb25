/*
 * Observes plants for the pH choice at this page position through the ViewModel and a
 * ResourceObserver.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.alert.detail.ResourceObserver;

public class PHFragment extends CategoryPagerFragment {
    public PHFragment() {
        // required
    }
    @Override
    public void bindViewModel() {
        viewModel.getPlantsForPH(fragmentPosition).observe(this, new ResourceObserver(this, 9));
    }
}
