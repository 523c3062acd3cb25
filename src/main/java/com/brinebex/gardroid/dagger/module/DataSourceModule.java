/*
 * Declares how the dependency graph builds each database data source, with one provider method per
 * type and each scoped as a singleton so one instance is shared by the component. Only the bed
 * source takes inputs: the graph first resolves GardenDataSource from this same module and
 * PrefsUtil from GardroidModule, then passes both in. Every other source is built with no
 * arguments.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.CustomPlantDataSource;
import com.brinebex.gardroid.model.database.CustomPlantLocalDataSource;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.model.database.GardenDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataSourceModule {

    @Provides
    @Singleton
    public AlertDataSource provideAlertDataSource() {
        return new AlertDataSource();
    }

    /**
     * Both arguments come from the graph rather than being created here, and because both are
     * singletons the bed source gets the same garden source and prefs instance as every other
     * consumer.
     */
    @Provides
    @Singleton
    public BedDataSource provideBedDataSource(GardenDataSource gardenDataSource, PrefsUtil prefsUtil) {
        return new BedDataSource(gardenDataSource, prefsUtil);
    }

    @Provides
    @Singleton
    public CompanionDataSource provideCompanionDataSource() {
        return new CompanionDataSource();
    }

    @Provides
    @Singleton
    public CustomPlantLocalDataSource provideCustomLocalPlantDataSource() {
        return new CustomPlantLocalDataSource();
    }

    @Provides
    @Singleton
    public CustomPlantDataSource provideCustomPlantDataSource() {
        return new CustomPlantDataSource();
    }

    @Provides
    @Singleton
    public FavouriteDataSource provideFavouriteDataSource() {
        return new FavouriteDataSource();
    }

    @Provides
    @Singleton
    public FoeDataSource provideFoeDataSource() {
        return new FoeDataSource();
    }

    /**
     * This instance is also an input to provideBedDataSource, so a bed source cannot be built
     * until this binding resolves.
     */
    @Provides
    @Singleton
    public GardenDataSource provideGardenDataSource() {
        return new GardenDataSource();
    }

    @Provides
    @Singleton
    public MyPlantDatasource provideMyPlantDatasource() {
        return new MyPlantDatasource();
    }

    @Provides
    @Singleton
    public NoteDataSource provideNoteDatasource() {
        return new NoteDataSource();
    }

    @Provides
    @Singleton
    public TileDataSource provideTileDataSource() {
        return new TileDataSource();
    }
}
