/*
 * Turns GardroidModule.provideAlertManager into a Factory for the graph. get() sends the stored
 * module through the static helper, which calls the provider and throws NullPointerException on a
 * null result.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.utils.alert.AlertManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GardroidModule_ProvideAlertManagerFactory implements Factory<AlertManager> {
  private final GardroidModule module;

  public GardroidModule_ProvideAlertManagerFactory(GardroidModule module) {
    this.module = module;
  }

  /**
   * Each call builds a new AlertManager around the module's stored Context, and reuse depends on
   * the singleton scope applied around this factory.
   */
  @Override
  public AlertManager get() {
    return provideAlertManager(module);
  }

  public static GardroidModule_ProvideAlertManagerFactory create(GardroidModule module) {
    return new GardroidModule_ProvideAlertManagerFactory(module);
  }

  public static AlertManager provideAlertManager(GardroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertManager());
  }
}
