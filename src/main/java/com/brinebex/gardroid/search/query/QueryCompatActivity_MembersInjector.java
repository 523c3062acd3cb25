/*
 * Lets Dagger fill a QueryCompatActivity's PrefsUtil and ViewModelProvider.Factory members. Both
 * providers are held from construction onward. Each injectMembers call draws one value from each
 * provider and passes it to the QueryActivity injector's setters.
 */
package com.brinebex.gardroid.search.query;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueryCompatActivity_MembersInjector implements MembersInjector<QueryCompatActivity> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public QueryCompatActivity_MembersInjector(Provider<PrefsUtil> prefsUtilProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Argument order matters: the PrefsUtil provider comes first and the factory provider second,
   * both for create and for the constructor.
   */
  public static MembersInjector<QueryCompatActivity> create(
      Provider<PrefsUtil> prefsUtilProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new QueryCompatActivity_MembersInjector(prefsUtilProvider, factoryProvider);
  }

  @Override
  public final void injectMembers(QueryCompatActivity instance) {
    // PrefsUtil is set before the factory, and both assignments go through
    // QueryActivity_MembersInjector.
    QueryActivity_MembersInjector.injectPrefsUtil(instance, prefsUtilProvider.get());
    QueryActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
