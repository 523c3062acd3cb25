/*
 * Supplies GardroidModule's SettingsObserver to Dagger: the factory holds one module, and get()
 * calls the static provideSettingsObserver, which in turn calls the module's
 * provideSettingsObserver.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.SettingsObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope annotation records Singleton for Dagger, but get() itself does not cache, so each call
 * asks the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GardroidModule_ProvideSettingsObserverFactory implements Factory<SettingsObserver> {
  private final GardroidModule module;

  public GardroidModule_ProvideSettingsObserverFactory(GardroidModule module) {
    this.module = module;
  }

  @Override
  public SettingsObserver get() {
    return provideSettingsObserver(module);
  }

  public static GardroidModule_ProvideSettingsObserverFactory create(GardroidModule module) {
    return new GardroidModule_ProvideSettingsObserverFactory(module);
  }

  public static SettingsObserver provideSettingsObserver(GardroidModule instance) {
    // Throws NullPointerException when the module returns null, so no null SettingsObserver
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsObserver());
  }
}
