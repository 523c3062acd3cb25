package com.brinebex.gardroid.plant;

import com.brinebex.gardroid.category.CategoryRepository;
import com.brinebex.gardroid.customplant.CustomPlantService;
import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.plant.companion.CompanionRepository;
import com.brinebex.gardroid.plant.companion.CompanionService;
import com.brinebex.gardroid.plant.companion.CompanionServiceImpl;
import com.brinebex.gardroid.search.PlantSearchService;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PlantModule {

    @Singleton
    @Provides
    public PlantService providePlantService(PrefsUtil prefsUtil) {
        return new PlantServiceImpl(prefsUtil);
    }

    @Singleton
    @Provides
    public CompanionService provideCompanionService(CompanionDataSource companionDataSource, FoeDataSource foeDataSource) {
        return new CompanionServiceImpl(companionDataSource, foeDataSource);
    }

    /**
     * Unscoped, so every request builds a new PlantRepository, while the PlantService it receives
     * comes from the Singleton binding above.
     */
    @Provides
    public PlantRepository providePlantRepository(PlantService plantService,
                                                  CustomPlantService customPlantService,
                                                  CategoryRepository categoryRepository,
                                                  PlantSearchService plantSearchService,
                                                  PrefsUtil prefsUtil,
                                                  FavouriteDataSource favouriteDataSource) {

        return new PlantRepository(plantService, customPlantService, categoryRepository, plantSearchService, prefsUtil, favouriteDataSource);
    }

    /**
     * Also unscoped; it draws PlantService from the same Singleton binding, so it shares that
     * service instance with every PlantRepository.
     */
    @Provides
    public CompanionRepository provideCompanionRepository(CompanionService companionService,
                                                          PlantService plantService,
                                                          CustomPlantService customPlantService) {
        return new CompanionRepository(companionService, plantService, customPlantService);
    }
}
