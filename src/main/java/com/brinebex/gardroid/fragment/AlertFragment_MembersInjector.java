/*
 * Fills the injected fields of an AlertFragment from two providers, one for PrefsUtil and one for
 * ViewModelProvider.Factory. The field writes themselves are done by static methods of
 * AbstractAlertFragment_MembersInjector. This class only fetches a value from each provider per
 * injectMembers call and passes it on.
 */
package com.brinebex.gardroid.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.alert.detail.AbstractAlertFragment_MembersInjector;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertFragment_MembersInjector implements MembersInjector<AlertFragment> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AlertFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AlertFragment> create(Provider<PrefsUtil> prefsUtilProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AlertFragment_MembersInjector(prefsUtilProvider, factoryProvider);
  }

  @Override
  public final void injectMembers(AlertFragment instance) {
    // The providers are asked again on every call, so their scoping decides whether fragments
    // share instances.
    AbstractAlertFragment_MembersInjector.injectPrefsUtil(instance, prefsUtilProvider.get());
    AbstractAlertFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
