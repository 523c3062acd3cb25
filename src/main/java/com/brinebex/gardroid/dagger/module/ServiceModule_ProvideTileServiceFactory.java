/*
 * Supplies ServiceModule's TileService to Dagger: create() wraps one module, and get() calls the
 * static provideTileService, which asks that module for the service.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.service.tile.TileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideTileServiceFactory implements Factory<TileService> {
  private final ServiceModule module;

  public ServiceModule_ProvideTileServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public TileService get() {
    return provideTileService(module);
  }

  public static ServiceModule_ProvideTileServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideTileServiceFactory(module);
  }

  public static TileService provideTileService(ServiceModule instance) {
    // Throws NullPointerException if the module returns null. Nothing is cached here, so each call
    // makes the module construct a new TileServiceImpl.
    return Preconditions.checkNotNullFromProvides(instance.provideTileService());
  }
}
