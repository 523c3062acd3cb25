/*
 * Builds ViewModels from an injected map of ViewModel classes to providers, so one factory can
 * serve every ViewModel registered in that map.
 */
package com.brinebex.gardroid.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class GardroidViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public GardroidViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);

        // Without an exact key, the first registered class that is a subtype of the request is
        // used; with several subtypes, map iteration order decides.
        if (creator == null) for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet())
            if (modelClass.isAssignableFrom(entry.getKey())) {
                creator = entry.getValue();
                break;
            }

        if (creator == null) throw new IllegalArgumentException("unknown model class " + modelClass);

        try {
            // The unchecked cast holds because the provider's key equals or subclasses modelClass.
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
