/*
 * Assigns a Gardener's five injected fields from providers. injectMembers sets them all at once,
 * while the static setters set them one at a time and are also called by Gardener_Factory. The
 * setters write Gardener's package-visible fields directly, which requires this class to be in the
 * same package. Each provider is queried once per injectMembers call.
 */
package com.brinebex.gardroid.utils;

import android.content.Context;

import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Gardener_MembersInjector implements MembersInjector<Gardener> {
  // Holds one provider per injected Gardener field, kept for reuse across injectMembers calls.
  private final Provider<LocalService> localServiceProvider;

  private final Provider<MyPlantRepository> myPlantRepositoryProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<TileService> tileServiceProvider;

  private final Provider<Context> contextProvider;

  public Gardener_MembersInjector(Provider<LocalService> localServiceProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<AlertService> alertServiceProvider, Provider<TileService> tileServiceProvider,
      Provider<Context> contextProvider) {
    this.localServiceProvider = localServiceProvider;
    this.myPlantRepositoryProvider = myPlantRepositoryProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.tileServiceProvider = tileServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<Gardener> create(Provider<LocalService> localServiceProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<AlertService> alertServiceProvider, Provider<TileService> tileServiceProvider,
      Provider<Context> contextProvider) {
    return new Gardener_MembersInjector(localServiceProvider, myPlantRepositoryProvider, alertServiceProvider, tileServiceProvider, contextProvider);
  }

  // Each setter is a plain assignment that does not depend on any other, so the call order has no
  // effect on the result.
  @Override
  public void injectMembers(Gardener instance) {
    injectLocalService(instance, localServiceProvider.get());
    injectMyPlantRepository(instance, myPlantRepositoryProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
    injectTileService(instance, tileServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  // The annotation names the Gardener field this setter writes, by its fully qualified name, so it
  // has to match that field's declaration.
  @InjectedFieldSignature("com.brinebex.gardroid.utils.Gardener.localService")
  public static void injectLocalService(Gardener instance, LocalService localService) {
    instance.localService = localService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.Gardener.myPlantRepository")
  public static void injectMyPlantRepository(Gardener instance,
      MyPlantRepository myPlantRepository) {
    instance.myPlantRepository = myPlantRepository;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.Gardener.alertService")
  public static void injectAlertService(Gardener instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.Gardener.tileService")
  public static void injectTileService(Gardener instance, TileService tileService) {
    instance.tileService = tileService;
  }

  // Replaces whatever Context the constructor's own injection had set.
  @InjectedFieldSignature("com.brinebex.gardroid.utils.Gardener.context")
  public static void injectContext(Gardener instance, Context context) {
    instance.context = context;
  }
}
