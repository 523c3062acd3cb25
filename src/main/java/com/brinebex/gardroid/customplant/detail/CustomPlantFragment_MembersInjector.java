/*
 * Fills the injected fields of a CustomPlantFragment from six providers. The constructor and
 * create only store the providers. injectMembers first sets the four fields PlantFragment
 * declares, through PlantFragment's injector, and then sets this fragment's own prefsUtil and
 * factory with the static methods below. Each field receives a value from its provider's get() on
 * every injection.
 */
package com.brinebex.gardroid.customplant.detail;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.plant.detail.PlantFragment_MembersInjector;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CustomPlantFragment_MembersInjector implements MembersInjector<CustomPlantFragment> {
  private final Provider<APIService> apiServiceProvider;

  private final Provider<LocalService> localServiceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  /**
   * Feeds this class's own prefsUtil field, separately from the provider used for the
   * PlantFragment field.
   */
  private final Provider<PrefsUtil> prefsUtilProvider2;

  /**
   * Feeds this class's own factory field, separately from factoryProvider.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider2;

  public CustomPlantFragment_MembersInjector(
      Provider<APIService> apiServiceProvider, Provider<LocalService> localServiceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<PrefsUtil> prefsUtilProvider2,
      Provider<ViewModelProvider.Factory> factoryProvider2) {
    this.apiServiceProvider = apiServiceProvider;
    this.localServiceProvider = localServiceProvider;
    this.factoryProvider = factoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.prefsUtilProvider2 = prefsUtilProvider2;
    this.factoryProvider2 = factoryProvider2;
  }

  public static MembersInjector<CustomPlantFragment> create(
      Provider<APIService> apiServiceProvider, Provider<LocalService> localServiceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<PrefsUtil> prefsUtilProvider2,
      Provider<ViewModelProvider.Factory> factoryProvider2) {
    return new CustomPlantFragment_MembersInjector(apiServiceProvider, localServiceProvider, factoryProvider, prefsUtilProvider, prefsUtilProvider2, factoryProvider2);
  }

  @Override
  public void injectMembers(CustomPlantFragment instance) {
    // Parent fields are filled first and this class's two fields last, each from a single get()
    // call.
    PlantFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    PlantFragment_MembersInjector.injectLocalService(instance, localServiceProvider.get());
    PlantFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    PlantFragment_MembersInjector.injectPrefsUtil(instance, prefsUtilProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider2.get());
    injectFactory(instance, factoryProvider2.get());
  }

  /**
   * The annotation names the field it fills; the method writes that package-visible field
   * directly.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.customplant.detail.CustomPlantFragment.factory")
  public static void injectFactory(CustomPlantFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.customplant.detail.CustomPlantFragment.prefsUtil")
  public static void injectPrefsUtil(CustomPlantFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
