/*
 * Sets the BedService field of an EditBedFragment from a provider. injectMembers fetches one
 * instance per call and hands it to injectBedService.
 */
package com.brinebex.gardroid.fragment;

import com.brinebex.gardroid.model.service.bed.BedService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditBedFragment_MembersInjector implements MembersInjector<EditBedFragment> {
  private final Provider<BedService> bedServiceProvider;

  public EditBedFragment_MembersInjector(Provider<BedService> bedServiceProvider) {
    this.bedServiceProvider = bedServiceProvider;
  }

  public static MembersInjector<EditBedFragment> create(Provider<BedService> bedServiceProvider) {
    return new EditBedFragment_MembersInjector(bedServiceProvider);
  }

  @Override
  public final void injectMembers(EditBedFragment instance) {
    injectBedService(instance, bedServiceProvider.get());
  }

  public static void injectBedService(EditBedFragment instance, BedService bedService) {
    // Direct assignment works because the field has package access and both classes share a
    // package.
    instance.bedService = bedService;
  }
}
