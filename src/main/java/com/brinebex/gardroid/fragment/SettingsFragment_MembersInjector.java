/*
 * Fills three dependency fields of a SettingsFragment from providers captured at construction.
 * injectMembers draws one value from each provider and hands it to the matching static setter, in
 * the order settings observer, prefs util, backup utils. The static setters assign the fields
 * directly, so those fields must be visible within this package. They can also be called alone to
 * set a single field.
 */
package com.brinebex.gardroid.fragment;

import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.utils.BackupUtils;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsObserver> settingsObserverProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<BackupUtils> backupUtilsProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsObserver> settingsObserverProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<BackupUtils> backupUtilsProvider) {
    this.settingsObserverProvider = settingsObserverProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.backupUtilsProvider = backupUtilsProvider;
  }

  /**
   * Static factory that wraps the constructor with the same three providers.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsObserver> settingsObserverProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<BackupUtils> backupUtilsProvider) {
    return new SettingsFragment_MembersInjector(settingsObserverProvider, prefsUtilProvider, backupUtilsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each call asks every provider again, so whether the fragment gets a fresh or a shared object
    // depends on how each provider was bound.
    injectSettingsObserver(instance, settingsObserverProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
    injectBackupUtils(instance, backupUtilsProvider.get());
  }

  /**
   * The annotation records which SettingsFragment field this setter writes.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.fragment.SettingsFragment.settingsObserver")
  public static void injectSettingsObserver(SettingsFragment instance,
      SettingsObserver settingsObserver) {
    instance.settingsObserver = settingsObserver;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.fragment.SettingsFragment.prefsUtil")
  public static void injectPrefsUtil(SettingsFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.fragment.SettingsFragment.backupUtils")
  public static void injectBackupUtils(SettingsFragment instance, BackupUtils backupUtils) {
    instance.backupUtils = backupUtils;
  }
}
