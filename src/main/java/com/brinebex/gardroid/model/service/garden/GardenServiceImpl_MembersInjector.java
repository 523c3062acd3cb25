/*
 * Fills the three data-source fields of an existing GardenServiceImpl from Dagger providers. The
 * constructor or create stores the providers. injectMembers then asks each provider for a value
 * and passes it to the matching static setter. Each setter writes the field directly, so those
 * fields must be visible from this package.
 */
package com.brinebex.gardroid.model.service.garden;

import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.GardenDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GardenServiceImpl_MembersInjector implements MembersInjector<GardenServiceImpl> {
  /**
   * Each provider is asked for a value on every injectMembers call, not once here; whether the
   * same object comes back depends on how the binding is scoped.
   */
  private final Provider<GardenDataSource> gardenDataSourceProvider;

  private final Provider<BedDataSource> bedDataSourceProvider;

  private final Provider<TileDataSource> tileDataSourceProvider;

  public GardenServiceImpl_MembersInjector(Provider<GardenDataSource> gardenDataSourceProvider,
      Provider<BedDataSource> bedDataSourceProvider,
      Provider<TileDataSource> tileDataSourceProvider) {
    this.gardenDataSourceProvider = gardenDataSourceProvider;
    this.bedDataSourceProvider = bedDataSourceProvider;
    this.tileDataSourceProvider = tileDataSourceProvider;
  }

  /**
   * Factory form of the constructor; it takes the same arguments and does no extra work.
   */
  public static MembersInjector<GardenServiceImpl> create(
      Provider<GardenDataSource> gardenDataSourceProvider,
      Provider<BedDataSource> bedDataSourceProvider,
      Provider<TileDataSource> tileDataSourceProvider) {
    return new GardenServiceImpl_MembersInjector(
        gardenDataSourceProvider, bedDataSourceProvider, tileDataSourceProvider);
  }

  /**
   * Fields are set in the order garden, bed, tile. Each get() runs before its assignment, so a
   * null instance throws NullPointerException only after the garden provider has already been
   * called.
   */
  @Override
  public void injectMembers(GardenServiceImpl instance) {
    injectGardenDataSource(instance, gardenDataSourceProvider.get());
    injectBedDataSource(instance, bedDataSourceProvider.get());
    injectTileDataSource(instance, tileDataSourceProvider.get());
  }

  /**
   * Static so a caller can set this one field without a provider; the value is stored as given,
   * null included.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.model.service.garden.GardenServiceImpl.gardenDataSource")
  public static void injectGardenDataSource(
      GardenServiceImpl instance, GardenDataSource gardenDataSource) {
    instance.gardenDataSource = gardenDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.garden.GardenServiceImpl.bedDataSource")
  public static void injectBedDataSource(GardenServiceImpl instance, BedDataSource bedDataSource) {
    instance.bedDataSource = bedDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.garden.GardenServiceImpl.tileDataSource")
  public static void injectTileDataSource(
      GardenServiceImpl instance, TileDataSource tileDataSource) {
    instance.tileDataSource = tileDataSource;
  }
}
