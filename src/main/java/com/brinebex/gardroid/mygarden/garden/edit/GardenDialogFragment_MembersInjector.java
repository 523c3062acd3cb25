/*
 * Dagger members injector that sets the presenter on a GardenDialogFragment. injectMembers takes
 * the presenter from the provider, and the static injectPresenter can also be called directly with
 * a ready presenter.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GardenDialogFragment_MembersInjector implements MembersInjector<GardenDialogFragment> {
  private final Provider<GardenEditPresenter> presenterProvider;

  public GardenDialogFragment_MembersInjector(Provider<GardenEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GardenDialogFragment> create(
      Provider<GardenEditPresenter> presenterProvider) {
    return new GardenDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(GardenDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the presenter field must not be private.
   * DaggerGardenEditComponent calls this form with a presenter it has just built.
   */
  public static void injectPresenter(GardenDialogFragment instance,
      GardenEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
