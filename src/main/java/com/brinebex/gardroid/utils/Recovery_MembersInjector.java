/*
 * Dagger member injector that fills the six @Inject fields of Recovery from providers. The
 * constructor, or the static create factory, stores one Provider per service. injectMembers asks
 * each provider for an instance and assigns it through a static setter, one setter per field. Each
 * setter can also be called alone to set a single field. Because the class shares Recovery's
 * package, it can write those package-private fields.
 */
package com.brinebex.gardroid.utils;

import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.garden.GardenService;
import com.brinebex.gardroid.utils.alert.AlertManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Recovery_MembersInjector implements MembersInjector<Recovery> {
  // Providers are held instead of instances. Each injectMembers call therefore gets whatever its
  // provider returns at that moment, which is a fresh or shared object depending on how the
  // binding is scoped.
  private final Provider<LocalService> localServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<BedService> bedServiceProvider;

  private final Provider<TileService> tileServiceProvider;

  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<GardenService> gardenServiceProvider;

  public Recovery_MembersInjector(Provider<LocalService> localServiceProvider,
      Provider<AlertService> alertServiceProvider, Provider<BedService> bedServiceProvider,
      Provider<TileService> tileServiceProvider, Provider<AlertManager> alertManagerProvider,
      Provider<GardenService> gardenServiceProvider) {
    this.localServiceProvider = localServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.bedServiceProvider = bedServiceProvider;
    this.tileServiceProvider = tileServiceProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.gardenServiceProvider = gardenServiceProvider;
  }

  // Static factory that forwards to the constructor with the same argument order.
  public static MembersInjector<Recovery> create(Provider<LocalService> localServiceProvider,
      Provider<AlertService> alertServiceProvider, Provider<BedService> bedServiceProvider,
      Provider<TileService> tileServiceProvider, Provider<AlertManager> alertManagerProvider,
      Provider<GardenService> gardenServiceProvider) {
    return new Recovery_MembersInjector(localServiceProvider, alertServiceProvider, bedServiceProvider, tileServiceProvider, alertManagerProvider, gardenServiceProvider);
  }

  @Override
  public void injectMembers(Recovery instance) {
    // The fields are set in this order: local, alert, bed, tile, manager, garden. Each provider's
    // get runs here, so a provider that throws leaves the earlier fields set and the later ones
    // unset.
    injectLocalService(instance, localServiceProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
    injectBedService(instance, bedServiceProvider.get());
    injectTileService(instance, tileServiceProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
    injectGardenService(instance, gardenServiceProvider.get());
  }

  // The annotation names the Recovery field this setter fills. The direct assignment only compiles
  // while that field is not private.
  @InjectedFieldSignature("com.brinebex.gardroid.utils.Recovery.alertService")
  public static void injectAlertService(Recovery instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.Recovery.localService")
  public static void injectLocalService(Recovery instance, LocalService localService) {
    instance.localService = localService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.Recovery.bedService")
  public static void injectBedService(Recovery instance, BedService bedService) {
    instance.bedService = bedService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.Recovery.tileService")
  public static void injectTileService(Recovery instance, TileService tileService) {
    instance.tileService = tileService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.Recovery.alertManager")
  public static void injectAlertManager(Recovery instance, AlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.Recovery.gardenService")
  public static void injectGardenService(Recovery instance, GardenService gardenService) {
    instance.gardenService = gardenService;
  }
}
