/*
 * Fills the three injected fields of AlertServiceImpl as a Dagger MembersInjector. injectMembers
 * asks each provider for a value and assigns it through the static inject methods, in the order
 * data source, preferences, context. Those static methods can also be called to set one field at a
 * time.
 */
package com.brinebex.gardroid.model.service.alert;

import android.content.Context;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AlertServiceImpl_MembersInjector implements MembersInjector<AlertServiceImpl> {
  /**
   * Each provider is queried on every injectMembers call, so whatever scope its binding has
   * decides whether instances are shared between services.
   */
  private final Provider<AlertDataSource> alertDataSourceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<Context> contextProvider;

  public AlertServiceImpl_MembersInjector(Provider<AlertDataSource> alertDataSourceProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<Context> contextProvider) {
    this.alertDataSourceProvider = alertDataSourceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AlertServiceImpl> create(
      Provider<AlertDataSource> alertDataSourceProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<Context> contextProvider) {
    return new AlertServiceImpl_MembersInjector(
        alertDataSourceProvider, prefsUtilProvider, contextProvider);
  }

  @Override
  public void injectMembers(AlertServiceImpl instance) {
    injectAlertDataSource(instance, alertDataSourceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.alert.AlertServiceImpl.alertDataSource")
  public static void injectAlertDataSource(AlertServiceImpl instance,
      AlertDataSource alertDataSource) {
    // Assigns the field directly. This works because the field has package access and this class
    // shares its package.
    instance.alertDataSource = alertDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.alert.AlertServiceImpl.prefsUtil")
  public static void injectPrefsUtil(AlertServiceImpl instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.alert.AlertServiceImpl.context")
  public static void injectContext(AlertServiceImpl instance, Context context) {
    instance.context = context;
  }
}
