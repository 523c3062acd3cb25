package com.brinebex.gardroid.customplant;

import android.view.View;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.customplant.create.CreatePlantActivity;
import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.CustomPlantLocal;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.plant.companion.CompanionServiceImpl;

/** Shared steps: a custom plant stored through the app's own repository, and the wizard taken to its end. */
public final class CustomPlants {
    /**
     * Only static helpers; no instances.
     */
    private CustomPlants() {}

    /** Stores a custom plant with the carrot as companion and chives as foe. */
    public static CustomPlant store(String name) {
        CustomPlant plant = new CustomPlant();
        CustomPlantLocal local = new CustomPlantLocal();
        local.setName(name);
        plant.setName(name);
        plant.setCustomPlantLocal(local);
        Vegetable carrot = new Vegetable();
        carrot.setKey("vegetables-carrot");
        plant.addCompanion(carrot);
        Herb chives = new Herb();
        chives.setKey("herbs-chives");
        plant.addFoe(chives);
        CompanionDataSource companions = new CompanionDataSource();
        FoeDataSource foes = new FoeDataSource();
        // blockingFirst waits for the first saved plant, so the plant is stored when this returns
        // and the saved one is returned.
        return new CustomPlantRepository(new CustomPlantServiceImpl(), new CompanionServiceImpl(companions, foes),
                companions, foes).saveCustomPlant(plant).blockingFirst();
    }

    /** Goes on from the wizard's current page to its last one and saves there. */
    public static void finishWizard(CreatePlantActivity wizard) throws Exception {
        View save = wizard.findViewById(R.id.btn_create_custom_save);
        // Save shows only on the last page, so this works from any page the wizard is on.
        while (save.getVisibility() != View.VISIBLE) {
            wizard.findViewById(R.id.btn_create_custom_next).performClick();
            Waiter.idle();
        }
        save.performClick();
        // Waiting for finish means the save has run before callers read the database.
        Waiter.until(wizard::isFinishing);
    }
}
