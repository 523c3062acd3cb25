/*
 * Presenter that saves a garden from the edit dialog. A garden with id 0 is created with any size.
 * Any other garden is updated only if its new size still covers the drawer's current maximum row
 * and column; otherwise an error string is shown in the view. setGarden must be called before
 * saveGarden.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import android.content.Context;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.service.garden.GardenService;
import com.brinebex.gardroid.mygarden.garden.manager.view.GardenDrawer;

import javax.inject.Inject;

public class GardenEditPresenter implements GardenEditContract.Presenter {

    private final GardenService gardenService;
    private final GardenEditContract.View view;
    private final Context context;
    private Garden garden;

    @Inject
    GardenEditPresenter(GardenService gardenService, GardenEditContract.View view, Context context) {
        this.gardenService = gardenService;
        this.view = view;
        this.context = context;
    }

    public void setGarden(Garden garden) {
        this.garden = garden;
    }

    @Override
    public boolean saveGarden(String name, int height, int width) {
        // Id 0 takes the create path with no size check. A garden that was never set throws
        // NullPointerException here.
        if (garden.getId() == 0) {
            garden.setName(name);
            garden.setHeight(height);
            garden.setWidth(width);
            gardenService.createGarden(garden);

            return true;
        } else {
            // Both limits must hold. For example, height 5 and width 3 pass when getMaxRow() is at
            // most 4 and getMaxColumn() is at most 2. On failure nothing is changed and false is
            // returned.
            if (height - 1 >= GardenDrawer.getMaxRow() && (width - 1 >= GardenDrawer.getMaxColumn())) {
                garden.setName(name);
                garden.setHeight(height);
                garden.setWidth(width);
                gardenService.updateGarden(garden);

                return true;
            } else
                view.showMessage(context.getString(R.string.error_garden_size));
        }

        return false;
    }
}
