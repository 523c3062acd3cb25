/*
 * Assigns the two dependencies of AbstractHomeFragment: injectMembers takes one SettingsObserver
 * and one ViewModelProvider.Factory from its providers and writes them into the fragment's
 * package-visible fields. create is a static way to build it from the two providers. Each static
 * inject method sets a single field, so it can also be used on its own. The fields are set by
 * plain assignment with no checks.
 */
package com.brinebex.gardroid.home;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.SettingsObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractHomeFragment_MembersInjector implements MembersInjector<AbstractHomeFragment> {
  private final Provider<SettingsObserver> settingsObserverProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AbstractHomeFragment_MembersInjector(
      Provider<SettingsObserver> settingsObserverProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.settingsObserverProvider = settingsObserverProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AbstractHomeFragment> create(
      Provider<SettingsObserver> settingsObserverProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AbstractHomeFragment_MembersInjector(settingsObserverProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AbstractHomeFragment instance) {
    // Each provider is asked once per injection, so whether instances are shared across fragments
    // depends on how the provider is bound.
    injectSettingsObserver(instance, settingsObserverProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.home.AbstractHomeFragment.settingsObserver")
  public static void injectSettingsObserver(AbstractHomeFragment instance,
      SettingsObserver settingsObserver) {
    instance.settingsObserver = settingsObserver;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.home.AbstractHomeFragment.factory")
  public static void injectFactory(AbstractHomeFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
