/*
 * Supplies a BedRepository by taking a BedService and a TileService from their providers and
 * passing them to BedModule.provideBedRepository. The constructor and create only store the module
 * and the two providers. get() asks the providers and the module again on every call. The static
 * provideBedRepository can be used without a factory instance and refuses a null result from the
 * module.
 */
package com.brinebex.gardroid.mygarden.bed;

import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.tile.TileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BedModule_ProvideBedRepositoryFactory implements Factory<BedRepository> {
  private final BedModule module;

  private final Provider<BedService> bedServiceProvider;

  private final Provider<TileService> tileServiceProvider;

  public BedModule_ProvideBedRepositoryFactory(BedModule module,
      Provider<BedService> bedServiceProvider, Provider<TileService> tileServiceProvider) {
    this.module = module;
    this.bedServiceProvider = bedServiceProvider;
    this.tileServiceProvider = tileServiceProvider;
  }

  @Override
  public BedRepository get() {
    return provideBedRepository(module, bedServiceProvider.get(), tileServiceProvider.get());
  }

  public static BedModule_ProvideBedRepositoryFactory create(BedModule module,
      Provider<BedService> bedServiceProvider, Provider<TileService> tileServiceProvider) {
    return new BedModule_ProvideBedRepositoryFactory(module, bedServiceProvider, tileServiceProvider);
  }

  public static BedRepository provideBedRepository(BedModule instance, BedService bedService,
      TileService tileService) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideBedRepository(bedService, tileService));
  }
}
