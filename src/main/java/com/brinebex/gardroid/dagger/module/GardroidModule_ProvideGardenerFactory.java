/*
 * Hands the Gardener built by GardroidModule to Dagger: get() and the static provideGardener both
 * call the module's provideGardener, and create() only wraps the module passed in.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.utils.Gardener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GardroidModule_ProvideGardenerFactory implements Factory<Gardener> {
  private final GardroidModule module;

  public GardroidModule_ProvideGardenerFactory(GardroidModule module) {
    this.module = module;
  }

  @Override
  public Gardener get() {
    return provideGardener(module);
  }

  public static GardroidModule_ProvideGardenerFactory create(GardroidModule module) {
    return new GardroidModule_ProvideGardenerFactory(module);
  }

  public static Gardener provideGardener(GardroidModule instance) {
    // A null result becomes a NullPointerException here. get() keeps nothing between calls, so
    // each call runs the module method again.
    return Preconditions.checkNotNullFromProvides(instance.provideGardener());
  }
}
