/*
 * Produces bed-picker presenters by pulling each constructor argument from its provider on every
 * get(). Every call therefore builds a new presenter. newInstance performs the raw construction.
 * The generated component calls the constructor directly rather than through this factory.
 */
package com.brinebex.gardroid.mygarden.bed.picker;

import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BedPickerPresenter_Factory implements Factory<BedPickerPresenter> {
  private final Provider<BedPickerContract.View> viewProvider;

  private final Provider<BedService> bedServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public BedPickerPresenter_Factory(Provider<BedPickerContract.View> viewProvider,
      Provider<BedService> bedServiceProvider, Provider<PrefsUtil> prefsUtilProvider) {
    this.viewProvider = viewProvider;
    this.bedServiceProvider = bedServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  /**
   * Providers are queried in constructor-parameter order: view, then bed service, then
   * preferences.
   */
  @Override
  public BedPickerPresenter get() {
    return newInstance(viewProvider.get(), bedServiceProvider.get(), prefsUtilProvider.get());
  }

  public static BedPickerPresenter_Factory create(Provider<BedPickerContract.View> viewProvider,
      Provider<BedService> bedServiceProvider, Provider<PrefsUtil> prefsUtilProvider) {
    return new BedPickerPresenter_Factory(viewProvider, bedServiceProvider, prefsUtilProvider);
  }

  /**
   * Kept static so callers holding the dependencies can construct a presenter without creating a
   * factory.
   */
  public static BedPickerPresenter newInstance(BedPickerContract.View view, BedService bedService,
      PrefsUtil prefsUtil) {
    return new BedPickerPresenter(view, bedService, prefsUtil);
  }
}
