package com.brinebex.gardroid;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.plant.PlantServiceImpl;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** Plants the catalogue's tomato as the app does (PlantServiceImpl, then Gardener.plant) and waits for its alerts. */
public final class Planting {
    private Planting() {}

    public static MyPlant tomato() throws Exception {
        AtomicReference<Vegetable> found = new AtomicReference<>();
        new PlantServiceImpl(new PrefsUtil(RuntimeEnvironment.getApplication()))
                .retrieveVegetable("vegetables-tomato", new APIObjectCallback<Vegetable>() {
                    @Override
                    public void onSuccess(Vegetable vegetable) {
                        found.set(vegetable);
                    }

                    @Override
                    public void onError(Exception e) {
                        throw new AssertionError(e);
                    }
                });
        MyPlant myPlant = new Gardener().plant(Waiter.until(found::get));
        AlertDataSource alerts = new AlertDataSource();
        // water (every few days) and harvest (once)
        Waiter.until(() -> alerts.getAlerts(Long.toString(myPlant.getId())).size() == 2);
        return myPlant;
    }
}
