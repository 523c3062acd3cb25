/*
 * Adapts GardroidModule.provideDatabaseHelper to the Factory interface so the graph can resolve a
 * DatabaseHelper. get() passes the stored module to the static helper, which calls the provider
 * and refuses a null return.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.DatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GardroidModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final GardroidModule module;

  public GardroidModule_ProvideDatabaseHelperFactory(GardroidModule module) {
    this.module = module;
  }

  /**
   * Calling this repeatedly constructs a new DatabaseHelper each time, so only the singleton scope
   * around the factory keeps one helper per component.
   */
  @Override
  public DatabaseHelper get() {
    return provideDatabaseHelper(module);
  }

  public static GardroidModule_ProvideDatabaseHelperFactory create(GardroidModule module) {
    return new GardroidModule_ProvideDatabaseHelperFactory(module);
  }

  public static DatabaseHelper provideDatabaseHelper(GardroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseHelper());
  }
}
