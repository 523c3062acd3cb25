/*
 * Dagger module that supplies a singleton-scoped FavouriteRepository, built from the
 * FavouriteDataSource and PlantRepository already present in the graph.
 */
package com.brinebex.gardroid.favourite;

import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.plant.PlantRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class FavouriteModule {
    @Provides
    @Singleton
    public FavouriteRepository provideFavouriteRepository(FavouriteDataSource favouriteDataSource,
                                                          PlantRepository plantRepository) {
        return new FavouriteRepository(favouriteDataSource, plantRepository);
    }
}
