/*
 * Supplies the PrefsUtil from GardroidModule to Dagger: create() wraps a module, and both get()
 * and the static providePrefsUtil call the module's providePrefsUtil on it.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GardroidModule_ProvidePrefsUtilFactory implements Factory<PrefsUtil> {
  private final GardroidModule module;

  public GardroidModule_ProvidePrefsUtilFactory(GardroidModule module) {
    this.module = module;
  }

  @Override
  public PrefsUtil get() {
    return providePrefsUtil(module);
  }

  public static GardroidModule_ProvidePrefsUtilFactory create(GardroidModule module) {
    return new GardroidModule_ProvidePrefsUtilFactory(module);
  }

  public static PrefsUtil providePrefsUtil(GardroidModule instance) {
    // A null result from the module throws NullPointerException instead of being injected. Nothing
    // is cached here, so repeated get() calls re-run the module method.
    return Preconditions.checkNotNullFromProvides(instance.providePrefsUtil());
  }
}
