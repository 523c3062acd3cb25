/*
 * Dagger factory that supplies the application Context by delegating to the module's
 * provideApplicationContext. The scope metadata records that this binding is a Singleton.
 */
package com.brinebex.gardroid.dagger.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GardroidModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final GardroidModule module;

  public GardroidModule_ProvideApplicationContextFactory(GardroidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static GardroidModule_ProvideApplicationContextFactory create(GardroidModule module) {
    return new GardroidModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(GardroidModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // because this binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
