/*
 * Adapts the module's view-providing method to Dagger's Factory interface so generated code can
 * obtain the view binding. The static method lets the component call it without allocating a
 * factory.
 */
package com.brinebex.gardroid.mygarden.bed.picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BedPickerModule_ProvidesBedPickerContractViewFactory implements Factory<BedPickerContract.View> {
  private final BedPickerModule module;

  public BedPickerModule_ProvidesBedPickerContractViewFactory(BedPickerModule module) {
    this.module = module;
  }

  @Override
  public BedPickerContract.View get() {
    return providesBedPickerContractView(module);
  }

  public static BedPickerModule_ProvidesBedPickerContractViewFactory create(BedPickerModule module) {
    return new BedPickerModule_ProvidesBedPickerContractViewFactory(module);
  }

  public static BedPickerContract.View providesBedPickerContractView(BedPickerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBedPickerContractView());
  }
}
