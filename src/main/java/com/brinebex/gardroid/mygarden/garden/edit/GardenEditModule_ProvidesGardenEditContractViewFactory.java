/*
 * Dagger factory that supplies the garden edit view from a GardenEditModule. Both get() and the
 * static method call the module's provider method and reject a null result.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GardenEditModule_ProvidesGardenEditContractViewFactory implements Factory<GardenEditContract.View> {
  private final GardenEditModule module;

  public GardenEditModule_ProvidesGardenEditContractViewFactory(GardenEditModule module) {
    this.module = module;
  }

  @Override
  public final GardenEditContract.View get() {
    return providesGardenEditContractView(module);
  }

  public static GardenEditModule_ProvidesGardenEditContractViewFactory create(GardenEditModule module) {
    return new GardenEditModule_ProvidesGardenEditContractViewFactory(module);
  }

  public static GardenEditContract.View providesGardenEditContractView(GardenEditModule instance) {
    // The binding is not @Nullable, so a module built with a null view throws NullPointerException
    // here and not in the presenter.
    return Preconditions.checkNotNull(instance.providesGardenEditContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
