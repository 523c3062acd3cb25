/*
 * Fills the two injected fields of CategoryFragment from a pair of providers. injectMembers asks
 * each provider for an instance and assigns it through the static per-field setters, the settings
 * observer first and then the preferences helper. create is a factory equivalent to the
 * constructor.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<SettingsObserver> settingsObserverProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  /**
   * Keeps providers rather than instances, so each injectMembers call receives whatever the
   * providers return at that moment.
   */
  public CategoryFragment_MembersInjector(Provider<SettingsObserver> settingsObserverProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.settingsObserverProvider = settingsObserverProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<SettingsObserver> settingsObserverProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new CategoryFragment_MembersInjector(settingsObserverProvider, prefsUtilProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    injectSettingsObserver(instance, settingsObserverProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.category.ui.CategoryFragment.settingsObserver")
  public static void injectSettingsObserver(CategoryFragment instance,
      SettingsObserver settingsObserver) {
    // Assigning the field directly from another class compiles only because the field is
    // package-private and both classes share a package.
    instance.settingsObserver = settingsObserver;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.category.ui.CategoryFragment.prefsUtil")
  public static void injectPrefsUtil(CategoryFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
