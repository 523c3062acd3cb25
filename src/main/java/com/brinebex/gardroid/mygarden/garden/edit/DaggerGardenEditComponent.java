/*
 * Dagger component implementation that injects a GardenDialogFragment with a GardenEditPresenter.
 * The Builder collects a GardenEditModule, which supplies the view, and the parent
 * GardroidComponent, which supplies the garden service and context. The build() method fails if
 * either one is missing. Each inject call builds its own presenter, so two fragments never share
 * one.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import com.brinebex.gardroid.dagger.GardroidComponent;

import dagger.internal.Preconditions;

public final class DaggerGardenEditComponent implements GardenEditComponent {
  private final GardroidComponent gardroidComponent;

  private final GardenEditModule gardenEditModule;

  /**
   * Private, so instances come only from Builder.build() after both parts are checked.
   */
  private DaggerGardenEditComponent(GardenEditModule gardenEditModuleParam, GardroidComponent gardroidComponentParam) {
    this.gardroidComponent = gardroidComponentParam;
    this.gardenEditModule = gardenEditModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call. The checks turn a null from the parent component into an
   * immediate NullPointerException with a message, rather than a failure later inside the
   * presenter.
   */
  private GardenEditPresenter getGardenEditPresenter() {
    return new GardenEditPresenter(Preconditions.checkNotNull(gardroidComponent.gardenService(), "Cannot return null from a non-@Nullable component method"), GardenEditModule_ProvidesGardenEditContractViewFactory.providesGardenEditContractView(gardenEditModule), Preconditions.checkNotNull(gardroidComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GardenDialogFragment fragment) {
    injectGardenDialogFragment(fragment);
  }

  private GardenDialogFragment injectGardenDialogFragment(GardenDialogFragment instance) {
    GardenDialogFragment_MembersInjector.injectPresenter(instance, getGardenEditPresenter());
    return instance;
  }

  public static final class Builder {
    private GardenEditModule gardenEditModule;

    private GardroidComponent gardroidComponent;

    private Builder() {
    }

    public Builder gardenEditModule(GardenEditModule gardenEditModule) {
      // Setters reject null at once, so build() only has to detect setters that were never called.
      this.gardenEditModule = Preconditions.checkNotNull(gardenEditModule);
      return this;
    }

    public Builder gardroidComponent(GardroidComponent gardroidComponent) {
      this.gardroidComponent = Preconditions.checkNotNull(gardroidComponent);
      return this;
    }

    public GardenEditComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when a
      // setter was skipped.
      Preconditions.checkBuilderRequirement(gardenEditModule, GardenEditModule.class);
      Preconditions.checkBuilderRequirement(gardroidComponent, GardroidComponent.class);
      return new DaggerGardenEditComponent(gardenEditModule, gardroidComponent);
    }
  }
}
