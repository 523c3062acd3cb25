/*
 * Dagger module that wires the alert data layer: it provides an AlertServiceImpl as the
 * AlertService and injects that service into a new AlertRepository. Both bindings are scoped as
 * singletons within the component.
 */
package com.brinebex.gardroid.alert;

import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.model.service.alert.AlertServiceImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AlertModule {
    @Provides
    @Singleton
    public AlertRepository provideAlertRespository(AlertService alertService) {
        return new AlertRepository(alertService);
    }

    @Provides
    @Singleton
    public AlertService provideAlertService() {
        return new AlertServiceImpl();
    }
}
