/*
 * Serves as a Kotlin one-argument function for alert lookups: the argument is cast to Long and
 * passed, with the stored AlertRepository, to one of two static view-model loaders chosen by kind.
 */
package com.brinebex.gardroid.alert.detail;

import com.brinebex.gardroid.alert.AlertRepository;
import com.brinebex.gardroid.alert.list.AlertsViewModel;

import kotlin.jvm.functions.Function1;

public final class LiveDataMapper implements Function1 {
    public final int kind;
    public final AlertRepository repository;

    public LiveDataMapper(AlertRepository alertRepository, int kind) {
        this.kind = kind;
        this.repository = alertRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 uses fetchAlert; every other kind uses getAlertsLiveData.
        switch (this.kind) {
            case 0:
                return AlertViewModel.fetchAlert(this.repository, (Long) obj);
            default:
                return AlertsViewModel.getAlertsLiveData(this.repository, (Long) obj);
        }
    }
}
