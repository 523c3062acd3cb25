/*
 * Provider that builds SayingRepository by calling SayingModule.provideSayingRepository. It takes
 * the service from the supplied Provider each time get runs. The class caches nothing itself; its
 * Singleton scope metadata only records the scope of the module method.
 */
package com.brinebex.gardroid.home.saying;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SayingModule_ProvideSayingRepositoryFactory implements Factory<SayingRepository> {
  private final SayingModule module;

  private final Provider<SayingService> sayingServiceProvider;

  public SayingModule_ProvideSayingRepositoryFactory(SayingModule module,
      Provider<SayingService> sayingServiceProvider) {
    this.module = module;
    this.sayingServiceProvider = sayingServiceProvider;
  }

  @Override
  public SayingRepository get() {
    // A service is requested from the provider on every call, so whether it is shared depends on
    // how that provider is scoped.
    return provideSayingRepository(module, sayingServiceProvider.get());
  }

  public static SayingModule_ProvideSayingRepositoryFactory create(SayingModule module,
      Provider<SayingService> sayingServiceProvider) {
    return new SayingModule_ProvideSayingRepositoryFactory(module, sayingServiceProvider);
  }

  public static SayingRepository provideSayingRepository(SayingModule instance,
      SayingService sayingService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because a provides method without @Nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideSayingRepository(sayingService));
  }
}
