/*
 * Forwards list item picks on the custom plant spacing screen to one of four static selection
 * handlers on CreateCustomPlantSpacingFragment. Each instance is bound to a fixed id. The handler
 * receives the adapter view, the row view, its position and its row id unchanged.
 */
package com.brinebex.gardroid.fragment;

import android.view.View;
import android.widget.AdapterView;

// Dispatches item clicks to the handler selected by id
public final class CustomPlantSpacingItemClickListener implements AdapterView.OnItemClickListener {
    public final int id;
    public final CreateCustomPlantSpacingFragment fragment;

    public CustomPlantSpacingItemClickListener(CreateCustomPlantSpacingFragment createCustomPlantSpacingFragment, int id) {
        this.id = id;
        this.fragment = createCustomPlantSpacingFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Ids 0, 1 and 2 pick hardiness, water need and soil type. Any other value goes to soil
        // fertility.
        switch (this.id) {
            case 0:
                CreateCustomPlantSpacingFragment.onHardinessSelected(this.fragment, adapterView, view, i, j);
                return;
            case 1:
                CreateCustomPlantSpacingFragment.onWaterNeedSelected(this.fragment, adapterView, view, i, j);
                return;
            case 2:
                CreateCustomPlantSpacingFragment.onSoilTypeSelected(this.fragment, adapterView, view, i, j);
                return;
            default:
                CreateCustomPlantSpacingFragment.onSoilFertilitySelected(this.fragment, adapterView, view, i, j);
                return;
        }
    }
}
