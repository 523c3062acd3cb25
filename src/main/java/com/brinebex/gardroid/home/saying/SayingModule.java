/*
 * Dagger module that binds the saying layer as app-wide singletons. The service is a new
 * SayingServiceImpl, and the repository is built around that service.
 */
package com.brinebex.gardroid.home.saying;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SayingModule {

    @Provides
    @Singleton
    public SayingRepository provideSayingRepository(SayingService sayingService) {

        return new SayingRepository(sayingService);
    }

    @Provides
    @Singleton
    public SayingService provideSayingService() {

        return new SayingServiceImpl();
    }
}
