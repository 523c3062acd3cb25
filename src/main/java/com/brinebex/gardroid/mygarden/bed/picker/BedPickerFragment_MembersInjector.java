/*
 * Sets the presenter field on a bed-picker fragment from a provider. The generated component uses
 * the static injectPresenter directly. injectMembers serves callers that hold a MembersInjector.
 */
package com.brinebex.gardroid.mygarden.bed.picker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BedPickerFragment_MembersInjector implements MembersInjector<BedPickerFragment> {
  private final Provider<BedPickerPresenter> presenterProvider;

  public BedPickerFragment_MembersInjector(Provider<BedPickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BedPickerFragment> create(
      Provider<BedPickerPresenter> presenterProvider) {
    return new BedPickerFragment_MembersInjector(presenterProvider);
  }

  /**
   * Calls presenterProvider.get() once per injection, so whether instances are shared depends
   * entirely on the provider passed in.
   */
  @Override
  public void injectMembers(BedPickerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class must live in the fragment's
   * package.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.bed.picker.BedPickerFragment.presenter")
  public static void injectPresenter(BedPickerFragment instance, BedPickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
