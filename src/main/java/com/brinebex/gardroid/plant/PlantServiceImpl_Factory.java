/*
 * Dagger-generated factory that builds PlantServiceImpl for injection. Each call to get() pulls a
 * PrefsUtil from the provider and calls the constructor, so each call yields a new service
 * instance. The static create and newInstance methods give generated component code direct entry
 * points.
 */
package com.brinebex.gardroid.plant;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlantServiceImpl_Factory implements Factory<PlantServiceImpl> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public PlantServiceImpl_Factory(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  @Override
  public PlantServiceImpl get() {
    return newInstance(prefsUtilProvider.get());
  }

  public static PlantServiceImpl_Factory create(Provider<PrefsUtil> prefsUtilProvider) {
    return new PlantServiceImpl_Factory(prefsUtilProvider);
  }

  public static PlantServiceImpl newInstance(PrefsUtil prefsUtil) {
    return new PlantServiceImpl(prefsUtil);
  }
}
