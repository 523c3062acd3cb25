/*
 * Builds PlantViewModel instances for Dagger from five providers: the application, the plant,
 * companion and favourite repositories, and the preferences helper. create only stores the
 * providers. Each get() call asks every provider for a value and forwards the results through
 * newInstance into the PlantViewModel constructor. newInstance can also be called directly with
 * dependencies that are already resolved.
 */
package com.brinebex.gardroid.plant.detail;

import android.app.Application;

import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.plant.companion.CompanionRepository;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PlantViewModel_Factory implements Factory<PlantViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<CompanionRepository> companionRepositoryProvider;
    private final Provider<FavouriteRepository> favouriteRepositoryProvider;
    private final Provider<PlantRepository> plantRepositoryProvider;
    private final Provider<PrefsUtil> prefsUtilProvider;

    /**
     * Parameter order is application, plant, companion, favourite, prefs. This matches neither the
     * alphabetical field declarations nor anything checked at runtime, so swapping two providers
     * of different types fails to compile, but callers must still respect it.
     */
    public PlantViewModel_Factory(Provider<Application> provider, Provider<PlantRepository> provider2, Provider<CompanionRepository> provider3, Provider<FavouriteRepository> provider4, Provider<PrefsUtil> provider5) {
        this.applicationProvider = provider;
        this.plantRepositoryProvider = provider2;
        this.companionRepositoryProvider = provider3;
        this.favouriteRepositoryProvider = provider4;
        this.prefsUtilProvider = provider5;
    }

    public static PlantViewModel_Factory create(Provider<Application> provider, Provider<PlantRepository> provider2, Provider<CompanionRepository> provider3, Provider<FavouriteRepository> provider4, Provider<PrefsUtil> provider5) {
        return new PlantViewModel_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Argument order mirrors PlantViewModel's constructor, so a change to that constructor's
     * signature requires the same change here.
     */
    public static PlantViewModel newInstance(Application application, PlantRepository plantRepository, CompanionRepository companionRepository, FavouriteRepository favouriteRepository, PrefsUtil prefsUtil) {
        return new PlantViewModel(application, plantRepository, companionRepository, favouriteRepository, prefsUtil);
    }

    @Override // javax.inject.Provider
    public PlantViewModel get() {
        // Nothing is cached in this factory, so every get() constructs a new PlantViewModel.
        // Sharing of the application, repositories or prefs between view models comes only from
        // their own providers.
        return newInstance(this.applicationProvider.get(), this.plantRepositoryProvider.get(), this.companionRepositoryProvider.get(), this.favouriteRepositoryProvider.get(), this.prefsUtilProvider.get());
    }
}
