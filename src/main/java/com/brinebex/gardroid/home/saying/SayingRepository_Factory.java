/*
 * Builds SayingRepository directly through its @Inject constructor, taking the service from a
 * Provider on each get call. Its scope metadata is empty, so the factory caches nothing and every
 * get returns a new repository.
 */
package com.brinebex.gardroid.home.saying;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SayingRepository_Factory implements Factory<SayingRepository> {
  private final Provider<SayingService> sayingServiceProvider;

  public SayingRepository_Factory(Provider<SayingService> sayingServiceProvider) {
    this.sayingServiceProvider = sayingServiceProvider;
  }

  @Override
  public SayingRepository get() {
    return newInstance(sayingServiceProvider.get());
  }

  public static SayingRepository_Factory create(Provider<SayingService> sayingServiceProvider) {
    return new SayingRepository_Factory(sayingServiceProvider);
  }

  /**
   * Static entry point that constructs the repository without needing a factory instance.
   */
  public static SayingRepository newInstance(SayingService sayingService) {
    return new SayingRepository(sayingService);
  }
}
