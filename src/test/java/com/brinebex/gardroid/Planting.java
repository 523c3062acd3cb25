package com.brinebex.gardroid;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.mygarden.Planted;

/** Plants the catalogue's tomato as the app does (see Planted) and waits for its alerts. */
public final class Planting {
    private Planting() {}

    public static MyPlant tomato() throws Exception {
        MyPlant myPlant = Planted.plant("vegetables-tomato");
        AlertDataSource alerts = new AlertDataSource();
        // water (every few days) and harvest (once)
        Waiter.until(() -> alerts.getAlerts(Long.toString(myPlant.getId())).size() == 2);
        // and for the task that saved them to set their triggers, which would overwrite a test's own change
        Waiter.tasks();
        return myPlant;
    }
}
