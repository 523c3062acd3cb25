/*
 * Declares the two sides of the garden screen. View draws and refreshes the garden grid, switches
 * between interaction modes, and reports the grid and current mode back. Presenter loads the
 * Garden, reacts to tile and plant selection, and edits, moves, waters and deletes beds. It also
 * tracks the selected, long-selected and watered tiles, and inherits the bed dialog callbacks from
 * BedDialogFragment.OnBedDialogListener.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import android.content.Context;

import com.brinebex.gardroid.fragment.BedDialogFragment;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.utils.LongSparseArrayParcelable;

public interface GardenContract {
    interface View {
        void showProgress(boolean show);

        void updateGrid(Garden garden);

        void drawGarden(Garden garden);

        void loadImage(Tile tile);

        void pickTiles(Bed bed);

        void moveBed(Bed bed);

        void defaultMode();

        void movePlant(Tile tile);

        void setCurrentMode(int mode);

        int getCurrentMode();

        void refresh();

        boolean toggleWatering();

        boolean toggleDigging();

        void showMessage(String message);

        Tile[][] getGrid();
    }

    interface Presenter extends BedDialogFragment.OnBedDialogListener {
        void loadGarden();

        void onTileLongClick(Tile tile);

        void onPlantSelect(Plant seedlingName, Tile tile);

        void onMyPlantSelect(MyPlant seedling, Tile tile);

        Garden getGarden();

        Tile getSelectedTile();

        void setSelectedTile(Tile selectedTile);

        void addTileToBed(Tile tile, Bed bed);

        void moveBed(Bed bed);

        void onSaveBed(Bed bed);

        void onDeleteBed(Bed bed, Context context);

        void onPickTiles(Bed bed);

        /**
         * Overload of onSaveBed that also takes the chosen tile and reports a boolean result,
         * unlike the single-argument form.
         */
        boolean onSaveBed(Bed bed, Tile selectedTile);

        /**
         * spotPicked is overloaded as well: a bed with a tile returns a boolean, while a from/to
         * tile pair returns nothing.
         */
        boolean spotPicked(Bed bed, Tile tile);

        void spotPicked(Tile fromTile, Tile toTile);

        void waterMyPlant(Tile tile);

        void updateTile(Tile tile);

        Tile getLongSelectedTile();

        LongSparseArrayParcelable<Tile> getWateredTiles();

        void setWateredTiles(LongSparseArrayParcelable<Tile> wateredTiles);

        void waterBed(Bed bed);

        boolean toggleWaterMode();
    }
}
