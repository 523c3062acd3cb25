/*
 * Builds a row-by-column Tile grid for a garden and keeps it in a field so that overlaps can later
 * test candidate tiles against it. generateGrid must run first, because getGrid and overlaps read
 * the stored grid and overlaps relies on every cell having been filled.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.mygarden.garden.manager.exception.GardenSizeException;

import java.util.List;

public class GridManager {

    private Tile[][] grid;

    public Tile[][] generateGrid(Garden garden) {
        grid = new Tile[garden.getHeight()][garden.getWidth()];

        List<Bed> beds = garden.getBeds();

        int beadsSize = beds.size();
        for (int i = 0; i < beadsSize; i++) {
            Bed bed = beds.get(i);
            List<Tile> tiles = bed.getTiles();
            int tilesSize = tiles.size();
            for (int j = 0; j < tilesSize; j++) {
                Tile tile = tiles.get(j);
                // Tiles past the last row or column are skipped. When two beds place tiles on one
                // cell, the later bed in the list wins. For a garden 3 wide and 2 high the grid is
                // 2 by 3, so a tile at row 1, column 3 is dropped.
                if (tile.getRow() < grid.length &&
                        tile.getColumn() < grid[tile.getRow()].length) {
                    grid[tile.getRow()][tile.getColumn()] = tile;
                }
            }
        }

        // Fill cells not covered by any bed with empty tiles
        for (int i = 0; i < garden.getHeight(); i++) {
            for (int j = 0; j < garden.getWidth(); j++) {
                // Leaves no null cell, which overlaps needs because it calls getBed on any cell.
                if (grid[i][j] == null)
                    grid[i][j] = new Tile();
            }
        }
        return grid;
    }

    public Tile[][] getGrid() {
        return grid;
    }

    public boolean overlaps(List<Tile> tiles) {
        int length = tiles.size();
        for (int i = 0; i < length; i++) {
            Tile tile = tiles.get(i);
            final int row = tile.getRow();
            final int column = tile.getColumn();

            // A tile outside the grid throws GardenSizeException instead of counting as an
            // overlap.
            if (row < 0 || row >= grid.length || column < 0 || column >= grid[row].length)
                throw new GardenSizeException();

            Bed bed = grid[row][column].getBed();
            // A cell conflicts only if its tile has a positive id, a bed, and a bed id that
            // differs from the candidate's. For example, a cell of bed 4 against a tile of bed 7
            // returns true, while bed 4 against bed 4 does not, so a bed's own cells never block
            // it.
            if (grid[tile.getRow()][tile.getColumn()].getId() > 0L && bed != null &&
                    tile.getBed() != null && bed.getId() != tile.getBed().getId()) {
                return true;
            }
        }
        return false;
    }
}
