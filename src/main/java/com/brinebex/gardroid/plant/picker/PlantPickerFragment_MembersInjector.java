/*
 * Fills PlantPickerFragment's injected fields from three providers. injectMembers takes one value
 * from each provider and writes it with the static setters, in the order localService, factory,
 * prefsUtil. The setters can also be called one at a time. Fields are assigned directly, which
 * works because each field is public, protected or package-private and this class shares the
 * fragment's package.
 */
package com.brinebex.gardroid.plant.picker;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlantPickerFragment_MembersInjector implements MembersInjector<PlantPickerFragment> {
  // Each provider is asked for a value on every injectMembers call, not once at construction.
  private final Provider<LocalService> localServiceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public PlantPickerFragment_MembersInjector(Provider<LocalService> localServiceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.localServiceProvider = localServiceProvider;
    this.factoryProvider = factoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<PlantPickerFragment> create(
      Provider<LocalService> localServiceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new PlantPickerFragment_MembersInjector(localServiceProvider, factoryProvider, prefsUtilProvider);
  }

  @Override
  public void injectMembers(PlantPickerFragment instance) {
    injectLocalService(instance, localServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  // The annotation names the exact fragment field this setter writes.
  @InjectedFieldSignature("com.brinebex.gardroid.plant.picker.PlantPickerFragment.localService")
  public static void injectLocalService(PlantPickerFragment instance, LocalService localService) {
    instance.localService = localService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.plant.picker.PlantPickerFragment.factory")
  public static void injectFactory(PlantPickerFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.plant.picker.PlantPickerFragment.prefsUtil")
  public static void injectPrefsUtil(PlantPickerFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
