/*
 * Sets the LocalService dependency on a CompanionPickerFragment: injectMembers takes one instance
 * from the provider stored at construction and passes it to the static injectLocalService, which
 * assigns the fragment's package-visible field.
 */
package com.brinebex.gardroid.fragment;

import com.brinebex.gardroid.model.service.LocalService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanionPickerFragment_MembersInjector implements MembersInjector<CompanionPickerFragment> {
  private final Provider<LocalService> localServiceProvider;

  public CompanionPickerFragment_MembersInjector(Provider<LocalService> localServiceProvider) {
    this.localServiceProvider = localServiceProvider;
  }

  public static MembersInjector<CompanionPickerFragment> create(
      Provider<LocalService> localServiceProvider) {
    return new CompanionPickerFragment_MembersInjector(localServiceProvider);
  }

  @Override
  public final void injectMembers(CompanionPickerFragment instance) {
    // get() runs again on every injection, so whether separate fragments share one LocalService
    // depends on the provider's scoping.
    injectLocalService(instance, localServiceProvider.get());
  }

  public static void injectLocalService(CompanionPickerFragment instance,
      LocalService localService) {
    instance.localService = localService;
  }
}
