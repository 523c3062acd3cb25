/*
 * Defines the two-way contract: the dialog asks the presenter for beds, and the presenter answers
 * with a list or an empty state.
 */
package com.brinebex.gardroid.mygarden.bed.picker;

import com.brinebex.gardroid.model.pojo.Bed;

import java.util.List;

public interface BedPickerContract {

    interface Presenter {
        void loadBeds(boolean withoutSpots);
    }

    interface View {
        void showBeds(List<Bed> beds);

        void showEmpty();
    }
}
