/*
 * Dagger factory that builds GardroidViewModelFactory objects from a provider of the creator map,
 * which maps each view model class to a provider of that view model. get() fetches the map from
 * creatorsProvider and passes it to newInstance, so each call builds a new
 * GardroidViewModelFactory. create only wraps the provider and resolves nothing until get() is
 * called.
 */
package com.brinebex.gardroid.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GardroidViewModelFactory_Factory implements Factory<GardroidViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public GardroidViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public GardroidViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static GardroidViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new GardroidViewModelFactory_Factory(creatorsProvider);
  }

  // Lets a caller that already holds the map build the factory directly, without going through a
  // Provider.
  public static GardroidViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new GardroidViewModelFactory(creators);
  }
}
