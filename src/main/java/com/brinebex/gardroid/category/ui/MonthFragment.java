/*
 * Observes plants for the month at this page position; the position goes unchanged to the
 * ViewModel, and ResourceObserver handles the results.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.alert.detail.ResourceObserver;

import java.util.Observer;

public class MonthFragment extends CategoryPagerFragment implements Observer {

    public MonthFragment() {
        // required
    }
    @Override
    public void bindViewModel() {
        viewModel.getPlantsForMonth(fragmentPosition).observe(this, new ResourceObserver(this, 8));
    }
}
