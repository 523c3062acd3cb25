/*
 * Dagger-generated injector that fills SearchActivity's two @Inject fields. injectMembers asks
 * each provider for a value on every call and hands it to a static helper that assigns the field
 * directly. This works because the fields are package-private and the injector sits in the same
 * package.
 */
package com.brinebex.gardroid.activity;

import com.brinebex.gardroid.model.service.APIService;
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
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<APIService> apiServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public SearchActivity_MembersInjector(Provider<APIService> apiServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  // The component obtains the injector through this factory, passing the providers it owns.
  public static MembersInjector<SearchActivity> create(Provider<APIService> apiServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new SearchActivity_MembersInjector(apiServiceProvider, prefsUtilProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // apiService is set before prefsUtil, and both are set before injectMembers returns.
    injectApiService(instance, apiServiceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  // The annotation records the fully qualified name of the field this method writes.
  @InjectedFieldSignature("com.brinebex.gardroid.activity.SearchActivity.apiService")
  public static void injectApiService(SearchActivity instance, APIService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.activity.SearchActivity.prefsUtil")
  public static void injectPrefsUtil(SearchActivity instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
