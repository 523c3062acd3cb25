/*
 * Declares how the custom-plant service and repository are built. The service is a new
 * CustomPlantServiceImpl, and the repository is assembled from that service plus a
 * CompanionService and the companion and foe data sources.
 */
package com.brinebex.gardroid.customplant;

import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.plant.companion.CompanionService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CustomPlantModule {

    @Singleton
    @Provides
    public CustomPlantService provideCustomPlantService() {
        return new CustomPlantServiceImpl();
    }

    /**
     * Dagger supplies all four arguments from other bindings, so each of them must be bound in the
     * same component.
     */
    @Singleton
    @Provides
    public CustomPlantRepository provideCustomPlantRepository(CustomPlantService customPlantService, CompanionService companionService,
                                                              CompanionDataSource companionDataSource, FoeDataSource foeDataSource) {
        return new CustomPlantRepository(customPlantService, companionService, companionDataSource, foeDataSource);
    }
}
