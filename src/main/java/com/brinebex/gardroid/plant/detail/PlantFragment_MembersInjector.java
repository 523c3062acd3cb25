/*
 * Fills the four dependency fields of a PlantFragment: API service, local service, view-model
 * factory and preferences helper. create wraps four providers in an injector. injectMembers then
 * asks each provider for a value and writes it through the static inject methods, which assign the
 * fragment's fields directly. Those fields must therefore be non-private and visible from this
 * package. The fragment can rely on them only after injectMembers has run.
 */
package com.brinebex.gardroid.plant.detail;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PlantFragment_MembersInjector implements MembersInjector<PlantFragment> {
    private final Provider<APIService> apiServiceProvider;
    private final Provider<ViewModelProvider.Factory> factoryProvider;
    private final Provider<LocalService> localServiceProvider;
    private final Provider<PrefsUtil> prefsUtilProvider;

    /**
     * Providers are passed in the order API service, local service, factory, prefs, which is not
     * the order the fields are declared in. Callers of this constructor and of create must keep
     * that order.
     */
    public PlantFragment_MembersInjector(Provider<APIService> provider, Provider<LocalService> provider2, Provider<ViewModelProvider.Factory> provider3, Provider<PrefsUtil> provider4) {
        this.apiServiceProvider = provider;
        this.localServiceProvider = provider2;
        this.factoryProvider = provider3;
        this.prefsUtilProvider = provider4;
    }

    public static MembersInjector<PlantFragment> create(Provider<APIService> provider, Provider<LocalService> provider2, Provider<ViewModelProvider.Factory> provider3, Provider<PrefsUtil> provider4) {
        return new PlantFragment_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * The annotation names the field this method writes. Each static inject method sets exactly
     * one field and can be used on its own without the provider-backed instance.
     */
    @InjectedFieldSignature("com.brinebex.gardroid.plant.detail.PlantFragment.apiService")
    public static void injectApiService(PlantFragment plantFragment, APIService apiService) {
        plantFragment.apiService = apiService;
    }

    @InjectedFieldSignature("com.brinebex.gardroid.plant.detail.PlantFragment.factory")
    public static void injectFactory(PlantFragment plantFragment, ViewModelProvider.Factory factory) {
        plantFragment.factory = factory;
    }

    @InjectedFieldSignature("com.brinebex.gardroid.plant.detail.PlantFragment.localService")
    public static void injectLocalService(PlantFragment plantFragment, LocalService localService) {
        plantFragment.localService = localService;
    }

    @InjectedFieldSignature("com.brinebex.gardroid.plant.detail.PlantFragment.prefsUtil")
    public static void injectPrefsUtil(PlantFragment plantFragment, PrefsUtil prefsUtil) {
        plantFragment.prefsUtil = prefsUtil;
    }

    @Override
    public void injectMembers(PlantFragment plantFragment) {
        // Every injectMembers call queries each provider once, in the order API service, local
        // service, factory, prefs. Whether the same objects are reused across fragments depends on
        // how those providers are scoped.
        injectApiService(plantFragment, this.apiServiceProvider.get());
        injectLocalService(plantFragment, this.localServiceProvider.get());
        injectFactory(plantFragment, this.factoryProvider.get());
        injectPrefsUtil(plantFragment, this.prefsUtilProvider.get());
    }
}
