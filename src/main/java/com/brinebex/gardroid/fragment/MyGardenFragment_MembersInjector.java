/*
 * Dagger-generated injector that fills MyGardenFragment's prefsUtil field from a Provider,
 * fetching a fresh value from the provider each time injectMembers runs.
 */
package com.brinebex.gardroid.fragment;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyGardenFragment_MembersInjector implements MembersInjector<MyGardenFragment> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public MyGardenFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<MyGardenFragment> create(Provider<PrefsUtil> prefsUtilProvider) {
    return new MyGardenFragment_MembersInjector(prefsUtilProvider);
  }

  @Override
  public void injectMembers(MyGardenFragment instance) {
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.fragment.MyGardenFragment.prefsUtil")
  public static void injectPrefsUtil(MyGardenFragment instance, PrefsUtil prefsUtil) {
    // Assigns the field directly, which is why prefsUtil in MyGardenFragment is package-private
    // rather than private.
    instance.prefsUtil = prefsUtil;
  }
}
