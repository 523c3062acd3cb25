/*
 * Sets the view-model factory, local service and API service fields of a CreatePlantActivity from
 * three Dagger providers. The constructor, or create, stores the providers. injectMembers then
 * asks each provider for a value and writes it through a matching static setter, in the order
 * factory, local service, API service. The activity is built elsewhere, so this class only fills
 * in an instance that already exists.
 */
package com.brinebex.gardroid.customplant.create;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreatePlantActivity_MembersInjector implements MembersInjector<CreatePlantActivity> {
  /**
   * Supplies the ViewModelProvider.Factory that ends up in the activity's factory field.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<LocalService> localServiceProvider;

  private final Provider<APIService> apiServiceProvider;

  public CreatePlantActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<LocalService> localServiceProvider, Provider<APIService> apiServiceProvider) {
    this.factoryProvider = factoryProvider;
    this.localServiceProvider = localServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CreatePlantActivity> create(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<LocalService> localServiceProvider, Provider<APIService> apiServiceProvider) {
    return new CreatePlantActivity_MembersInjector(factoryProvider, localServiceProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(CreatePlantActivity instance) {
    // Each provider is queried once per call, so calling injectMembers again replaces all three
    // fields with fresh get() results.
    injectFactory(instance, factoryProvider.get());
    injectLocalService(instance, localServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Writes the field directly rather than through a method, which needs the field to be visible
   * from this package.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.customplant.create.CreatePlantActivity.factory")
  public static void injectFactory(CreatePlantActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.customplant.create.CreatePlantActivity.localService")
  public static void injectLocalService(CreatePlantActivity instance, LocalService localService) {
    instance.localService = localService;
  }

  /**
   * Like the other setters, it stores whatever it is given with no check, including null.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.customplant.create.CreatePlantActivity.apiService")
  public static void injectApiService(CreatePlantActivity instance, APIService apiService) {
    instance.apiService = apiService;
  }
}
