/*
 * Declares the tile operations that a bed's grid relies on: counting, creating, updating and
 * deleting tiles, building a full grid of tiles for a bed, and finding tiles by bed, plant or
 * rectangular range. One of these methods hands back its result through a callback instead of
 * returning it.
 */
package com.brinebex.gardroid.model.service.tile;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.model.service.APIListCallback;

import java.util.List;

public interface TileService {
  int countTilesForBed(Bed bed);

  void createTile(Tile tile);

  void createTiles(List<Tile> tiles);

  void deleteMyPlantForTiles(long myPlantId);

  void deleteTile(Tile tile);

  void deleteTilesForColumns(long bedId, List<Integer> columnsId);

  void deleteTilesForRows(long bedId, List<Integer> rowsId);

  List<Tile> fillBedWithTiles(Bed bed);

  List<Tile> getTilesWithMyPlants(Bed b);

  List<Tile> getTiles(long bedId);

  List<Tile> getTilesBetweenRange(Bed bed, Tile tileA, Tile tileB);

  List<Tile> getTilesForMyPlant(MyPlant eachPlant);

  void retrieveAllTiles(long bedId, APIListCallback<Tile> apiListCallback);

  void updateTile(Tile tile);

  void updateTiles(List<Tile> tiles);
}
