/*
 * Dagger factory for GardenEditPresenter that holds providers for the garden service, the view and
 * the context. get() takes one value from each provider and builds a new presenter. create wraps
 * the three providers, and newInstance builds a presenter from values that are already at hand.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import android.content.Context;

import com.brinebex.gardroid.model.service.garden.GardenService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GardenEditPresenter_Factory implements Factory<GardenEditPresenter> {
  private final Provider<GardenService> gardenServiceProvider;

  private final Provider<GardenEditContract.View> viewProvider;

  private final Provider<Context> contextProvider;

  public GardenEditPresenter_Factory(Provider<GardenService> gardenServiceProvider,
      Provider<GardenEditContract.View> viewProvider, Provider<Context> contextProvider) {
    this.gardenServiceProvider = gardenServiceProvider;
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final GardenEditPresenter get() {
    // Each call to get() makes a new presenter, so nothing is cached here.
    return newInstance(gardenServiceProvider.get(), viewProvider.get(), contextProvider.get());
  }

  public static GardenEditPresenter_Factory create(Provider<GardenService> gardenServiceProvider,
      Provider<GardenEditContract.View> viewProvider, Provider<Context> contextProvider) {
    return new GardenEditPresenter_Factory(gardenServiceProvider, viewProvider, contextProvider);
  }

  /**
   * This class is in the presenter's package, which lets it reach the package-private constructor.
   */
  public static GardenEditPresenter newInstance(GardenService gardenService, GardenEditContract.View view,
      Context context) {
    return new GardenEditPresenter(gardenService, view, context);
  }
}
