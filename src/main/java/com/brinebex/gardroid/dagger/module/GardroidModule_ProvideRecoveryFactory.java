/*
 * Exposes GardroidModule's Recovery to Dagger: get() calls the static provideRecovery with the
 * module captured by create() or the constructor, and that call asks the module for the object.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.utils.Recovery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GardroidModule_ProvideRecoveryFactory implements Factory<Recovery> {
  private final GardroidModule module;

  public GardroidModule_ProvideRecoveryFactory(GardroidModule module) {
    this.module = module;
  }

  @Override
  public Recovery get() {
    return provideRecovery(module);
  }

  public static GardroidModule_ProvideRecoveryFactory create(GardroidModule module) {
    return new GardroidModule_ProvideRecoveryFactory(module);
  }

  public static Recovery provideRecovery(GardroidModule instance) {
    // The module's result is checked here, so a null Recovery throws NullPointerException at
    // injection time. No instance is kept between get() calls.
    return Preconditions.checkNotNullFromProvides(instance.provideRecovery());
  }
}
