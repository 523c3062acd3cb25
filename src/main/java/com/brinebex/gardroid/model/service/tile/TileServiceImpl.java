/*
 * Implements the tile operations by delegating to an injected TileDataSource, mostly on the
 * calling thread. Loading every tile of a bed and detaching a plant from its tiles run instead as
 * AsyncTasks. These static tasks find the data source through a static weak reference to the most
 * recently constructed service. Building a bed's grid is done purely in memory, and the resulting
 * tiles must be passed to createTiles before they are stored.
 */
package com.brinebex.gardroid.model.service.tile;

import android.os.AsyncTask;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.model.service.APIListCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TileServiceImpl implements TileService {
  // Lets the background tasks reach the current service without keeping it alive.
  private static WeakReference<TileServiceImpl> serviceReference;

  @Inject TileDataSource tileDataSource;

  public TileServiceImpl() {
    // Injection must happen before the reference below is published, so that a background task
    // never sees this instance with a null tileDataSource.
    Injector.component().inject(this);

    // Each new instance replaces the shared reference, so tasks started later use the newest
    // service.
    serviceReference = new WeakReference<>(this);
  }

  /**
   * Returns a raw WeakReference, so the tasks cast get() back to TileServiceImpl and must handle
   * null once the service has been collected.
   */
  public static WeakReference getServiceReference() {
    return serviceReference;
  }

  @Override
  public int countTilesForBed(Bed bed) {
    return tileDataSource.countTilesForBed(bed);
  }

  @Override
  public void createTile(Tile tile) {
    tileDataSource.insert(tile);
  }

  @Override
  public void createTiles(List<Tile> tiles) {
    for (int i = 0; i < tiles.size(); i++) {
      tileDataSource.insert(tiles.get(i));
    }
  }

  @Override
  public void deleteMyPlantForTiles(long myPlantId) {
    DeleteTilesForMyPlantTask deleteTilesForMyPlantTask = new DeleteTilesForMyPlantTask();
    // The id is passed as a string because the task's parameters are strings; this method returns
    // before the tiles are actually detached.
    deleteTilesForMyPlantTask.execute(Long.toString(myPlantId));
  }

  @Override
  public void deleteTile(Tile tile) {
    tileDataSource.delete(tile);
  }

  @Override
  public void deleteTilesForColumns(long bedId, List<Integer> columnsId) {
    // Only the list's last and first entries are read, in that order, as the two column bounds; an
    // empty list throws IndexOutOfBoundsException.
    tileDataSource.deleteTilesForColumns(
        Long.toString(bedId),
        Integer.toString(columnsId.get(columnsId.size() - 1)),
        Integer.toString(columnsId.get(0)));
  }

  @Override
  public void deleteTilesForRows(long bedId, List<Integer> rowsId) {
    tileDataSource.deleteTilesForRows(
        Long.toString(bedId),
        Integer.toString(rowsId.get(rowsId.size() - 1)),
        Integer.toString(rowsId.get(0)));
  }

  @Override
  public List<Tile> fillBedWithTiles(Bed bed) {
    // Outer loop runs y from getY() up to getY()+length, inner loop runs x from getX() up to
    // getX()+width; a bed at x=2, y=1 with width 3 and length 2 yields 6 tiles, Tile(1,2) through
    // Tile(2,4), and a zero length or width yields an empty list.
    int bedLength = bed.getLength();
    int bedLengthMaxValue = bed.getY() + bedLength;

    int bedWidth = bed.getWidth();
    int bedWidthMaxValue = bed.getX() + bedWidth;

    List<Tile> tiles = new ArrayList<>();

    for (int i = bed.getY(); i < bedLengthMaxValue; i++) {
      for (int j = bed.getX(); j < bedWidthMaxValue; j++) {
        Tile tile = new Tile(i, j);
        tile.setBed(bed);
        tiles.add(tile);
      }
    }

    return tiles;
  }

  @Override
  public List<Tile> getTilesWithMyPlants(Bed b) {
    return tileDataSource.getOccupiedTilesForBed(b);
  }

  @Override
  public List<Tile> getTiles(long bedId) {
    return tileDataSource.getTilesForBed(Long.toString(bedId));
  }

  @Override
  public List<Tile> getTilesBetweenRange(Bed bed, Tile tileA, Tile tileB) {
    // Orders the two corners so either tile may be passed first: columns 4 and 1 give minColumn 1
    // and maxColumn 4, and the rows are handled the same way.
    int minColumn = (tileA.getColumn() < tileB.getColumn()) ? tileA.getColumn() : tileB.getColumn();
    int maxColumn = (tileA.getColumn() > tileB.getColumn()) ? tileA.getColumn() : tileB.getColumn();

    int minRow = (tileA.getRow() < tileB.getRow()) ? tileA.getRow() : tileB.getRow();
    int maxRow = (tileA.getRow() > tileB.getRow()) ? tileA.getRow() : tileB.getRow();

    return tileDataSource.getTilesForBedBetweenRange(bed, minColumn, maxColumn, minRow, maxRow);
  }

  @Override
  public List<Tile> getTilesForMyPlant(MyPlant plant) {
    return tileDataSource.getTilesForMyPlant(plant);
  }

  @Override
  public void retrieveAllTiles(long bedId, APIListCallback<Tile> apiListCallback) {
    // The callback runs later, from onPostExecute, rather than before this method returns.
    LoadAllTilesTask loadAllTilesTask = new LoadAllTilesTask(apiListCallback);
    loadAllTilesTask.execute(Long.toString(bedId));
  }

  @Override
  public void updateTile(Tile tile) {
    tileDataSource.update(tile);
  }

  @Override
  public void updateTiles(List<Tile> tiles) {
    for (int i = 0, count = tiles.size(); i < count; i++) {
      tileDataSource.update(tiles.get(i));
    }
  }

  /**
   * Static, so a pending task holds only its callback and never the service itself.
   */
  public static class LoadAllTilesTask extends AsyncTask<String, Void, List<Tile>> {
    private final APIListCallback<Tile> callback;

    public LoadAllTilesTask(APIListCallback<Tile> apiListCallback) {
      callback = apiListCallback;
    }

    @Override
    public List<Tile> doInBackground(String... strArr) {
      TileServiceImpl tileService = (TileServiceImpl) getServiceReference().get();
      if (tileService != null) {
        return tileService.tileDataSource.getTiles(strArr[0]);
      }
      // A collected service yields null here, which onPostExecute reports as an error.
      return null;
    }

    @Override
    public void onPostExecute(List<Tile> list) {
      super.onPostExecute(list);
      // Null and empty results are treated alike, so a bed with no stored tiles reaches onError
      // rather than onSuccess with an empty list.
      if (list != null && list.size() > 0) {
        callback.onSuccess(list);
      } else {
        callback.onError(new Exception("Tiles not found"));
      }
    }
  }

  public static class DeleteTilesForMyPlantTask extends AsyncTask<String, Void, Void> {
    @Override
    public Void doInBackground(String... strings) {
      TileServiceImpl tileService = (TileServiceImpl) getServiceReference().get();
      // If the service has already been collected, the detach is skipped without any notice to the
      // caller.
      if (tileService != null) {
        tileService.tileDataSource.decoupleTilesWithMyPlant(strings[0]);
      }
      return null;
    }
  }
}
