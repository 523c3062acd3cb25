/*
 * Supplies Gardener instances for Dagger. get builds an instance through the no-argument
 * constructor and then assigns each of the five service fields from its provider, using the static
 * setters of Gardener_MembersInjector. Gardener's constructor already injects itself through
 * Injector.component(), so the fields are assigned twice, and the values from these providers are
 * the ones that remain.
 */
package com.brinebex.gardroid.utils;

import android.content.Context;

import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Gardener_Factory implements Factory<Gardener> {
  private final Provider<LocalService> localServiceProvider;

  private final Provider<MyPlantRepository> myPlantRepositoryProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<TileService> tileServiceProvider;

  private final Provider<Context> contextProvider;

  public Gardener_Factory(Provider<LocalService> localServiceProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<AlertService> alertServiceProvider, Provider<TileService> tileServiceProvider,
      Provider<Context> contextProvider) {
    this.localServiceProvider = localServiceProvider;
    this.myPlantRepositoryProvider = myPlantRepositoryProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.tileServiceProvider = tileServiceProvider;
    this.contextProvider = contextProvider;
  }

  // Each call asks every provider again, so whether services are shared between instances depends
  // on the providers' own scoping.
  @Override
  public Gardener get() {
    Gardener instance = newInstance();
    Gardener_MembersInjector.injectLocalService(instance, localServiceProvider.get());
    Gardener_MembersInjector.injectMyPlantRepository(instance, myPlantRepositoryProvider.get());
    Gardener_MembersInjector.injectAlertService(instance, alertServiceProvider.get());
    Gardener_MembersInjector.injectTileService(instance, tileServiceProvider.get());
    Gardener_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  // Static creator that does the same as the constructor.
  public static Gardener_Factory create(Provider<LocalService> localServiceProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<AlertService> alertServiceProvider, Provider<TileService> tileServiceProvider,
      Provider<Context> contextProvider) {
    return new Gardener_Factory(localServiceProvider, myPlantRepositoryProvider, alertServiceProvider, tileServiceProvider, contextProvider);
  }

  // Builds a Gardener without touching the providers, but the constructor's own injection still
  // runs.
  public static Gardener newInstance() {
    return new Gardener();
  }
}
