/*
 * Supplies one PlantSearchService per component, built on the root reference of the default
 * Firebase database instance.
 */
package com.brinebex.gardroid.search;

import com.google.firebase.database.FirebaseDatabase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SearchModule {

    @Provides
    @Singleton
    public PlantSearchService providePlantSearchService() {
        return new PlantSearchServiceImpl(FirebaseDatabase.getInstance().getReference());
    }
}
