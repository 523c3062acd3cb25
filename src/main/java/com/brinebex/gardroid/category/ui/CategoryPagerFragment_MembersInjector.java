/*
 * Fills the three injected fields of CategoryPagerFragment from providers held since construction.
 * injectMembers draws one instance from each provider and assigns it through the static per-field
 * setters, in the order API service, settings observer, view model factory. The setters assign the
 * fields directly, which requires the fields to stay package-private in the same package.
 */
package com.brinebex.gardroid.category.ui;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.model.service.APIService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategoryPagerFragment_MembersInjector implements MembersInjector<CategoryPagerFragment> {
  private final Provider<APIService> apiServiceProvider;

  private final Provider<SettingsObserver> settingsObserverProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CategoryPagerFragment_MembersInjector(Provider<APIService> apiServiceProvider,
      Provider<SettingsObserver> settingsObserverProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.settingsObserverProvider = settingsObserverProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same three providers in the same
   * order.
   */
  public static MembersInjector<CategoryPagerFragment> create(
      Provider<APIService> apiServiceProvider, Provider<SettingsObserver> settingsObserverProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new CategoryPagerFragment_MembersInjector(apiServiceProvider, settingsObserverProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CategoryPagerFragment instance) {
    // get() is called on each provider every time injectMembers runs, so each injection receives
    // whatever the providers supply at that moment.
    injectApiService(instance, apiServiceProvider.get());
    injectSettingsObserver(instance, settingsObserverProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.category.ui.CategoryPagerFragment.apiService")
  public static void injectApiService(CategoryPagerFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.category.ui.CategoryPagerFragment.settingsObserver")
  public static void injectSettingsObserver(CategoryPagerFragment instance,
      SettingsObserver settingsObserver) {
    instance.settingsObserver = settingsObserver;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.category.ui.CategoryPagerFragment.factory")
  public static void injectFactory(CategoryPagerFragment instance, ViewModelProvider.Factory factory) {
    // The factory must be set before onActivityCreated, which passes it to ViewModelProviders.of.
    instance.factory = factory;
  }
}
