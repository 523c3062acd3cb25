/*
 * Gives Dagger a Factory that builds a PrefsUtil from the Context its provider supplies.
 */
package com.brinebex.gardroid.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrefsUtil_Factory implements Factory<PrefsUtil> {
  private final Provider<Context> contextProvider;

  public PrefsUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsUtil get() {
    return newInstance(contextProvider.get());
  }

  public static PrefsUtil_Factory create(Provider<Context> contextProvider) {
    return new PrefsUtil_Factory(contextProvider);
  }

  public static PrefsUtil newInstance(Context context) {
    return new PrefsUtil(context);
  }
}
