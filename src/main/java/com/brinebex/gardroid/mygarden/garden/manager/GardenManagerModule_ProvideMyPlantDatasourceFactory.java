/*
 * Gives two routes to the module's MyPlantDatasource. One is an instance bound to a single module,
 * made through create and read with get; the other is the static proxyProvideMyPlantDatasource,
 * which takes the module on each call. Both invoke provideMyPlantDatasource every time and turn a
 * null result into a NullPointerException carrying the shown message.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.model.database.MyPlantDatasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GardenManagerModule_ProvideMyPlantDatasourceFactory implements Factory<MyPlantDatasource> {
  private final GardenManagerModule module;

  public GardenManagerModule_ProvideMyPlantDatasourceFactory(GardenManagerModule module) {
    this.module = module;
  }

  @Override
  public final MyPlantDatasource get() {
    return Preconditions.checkNotNull(module.provideMyPlantDatasource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GardenManagerModule_ProvideMyPlantDatasourceFactory create(GardenManagerModule module) {
    return new GardenManagerModule_ProvideMyPlantDatasourceFactory(module);
  }

  public static MyPlantDatasource proxyProvideMyPlantDatasource(GardenManagerModule instance) {
    return Preconditions.checkNotNull(instance.provideMyPlantDatasource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
