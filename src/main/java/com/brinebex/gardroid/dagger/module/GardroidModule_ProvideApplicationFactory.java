/*
 * Dagger factory that supplies the Application object by delegating to the module's
 * provideApplication; the metadata marks the binding as Singleton-scoped.
 */
package com.brinebex.gardroid.dagger.module;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GardroidModule_ProvideApplicationFactory implements Factory<Application> {
  private final GardroidModule module;

  public GardroidModule_ProvideApplicationFactory(GardroidModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static GardroidModule_ProvideApplicationFactory create(GardroidModule module) {
    return new GardroidModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(GardroidModule instance) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
