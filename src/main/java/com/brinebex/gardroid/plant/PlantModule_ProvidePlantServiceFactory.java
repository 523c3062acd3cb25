/*
 * Dagger factory for the Singleton-scoped PlantService binding: get() resolves PrefsUtil and
 * passes it to PlantModule.providePlantService, which builds a PlantServiceImpl. The factory keeps
 * no instance, so each get() creates a new service unless the component caches it.
 */
package com.brinebex.gardroid.plant;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PlantModule_ProvidePlantServiceFactory implements Factory<PlantService> {
  private final PlantModule module;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public PlantModule_ProvidePlantServiceFactory(PlantModule module,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.module = module;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  @Override
  public PlantService get() {
    return providePlantService(module, prefsUtilProvider.get());
  }

  public static PlantModule_ProvidePlantServiceFactory create(PlantModule module,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new PlantModule_ProvidePlantServiceFactory(module, prefsUtilProvider);
  }

  public static PlantService providePlantService(PlantModule instance, PrefsUtil prefsUtil) {
    // Rejects a null return with NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.providePlantService(prefsUtil));
  }
}
