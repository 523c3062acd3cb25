/*
 * Contract between the presenter that saves a garden's name and size and the view that shows
 * messages.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

public interface GardenEditContract {

    interface Presenter {

        boolean saveGarden(String name, int height, int width);
    }

    interface View {

        void showMessage(String message);
    }
}
