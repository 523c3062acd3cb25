/*
 * Fills the injectable fields of a FlowerFragment from five providers passed in at creation.
 * injectMembers asks each provider for a value at call time and writes it in. The first four go
 * through PlantFragment_MembersInjector's static setters for the fields FlowerFragment inherits,
 * and the last goes into FlowerFragment's own prefsUtil. Superclass fields are always written
 * before the subclass field.
 */
package com.brinebex.gardroid.plant.detail;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FlowerFragment_MembersInjector implements MembersInjector<FlowerFragment> {
  private final Provider<APIService> apiServiceProvider;

  private final Provider<LocalService> localServiceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  /**
   * FlowerFragment's own prefsUtil field hides the one its superclass receives, so each field is
   * filled from a separate provider.
   */
  private final Provider<PrefsUtil> prefsUtilProvider2;

  public FlowerFragment_MembersInjector(Provider<APIService> apiServiceProvider,
      Provider<LocalService> localServiceProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<PrefsUtil> prefsUtilProvider2) {
    this.apiServiceProvider = apiServiceProvider;
    this.localServiceProvider = localServiceProvider;
    this.factoryProvider = factoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.prefsUtilProvider2 = prefsUtilProvider2;
  }

  /**
   * Static factory equal to the constructor; the argument order must match, and the two PrefsUtil
   * providers share a type, so swapping them would still compile.
   */
  public static MembersInjector<FlowerFragment> create(Provider<APIService> apiServiceProvider,
      Provider<LocalService> localServiceProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<PrefsUtil> prefsUtilProvider2) {
    return new FlowerFragment_MembersInjector(apiServiceProvider, localServiceProvider, factoryProvider, prefsUtilProvider, prefsUtilProvider2);
  }

  @Override
  public void injectMembers(FlowerFragment instance) {
    // Each get() runs on every injectMembers call, so what comes back depends on how each provider
    // is bound.
    PlantFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    PlantFragment_MembersInjector.injectLocalService(instance, localServiceProvider.get());
    PlantFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    PlantFragment_MembersInjector.injectPrefsUtil(instance, prefsUtilProvider.get());
    // Runs last, after all superclass setters.
    injectPrefsUtil(instance, prefsUtilProvider2.get());
  }

  /**
   * The annotation names the field this setter writes; the field has package access, so this class
   * has to sit in the same package.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.plant.detail.FlowerFragment.prefsUtil")
  public static void injectPrefsUtil(FlowerFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
