/*
 * Dagger-generated field injector for CreateCustomPlantSpacingFragment. create or the constructor
 * stores a PrefsUtil provider. Each injectMembers call asks that provider for an instance and
 * hands it to the static injectPrefsUtil, which assigns it to the fragment's prefsUtil field.
 */
package com.brinebex.gardroid.fragment;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
})
@DaggerGenerated
public final class CreateCustomPlantSpacingFragment_MembersInjector implements MembersInjector<CreateCustomPlantSpacingFragment> {
  // Kept as a provider rather than a value, so the lookup runs on each injectMembers call.
  private final Provider<PrefsUtil> prefsUtilProvider;

  public CreateCustomPlantSpacingFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<CreateCustomPlantSpacingFragment> create(
      Provider<PrefsUtil> prefsUtilProvider) {
    return new CreateCustomPlantSpacingFragment_MembersInjector(prefsUtilProvider);
  }

  @Override
  public void injectMembers(CreateCustomPlantSpacingFragment instance) {
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.fragment.CreateCustomPlantSpacingFragment.prefsUtil")
  public static void injectPrefsUtil(CreateCustomPlantSpacingFragment instance,
      PrefsUtil prefsUtil) {
    // This is a direct field write, so prefsUtil must be accessible from this package.
    instance.prefsUtil = prefsUtil;
  }
}
