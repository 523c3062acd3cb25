/*
 * Supplies MyPlantServiceImpl instances to Dagger from three held providers: get() takes one value
 * from each provider and passes them to newInstance, which calls the service constructor. create()
 * is the static entry point that builds a factory from the same three providers.
 */
package com.brinebex.gardroid.mygarden.plant;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.utils.alert.AlertManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPlantServiceImpl_Factory implements Factory<MyPlantServiceImpl> {
  private final Provider<MyPlantDatasource> myPlantDatasourceProvider;

  private final Provider<AlertDataSource> alertDataSourceProvider;

  private final Provider<AlertManager> alertManagerProvider;

  public MyPlantServiceImpl_Factory(Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider,
      Provider<AlertManager> alertManagerProvider) {
    this.myPlantDatasourceProvider = myPlantDatasourceProvider;
    this.alertDataSourceProvider = alertDataSourceProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  @Override
  public MyPlantServiceImpl get() {
    // Each provider is asked for its value on every get() call. The values are passed in the
    // constructor's parameter order: plant datasource, alert datasource, alert manager.
    return newInstance(myPlantDatasourceProvider.get(), alertDataSourceProvider.get(), alertManagerProvider.get());
  }

  public static MyPlantServiceImpl_Factory create(Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider,
      Provider<AlertManager> alertManagerProvider) {
    return new MyPlantServiceImpl_Factory(myPlantDatasourceProvider, alertDataSourceProvider, alertManagerProvider);
  }

  /**
   * Builds the service straight from dependencies that are already resolved, with no providers
   * involved.
   */
  public static MyPlantServiceImpl newInstance(MyPlantDatasource myPlantDatasource,
      AlertDataSource alertDataSource, AlertManager alertManager) {
    return new MyPlantServiceImpl(myPlantDatasource, alertDataSource, alertManager);
  }
}
