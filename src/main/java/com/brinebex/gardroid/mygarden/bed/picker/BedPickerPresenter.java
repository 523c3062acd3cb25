/*
 * Loads the selected garden's beds for the picker and forwards the outcome to the view. loadBeds
 * chooses between two service queries. Both queries share the same callback shape. Success always
 * goes to showBeds, even for an empty list. Only a service error switches the view to its empty
 * state. The garden id is read from preferences at each call, not cached.
 */
package com.brinebex.gardroid.mygarden.bed.picker;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.List;

import javax.inject.Inject;

public class BedPickerPresenter implements BedPickerContract.Presenter {

    private final BedPickerContract.View view;
    private final BedService bedService;
    private final PrefsUtil prefsUtil;

    @Inject
    public BedPickerPresenter(BedPickerContract.View view, BedService bedService, PrefsUtil prefsUtil) {
        this.view = view;
        this.bedService = bedService;
        this.prefsUtil = prefsUtil;
    }

    /**
     * Reads the garden id at call time, so a garden change between two loads is picked up by the
     * second one.
     */
    private void loadAllBeds() {
        bedService
                .retrieveBeds(prefsUtil.getSelectedGarden(), false, new APIListCallback<Bed>() {
                    @Override
                    public void onSuccess(List<Bed> object) {
                        view.showBeds(object);
                    }

                    @Override
                    public void onError(Exception e) {
                        view.showEmpty();
                    }
                });
    }

    private void loadBedsWithoutTiles() {
        bedService
                .retrieveBedsWithoutTiles(prefsUtil.getSelectedGarden(), new APIListCallback<Bed>() {
                    @Override
                    public void onSuccess(List<Bed> object) {
                        view.showBeds(object);
                    }

                    @Override
                    public void onError(Exception e) {
                        view.showEmpty();
                    }
                });
    }


    /**
     * True selects the service's "without tiles" query; false lists every bed of the selected
     * garden.
     */
    @Override
    public void loadBeds(boolean withoutSpots) {
        if (withoutSpots) {
            loadBedsWithoutTiles();
        } else {
            loadAllBeds();
        }
    }
}
