/*
 * Routes a LiveData value to one of six fragment setters, chosen by the index fixed at
 * construction. Each value is cast to the type its setter expects, so an observer's index must
 * match the LiveData it is attached to.
 */
package com.brinebex.gardroid.mygarden.plant.edit;

import androidx.lifecycle.Observer;

import com.brinebex.gardroid.model.pojo.MyPlant;

public final class EditMyPlantObserver implements Observer {
    public final int index;

    public final EditMyPlantFragment fragment;

    public EditMyPlantObserver(EditMyPlantFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (index) {
            case 0:
                EditMyPlantFragment.setMyPlant(fragment, (MyPlant) obj);
                return;
            case 1:
                EditMyPlantFragment.setNameText(fragment, (String) obj);
                return;
            case 2:
                EditMyPlantFragment.setVarietyText(fragment, (String) obj);
                return;
            case 3:
                EditMyPlantFragment.setDaysText(fragment, (Integer) obj);
                return;
            case 4:
                EditMyPlantFragment.setHarvestedChecked(fragment, (Boolean) obj);
                return;
            // Any index outside 0 to 4, such as 5 or -1, lands here, so the observed value must be
            // a Boolean or the cast throws ClassCastException.
            default:
                EditMyPlantFragment.setTransplantedChecked(fragment, (Boolean) obj);
        }
    }
}
