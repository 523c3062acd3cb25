/*
 * Factory that builds MyPlantService from the plant and alert data sources and the AlertManager,
 * forwarding them to GardenModule.provideMyPlantService. The Singleton scope metadata means the
 * component caches the single result, so later MyPlantRepository instances share that one service.
 * As in the other module factories, the static helper rejects a null result.
 */
package com.brinebex.gardroid.mygarden;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;
import com.brinebex.gardroid.utils.alert.AlertManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope: the component wraps this factory so get() is reached only once.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GardenModule_ProvideMyPlantServiceFactory implements Factory<MyPlantService> {
  private final GardenModule module;

  private final Provider<MyPlantDatasource> myPlantDatasourceProvider;

  private final Provider<AlertDataSource> alertDataSourceProvider;

  private final Provider<AlertManager> alertManagerProvider;

  public GardenModule_ProvideMyPlantServiceFactory(GardenModule module,
      Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider,
      Provider<AlertManager> alertManagerProvider) {
    this.module = module;
    this.myPlantDatasourceProvider = myPlantDatasourceProvider;
    this.alertDataSourceProvider = alertDataSourceProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  @Override
  public MyPlantService get() {
    // The three providers are resolved in the same order as the module method's parameters.
    return provideMyPlantService(module, myPlantDatasourceProvider.get(), alertDataSourceProvider.get(), alertManagerProvider.get());
  }

  public static GardenModule_ProvideMyPlantServiceFactory create(GardenModule module,
      Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider,
      Provider<AlertManager> alertManagerProvider) {
    return new GardenModule_ProvideMyPlantServiceFactory(module, myPlantDatasourceProvider, alertDataSourceProvider, alertManagerProvider);
  }

  public static MyPlantService provideMyPlantService(GardenModule instance,
      MyPlantDatasource dataMyPlant, AlertDataSource dataAlert, AlertManager alertManager) {
    // A null MyPlantService from the module throws here rather than being cached.
    return Preconditions.checkNotNullFromProvides(instance.provideMyPlantService(dataMyPlant, dataAlert, alertManager));
  }
}
