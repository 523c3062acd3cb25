/*
 * Provider that obtains a SayingService by calling SayingModule.provideSayingService. That method
 * constructs a new SayingServiceImpl, so each get call yields a fresh instance unless a caller
 * caches it.
 */
package com.brinebex.gardroid.home.saying;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SayingModule_ProvideSayingServiceFactory implements Factory<SayingService> {
  private final SayingModule module;

  public SayingModule_ProvideSayingServiceFactory(SayingModule module) {
    this.module = module;
  }

  @Override
  public SayingService get() {
    return provideSayingService(module);
  }

  public static SayingModule_ProvideSayingServiceFactory create(SayingModule module) {
    return new SayingModule_ProvideSayingServiceFactory(module);
  }

  public static SayingService provideSayingService(SayingModule instance) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSayingService());
  }
}
