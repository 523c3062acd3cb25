/*
 * Sets TileServiceImpl's tileDataSource field from a Provider. It is invoked when
 * TileServiceImpl's constructor calls inject(this), and it can also be used through the static
 * injectTileDataSource helper. Each injection asks the provider for a value, so whether instances
 * share one data source depends on how that provider is scoped.
 */
package com.brinebex.gardroid.model.service.tile;

import com.brinebex.gardroid.model.database.TileDataSource;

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
public final class TileServiceImpl_MembersInjector implements MembersInjector<TileServiceImpl> {
  private final Provider<TileDataSource> tileDataSourceProvider;

  public TileServiceImpl_MembersInjector(Provider<TileDataSource> tileDataSourceProvider) {
    this.tileDataSourceProvider = tileDataSourceProvider;
  }

  public static MembersInjector<TileServiceImpl> create(
      Provider<TileDataSource> tileDataSourceProvider) {
    return new TileServiceImpl_MembersInjector(tileDataSourceProvider);
  }

  @Override
  public void injectMembers(TileServiceImpl instance) {
    injectTileDataSource(instance, tileDataSourceProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.tile.TileServiceImpl.tileDataSource")
  public static void injectTileDataSource(TileServiceImpl instance,
      TileDataSource tileDataSource) {
    instance.tileDataSource = tileDataSource;
  }
}
