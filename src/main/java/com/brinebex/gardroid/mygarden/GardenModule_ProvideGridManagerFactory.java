/*
 * Factory that asks GardenModule for a GridManager on every get(). Its scope metadata is empty, so
 * nothing is cached, and a null result from the module is rejected by the static helper.
 */
package com.brinebex.gardroid.mygarden;

import com.brinebex.gardroid.mygarden.garden.manager.GridManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GardenModule_ProvideGridManagerFactory implements Factory<GridManager> {
  private final GardenModule module;

  public GardenModule_ProvideGridManagerFactory(GardenModule module) {
    this.module = module;
  }

  @Override
  public GridManager get() {
    return provideGridManager(module);
  }

  public static GardenModule_ProvideGridManagerFactory create(GardenModule module) {
    return new GardenModule_ProvideGridManagerFactory(module);
  }

  public static GridManager provideGridManager(GardenModule instance) {
    // Fails fast with an exception if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGridManager());
  }
}
