/*
 * Builds the bed-picker component from a module and the parent app component, then injects
 * fragments with a new presenter. The builder rejects null arguments immediately. build() rejects
 * any missing argument. The implementation reads the bed service and preferences from the parent
 * each time it builds a presenter.
 */
package com.brinebex.gardroid.mygarden.bed.picker;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.brinebex.gardroid.dagger.GardroidComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerBedPickerComponent {
  private DaggerBedPickerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BedPickerModule bedPickerModule;

    private GardroidComponent gardroidComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException at once, so a null module surfaces here rather
     * than inside build().
     */
    public Builder bedPickerModule(BedPickerModule bedPickerModule) {
      this.bedPickerModule = Preconditions.checkNotNull(bedPickerModule);
      return this;
    }

    public Builder gardroidComponent(GardroidComponent gardroidComponent) {
      this.gardroidComponent = Preconditions.checkNotNull(gardroidComponent);
      return this;
    }

    /**
     * Both setters must have been called: checkBuilderRequirement throws an IllegalStateException
     * naming whichever class is missing.
     */
    public BedPickerComponent build() {
      Preconditions.checkBuilderRequirement(bedPickerModule, BedPickerModule.class);
      Preconditions.checkBuilderRequirement(gardroidComponent, GardroidComponent.class);
      return new BedPickerComponentImpl(bedPickerModule, gardroidComponent);
    }
  }

  private static final class BedPickerComponentImpl implements BedPickerComponent {
    private final BedPickerModule bedPickerModule;

    private final GardroidComponent gardroidComponent;

    /**
     * Self-reference carried by the generated pattern; nothing here reads it.
     */
    private final BedPickerComponentImpl bedPickerComponentImpl = this;

    private BedPickerComponentImpl(BedPickerModule bedPickerModuleParam,
        GardroidComponent gardroidComponentParam) {
      this.bedPickerModule = bedPickerModuleParam;
      this.gardroidComponent = gardroidComponentParam;
    }

    @Override
    public void inject(BedPickerFragment fragment) {
      injectBedPickerFragment(fragment);
    }

    @CanIgnoreReturnValue
    private BedPickerFragment injectBedPickerFragment(BedPickerFragment instance) {
      BedPickerFragment_MembersInjector.injectPresenter(instance, bedPickerPresenter());
      return instance;
    }

    /**
     * Nothing caches the result, so each inject call creates a fresh presenter, and a null from
     * either parent accessor fails with a NullPointerException.
     */
    private BedPickerPresenter bedPickerPresenter() {
      return new BedPickerPresenter(BedPickerModule_ProvidesBedPickerContractViewFactory.providesBedPickerContractView(bedPickerModule), Preconditions.checkNotNullFromComponent(gardroidComponent.bedService()), Preconditions.checkNotNullFromComponent(gardroidComponent.prefsUtil()));
    }
  }
}
