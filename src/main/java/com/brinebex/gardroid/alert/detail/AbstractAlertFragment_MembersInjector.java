/*
 * Dagger members injector that fills the prefsUtil and factory fields of an AbstractAlertFragment.
 * The component builds it through create with two providers; injectMembers then asks each provider
 * for a value and hands it to the matching static setter, which assigns the field directly. Each
 * static setter can also be called on its own to set just one field.
 */
package com.brinebex.gardroid.alert.detail;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AbstractAlertFragment_MembersInjector implements MembersInjector<AbstractAlertFragment> {
  // The providers are queried on every injectMembers call, so whether the same PrefsUtil or
  // factory comes back each time depends on how the provider is scoped.
  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AbstractAlertFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AbstractAlertFragment> create(Provider<PrefsUtil> prefsUtilProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AbstractAlertFragment_MembersInjector(prefsUtilProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AbstractAlertFragment instance) {
    // prefsUtil is assigned before factory; both values are obtained anew from the providers on
    // each call.
    injectPrefsUtil(instance, prefsUtilProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // The annotation records the fully qualified field that this setter writes; the direct
  // assignment needs that field to be accessible from this package.
  @InjectedFieldSignature("com.brinebex.gardroid.alert.detail.AbstractAlertFragment.prefsUtil")
  public static void injectPrefsUtil(AbstractAlertFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.alert.detail.AbstractAlertFragment.factory")
  public static void injectFactory(AbstractAlertFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
