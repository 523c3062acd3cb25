/*
 * Declares, as a nested interface, the operations a garden view must implement.
 */
package com.brinebex.gardroid.mygarden.garden.manager.view;

import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.Tile;

public interface GardenContract {

    interface View {

        void drawGarden(final Garden garden);

        void refresh();

        /**
         * The mode is a plain int, and no valid range is declared here.
         */
        void setCurrentMode(final int mode);

        int getCurrentMode();

        Tile[][] getGrid();

        void defaultMode();
    }
}
