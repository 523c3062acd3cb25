/*
 * Supplies garden-screen dependencies from the view it is constructed with: the view itself, a new
 * MyPlantDatasource per request, and a MyPlantServiceImpl built from that datasource and an alert
 * service provided elsewhere.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;
import com.brinebex.gardroid.mygarden.plant.MyPlantServiceImpl;

import dagger.Provides;

@dagger.Module
public class GardenManagerModule {
    private final GardenContract.View view;


    GardenManagerModule(GardenContract.View view) {
        this.view = view;
    }

    @Provides
    GardenContract.View providesGardenContractView() {
        return view;
    }

    @Provides
    public MyPlantDatasource provideMyPlantDatasource() {
        // Each call returns a new datasource; nothing is scoped or cached here.
        return new MyPlantDatasource();
    }

    @Provides
    public MyPlantService provideMyPlantService(MyPlantDatasource pDatasource, AlertService pAlertService) {
        return new MyPlantServiceImpl(pDatasource, pAlertService);
    }
}
