/*
 * Gives a GardenEditFragment its GardenEditPresenter: injectMembers takes one presenter from the
 * stored provider on each call and passes it to the static injectPresenter, which assigns the
 * fragment's package-visible field.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GardenEditFragment_MembersInjector implements MembersInjector<GardenEditFragment> {
  private final Provider<GardenEditPresenter> presenterProvider;

  public GardenEditFragment_MembersInjector(Provider<GardenEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GardenEditFragment> create(
      Provider<GardenEditPresenter> presenterProvider) {
    return new GardenEditFragment_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(GardenEditFragment instance) {
    // Each call asks the provider again, so repeated injection may replace the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GardenEditFragment instance,
      GardenEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
