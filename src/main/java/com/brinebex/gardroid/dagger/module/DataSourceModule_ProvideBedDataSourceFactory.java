/*
 * Lets the graph build a BedDataSource once its two inputs are available. The factory holds the
 * module and providers for the garden source and prefs, and get() pulls one value from each
 * provider. It then passes them to the static helper, which calls the module method and rejects a
 * null result.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.GardenDataSource;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataSourceModule_ProvideBedDataSourceFactory implements Factory<BedDataSource> {
  private final DataSourceModule module;

  /**
   * These are providers rather than instances, so the garden source and prefs are resolved only
   * when get() runs, not when the factory is constructed.
   */
  private final Provider<GardenDataSource> gardenDataSourceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public DataSourceModule_ProvideBedDataSourceFactory(DataSourceModule module,
      Provider<GardenDataSource> gardenDataSourceProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.module = module;
    this.gardenDataSourceProvider = gardenDataSourceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  @Override
  public BedDataSource get() {
    // Asks both providers each time, and the argument order matches
    // provideBedDataSource(gardenDataSource, prefsUtil), so swapping the parameter types in the
    // module would require changing this call.
    return provideBedDataSource(module, gardenDataSourceProvider.get(), prefsUtilProvider.get());
  }

  public static DataSourceModule_ProvideBedDataSourceFactory create(DataSourceModule module,
      Provider<GardenDataSource> gardenDataSourceProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new DataSourceModule_ProvideBedDataSourceFactory(module, gardenDataSourceProvider, prefsUtilProvider);
  }

  public static BedDataSource provideBedDataSource(DataSourceModule instance,
      GardenDataSource gardenDataSource, PrefsUtil prefsUtil) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure shows up here instead of at an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideBedDataSource(gardenDataSource, prefsUtil));
  }
}
