/*
 * Tests BedRepository without a database. Each service is a proxy that only records the names of
 * the methods called on it. The assertions then check the exact order of those calls, along with
 * the tile's bed and the bed's position afterwards. A tile new to the bed is stored and moves the
 * bed. A tile that already belongs to the same bed is taken out, and the bed is reset when none
 * are left.
 */
package com.brinebex.gardroid.mygarden.bed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.tile.TileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Placing garden tiles into a bed: the tile is stored for the bed and the bed moves to its top left tile. */
@RunWith(RobolectricTestRunner.class)
public class BedRepositoryTest {
    /**
     * Both proxies append to this one list, so BedService and TileService calls interleave in the
     * order the repository makes them; JUnit builds a new instance per test, so each test starts
     * empty.
     */
    private final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // An int method must get 0, because a proxy handler returning null for a primitive
            // return type throws NullPointerException on unboxing; so countTilesForBed reports 0
            // tiles and createTile gives id 0.
            return method.getReturnType() == int.class ? 0 : null;
        });
    }

    private final BedRepository repository = new BedRepository(recorder(BedService.class), recorder(TileService.class));

    @Test
    public void newTileJoinsTheBedAndPlacesIt() {
        Bed bed = new Bed();
        bed.setId(3);
        Tile tile = new Tile(4, 2);

        repository.addTileToBed(tile, bed);
        assertSame(bed, tile.getBed());
        // Tile(4, 2) sets row 4 and column 2, and the bed takes x = 2 (column) and y = 4 (row).
        assertEquals(2, bed.getX());
        assertEquals(4, bed.getY());

        repository.addTileToBed(new Tile(1, 5), bed);
        // With a second tile at row 1, column 5, the top left becomes min(2, 5) = 2 for x and
        // min(4, 1) = 1 for y.
        assertEquals(2, bed.getX());
        assertEquals(1, bed.getY());
        // The first tile costs one createTile and two updateBed calls, the second one createTile
        // and one updateBed; any change in how often the repository saves the bed breaks this
        // list.
        assertEquals(List.of("createTile", "updateBed", "updateBed", "createTile", "updateBed"), calls);
    }

    @Test
    public void tileOfTheSameBedIsTakenOffAndTheEmptyBedReset() {
        Bed bed = new Bed();
        bed.setId(3);
        Tile tile = new Tile(1, 1);
        tile.setId(9);
        tile.setBed(bed);

        // The tile has an id and already points at this bed, so it is deleted instead of created;
        // the proxy's 0 from countTilesForBed is the empty case that leads to resetBedPosition.
        repository.addTileToBed(tile, bed);
        assertEquals(List.of("deleteTile", "countTilesForBed", "resetBedPosition"), calls);
    }
}
