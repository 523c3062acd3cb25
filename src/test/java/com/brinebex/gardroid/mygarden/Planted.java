package com.brinebex.gardroid.mygarden;

import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.plant.PlantServiceImpl;
import com.brinebex.gardroid.utils.Gardener;

import java.util.concurrent.atomic.AtomicReference;

/** Puts catalogue plants (and beds) into My Garden the app's way: the catalogue service loads a plant, the Gardener plants it. */
public final class Planted {
    private Planted() {}

    public static Vegetable vegetable(String key) throws Exception {
        AtomicReference<Vegetable> plant = new AtomicReference<>();
        // The vegetable may arrive after subscribe returns, so the reference is set from the
        // callback.
        new PlantServiceImpl(Injector.component().prefsUtil()).loadVegetable(key).subscribe(plant::set);
        // Blocks until the callback has set a value, then returns it.
        return Waiter.until(plant::get);
    }

    /** A new bed in the first garden (the one the database starts with), saved through the bed service. */
    public static Bed bed(String name) {
        Bed bed = new Bed();
        bed.setName(name);
        Garden garden = new Garden();
        garden.setId(1);
        bed.setGarden(garden);
        // createBed returns the new id; storing it on the bed lets callers refer to the saved row.
        bed.setId(Injector.component().bedService().createBed(bed));
        return bed;
    }

    /** Plants the stand-in catalogue's vegetable (e.g. "vegetables-tomato") in no bed. */
    public static MyPlant plant(String key) throws Exception {
        // Plants the loaded vegetable through the Gardener, without a bed.
        return new Gardener().plant(vegetable(key));
    }
}
