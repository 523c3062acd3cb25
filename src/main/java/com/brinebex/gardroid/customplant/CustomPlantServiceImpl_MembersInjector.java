/*
 * Fills the two data-source fields of a CustomPlantServiceImpl with values from Dagger providers.
 * The injector keeps one provider per field, fixed at construction. injectMembers asks each
 * provider for a value and passes it to a static setter that writes the field directly. The target
 * object must already exist, and its fields must be reachable from this package.
 */
package com.brinebex.gardroid.customplant;

import com.brinebex.gardroid.model.database.CustomPlantDataSource;
import com.brinebex.gardroid.model.database.CustomPlantLocalDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CustomPlantServiceImpl_MembersInjector implements MembersInjector<CustomPlantServiceImpl> {
  /**
   * Source for the customPlantDataSource field; get() is called again on every injectMembers call,
   * so the provider's own scoping decides whether instances are shared.
   */
  private final Provider<CustomPlantDataSource> customPlantDataSourceProvider;

  private final Provider<CustomPlantLocalDataSource> customPlantLocalDataSourceProvider;

  public CustomPlantServiceImpl_MembersInjector(
      Provider<CustomPlantDataSource> customPlantDataSourceProvider,
      Provider<CustomPlantLocalDataSource> customPlantLocalDataSourceProvider) {
    this.customPlantDataSourceProvider = customPlantDataSourceProvider;
    this.customPlantLocalDataSourceProvider = customPlantLocalDataSourceProvider;
  }

  public static MembersInjector<CustomPlantServiceImpl> create(
      Provider<CustomPlantDataSource> customPlantDataSourceProvider,
      Provider<CustomPlantLocalDataSource> customPlantLocalDataSourceProvider) {
    // Offers the same result as the constructor through a static factory method.
    return new CustomPlantServiceImpl_MembersInjector(customPlantDataSourceProvider,
        customPlantLocalDataSourceProvider);
  }

  @Override
  public void injectMembers(CustomPlantServiceImpl instance) {
    // Each provider's get() runs just before its own field is set, with the remote data source
    // first and the local one second.
    injectCustomPlantDataSource(instance, customPlantDataSourceProvider.get());
    injectCustomPlantLocalDataSource(instance, customPlantLocalDataSourceProvider.get());
  }

  /**
   * Static so a caller can set one field without building an injector; the annotation records the
   * exact field it writes.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.customplant.CustomPlantServiceImpl.customPlantDataSource")
  public static void injectCustomPlantDataSource(CustomPlantServiceImpl instance,
      CustomPlantDataSource customPlantDataSource) {
    instance.customPlantDataSource = customPlantDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.customplant.CustomPlantServiceImpl.customPlantLocalDataSource")
  public static void injectCustomPlantLocalDataSource(CustomPlantServiceImpl instance,
      CustomPlantLocalDataSource customPlantLocalDataSource) {
    instance.customPlantLocalDataSource = customPlantLocalDataSource;
  }
}
