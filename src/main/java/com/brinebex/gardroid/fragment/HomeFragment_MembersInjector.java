/*
 * Fills a HomeFragment's dependencies for Dagger by pulling one SettingsObserver and one
 * ViewModelProvider.Factory from the providers held since construction and handing each to the
 * static helpers of AbstractHomeFragment_MembersInjector.
 */
package com.brinebex.gardroid.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.home.AbstractHomeFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<SettingsObserver> settingsObserverProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public HomeFragment_MembersInjector(Provider<SettingsObserver> settingsObserverProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.settingsObserverProvider = settingsObserverProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<SettingsObserver> settingsObserverProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HomeFragment_MembersInjector(settingsObserverProvider, factoryProvider);
  }

  @Override
  public final void injectMembers(HomeFragment instance) {
    // Each call to injectMembers asks both providers again, so which instance arrives depends on
    // the provider's binding; if get throws, nothing after it is injected.
    AbstractHomeFragment_MembersInjector.injectSettingsObserver(instance, settingsObserverProvider.get());
    AbstractHomeFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
